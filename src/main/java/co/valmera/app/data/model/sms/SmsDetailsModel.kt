package co.valmera.app.data.model.sms

import com.google.gson.annotations.SerializedName

class SmsDetailsModel {
    @SerializedName("data")
    var smsDetailsData: SmsDetailsData = SmsDetailsData()

    /** The organisation's SMS balance and recharge rates. */
    class SmsDetailsData
}
