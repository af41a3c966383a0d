package co.valmera.app.ui.tutor.couponManagement.couponModels

/**
 * One coupon card of the tutor's coupon list.
 */
class CouponListingModel {
    var id: String? = null
    var name: String? = null
    var code: String? = null
    var isActive: Boolean? = null
    var discountType: String? = null
    var amount: Double? = null
    var endDateTime: String? = null
}
