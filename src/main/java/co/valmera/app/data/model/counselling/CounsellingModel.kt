/*
 * Gson holder of the org's counsellors. data defaults to an empty list, and each Counsellor
 * defaults id to 0 and its texts to null, so missing keys never fail construction.
 */
package co.valmera.app.data.model.counselling

import com.google.gson.annotations.SerializedName

/** The org's counsellors (GET v2/changemakers). */
class CounsellingModel {
    @SerializedName("data")
    var data: ArrayList<Counsellor> = ArrayList()

    class Counsellor(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("name") var name: String? = null,
        @SerializedName("about") var about: String? = null,
        @SerializedName("mobile") var mobile: String? = null
    )
}
