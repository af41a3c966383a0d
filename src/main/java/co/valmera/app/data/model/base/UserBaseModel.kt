/*
 * Holds one backend user; numeric fields default to 0 and text fields to null when the answer
 * leaves them out, except fullMobileNo, which defaults to an empty string.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * A user as the backend sends it (the "user" of POST v2/users/verify). exists and signedUp are
 * AppConstants.YesNo values: an unknown contact has exists 0, a user who has not finished sign-up
 * has signedUp 0.
 */
class UserBaseModel : java.io.Serializable {
    /**
     * A Long, unlike the Int ids of the other models here.
     */
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("orgId")
    var orgId: Int = 0

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("name")
    var name: String? = null

    /**
     * Country extension kept apart from mobile; fullMobileNo carries the two joined.
     */
    @SerializedName("countryExt")
    var countryExt: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("exists")
    var exists: Int = 0

    @SerializedName("signedUp")
    var signedUp: Int = 0

    /** Country extension and mobile together, e.g. "919876500001". */
    @SerializedName("fullMobileNo")
    var fullMobileNo: String = ""

    @SerializedName("bio")
    var bio: String? = null

    /**
     * Date of birth as the backend's string; nothing here parses it.
     */
    @SerializedName("dob")
    var dob: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /** YesNo value: 1 for a tutor's sub-admin. */
    @SerializedName("isSubAdmin")
    var isSubAdmin: Int = 0
}
