/*
 * Both counts are boxed and stay null when the answer leaves them out.
 */
package co.valmera.app.data.model.sms

/** How many characters a draft message has and how many SMS it takes per recipient. */
class SmsCountDetailModel {
    var characterCount: Int? = null

    var smsCount: Int? = null
}
