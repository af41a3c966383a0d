/*
 * Unwraps two levels, data and then organizationDetails, into the org record; either level stays
 * null when the answer lacks it.
 */
package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

/** Answer of GET v2/org/details: {"data": {"organizationDetails": {...}}}. */
class OrgDetailsResponse {
    @SerializedName("data")
    var orgDetailsData: OrgDetailsData? = null

    class OrgDetailsData {
        @SerializedName("organizationDetails")
        var organizationDetails: OrganizationDetails? = null
    }
}
