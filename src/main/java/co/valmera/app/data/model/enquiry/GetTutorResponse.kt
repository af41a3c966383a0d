/*
 * Gson wrapper shared by the sources and the subjects answers. data is a NameId list, empty when
 * the key is absent.
 */
package co.valmera.app.data.model.enquiry

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

/** Named values of the org's enquiries (GET v2/enquiries/sources and v2/enquiries/subjects). */
class GetTutorResponse {
    @SerializedName("data")
    var data: ArrayList<NameId> = ArrayList()
}
