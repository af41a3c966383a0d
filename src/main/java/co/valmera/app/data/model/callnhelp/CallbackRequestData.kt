/*
 * Three display strings of the confirmation sheet: heading, sub-heading and an icon reference,
 * each null when missing.
 */
package co.valmera.app.data.model.callnhelp

import com.google.gson.annotations.SerializedName

/** What the call-back request sheet shows once the request is received. */
class CallbackRequestData {
    @SerializedName("headingText")
    var headingText: String? = null

    @SerializedName("subHeadingText")
    var subHeadingText: String? = null

    @SerializedName("messageIcon")
    var messageIcon: String? = null
}
