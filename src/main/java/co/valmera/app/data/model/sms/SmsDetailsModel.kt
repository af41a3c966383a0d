/*
 * Maps the answer's data onto a balance record that starts as an empty SmsDetailsData, so counts
 * read 0 and the ratio null without an answer. With ratio "2/1" and coinsPerStep 10, one step buys
 * 20 SMS.
 */
package co.valmera.app.data.model.sms

import com.google.gson.annotations.SerializedName

class SmsDetailsModel {
    @SerializedName("data")
    var smsDetailsData: SmsDetailsData = SmsDetailsData()

    /** The organisation's SMS balance and recharge rates. */
    class SmsDetailsData {
        /** SMS left to send. */
        var smsCount: Int = 0

        /** SMS bought per coin, as "sms/coins" (e.g. "2/1": two SMS a coin). */
        var smsCoinRatio: String? = null

        /** The recharge slider's step and least amount, in coins. */
        var coinsPerStep: Int = 0

        /** The most coins one recharge takes. */
        var maxCoins: Int = 0
    }
}
