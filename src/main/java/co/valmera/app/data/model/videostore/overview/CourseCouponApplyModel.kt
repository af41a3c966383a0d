/*
 * A reply may carry data, errors or neither; the redemption id is a String, not a number.
 */
package co.valmera.app.data.model.videostore.overview

/** A coupon redeem or reverse mutation's answer: the redemption id, or the errors. */
class CourseCouponApplyModel {
    var data: Data? = null
    var errors: ArrayList<Error>? = null

    class Data {
        var id: String? = null
    }

    class Error {
        var message: String? = null
    }
}
