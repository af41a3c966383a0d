package co.valmera.app.data.model.login_signup_otp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qq.c_2

/**
 * Both keys are nullable, so consumers must handle either one being absent.
 */
@Parcelize
data class FlyyKeys(
    @c_2("packageName")
    val packageName: String?,
    @c_2("partnerId")
    val partnerId: String?
) : Parcelable
