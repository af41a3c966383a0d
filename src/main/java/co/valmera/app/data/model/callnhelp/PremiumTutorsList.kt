/*
 * The list sits at the top level under tutorsList, not data; a tutor's mobile defaults to an empty
 * string.
 */
package co.valmera.app.data.model.callnhelp

import com.google.gson.annotations.SerializedName

/** Answer of GET wl/v1/premiumTutors: the numbers a call back may be asked to. */
class PremiumTutorsList {
    @SerializedName("tutorsList")
    var tutorsList: ArrayList<Tutor>? = null

    class Tutor {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("mobile")
        var mobile: String = ""
    }
}
