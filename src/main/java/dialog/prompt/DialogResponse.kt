/*
 * Base response model extended with a Gson-mapped data field that holds DialogData.
 */
package dialog.prompt

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class DialogResponse : BaseResponseModel() {

    @SerializedName("data")
    var data: DialogData? = null

}
