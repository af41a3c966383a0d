/*
 * Holds one coupon's fields as mutable, nullable properties, with label objects for its type and
 * status and a nested caption-plus-code pair.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

/**
 * One coupon card of the tutor's coupon list.
 */
class CouponListingModel {
    var id: String? = null
    var name: String? = null
    var code: String? = null
    /**
     * The listing treats null like false here: only true offers disable in a card's menu.
     */
    var isActive: Boolean? = null
    var discountType: String? = null
    var amount: Double? = null
    var endDateTime: String? = null
    var discountAmount: String? = null
    var couponType: co.valmera.app.data.model.videostore.course.Label? = null
    var couponStatus: co.valmera.app.data.model.videostore.course.Label? = null
    var couponCode: CouponCodeLabel? = null
    var usageHistory: String? = null

    /** The code shown on the card with its caption. */
    class CouponCodeLabel {
        var label: String? = null
        var code: String? = null
    }
}
