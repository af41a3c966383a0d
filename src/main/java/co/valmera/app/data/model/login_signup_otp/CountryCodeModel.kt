package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

/** A country the sign-up offers, with its dialling extension. */
class CountryCodeModel {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("countryExt")
    var countryExt: String? = null
}
