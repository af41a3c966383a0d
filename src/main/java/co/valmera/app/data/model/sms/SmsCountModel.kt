/*
 * Maps the JSON key data onto smsCountDetailModel through SerializedName, so the Kotlin name can
 * differ from the key.
 */
package co.valmera.app.data.model.sms

import com.google.gson.annotations.SerializedName

class SmsCountModel {
    /** The count of the draft message; absent when the backend worked none out. */
    @SerializedName("data")
    var smsCountDetailModel: SmsCountDetailModel? = null
}
