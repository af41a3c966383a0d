/*
 * Holds a country's id, name and dialling extension and implements Parcelable by hand, so it can
 * go into an Intent or Bundle. The parcel constructor reads id, name and countryExt in the same
 * order writeToParcel writes them; changing one order without the other would put values into the
 * wrong fields.
 */
package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

/** A country the sign-up offers, with its dialling extension. */
class CountryCodeModel() : android.os.Parcelable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("countryExt")
    var countryExt: String? = null

    constructor(parcel: android.os.Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        countryExt = parcel.readString()
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(countryExt)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion must be named CREATOR, which is where Android's Parcelable machinery looks to
     * rebuild instances.
     */
    companion object CREATOR : android.os.Parcelable.Creator<CountryCodeModel> {
        override fun createFromParcel(parcel: android.os.Parcel) = CountryCodeModel(parcel)
        override fun newArray(size: Int): Array<CountryCodeModel?> = arrayOfNulls(size)
    }
}
