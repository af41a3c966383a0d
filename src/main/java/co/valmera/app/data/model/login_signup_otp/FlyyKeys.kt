/*
 * Holds two nullable strings that Gson reads from JSON keys of the same names, and can be passed
 * as a Parcelable.
 */
package co.valmera.app.data.model.login_signup_otp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class FlyyKeys(
    @SerializedName("packageName")
    val packageName: String?,
    @SerializedName("partnerId")
    val partnerId: String?
) : Parcelable
