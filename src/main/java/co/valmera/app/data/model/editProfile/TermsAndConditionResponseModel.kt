/*
 * Gson wrapper whose data reuses CardResponseModel for the terms card. data is null when the key
 * is missing.
 */
package co.valmera.app.data.model.editProfile

import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/** Answer of GET v3/users/bank/tnc: {"data": <the terms card>}. */
class TermsAndConditionResponseModel {
    @SerializedName("data")
    var data: CardResponseModel? = null
}
