/*
 * Nests the optimum coupon two levels under data with every level nullable, so read
 * data?.optimumCoupon?.coupon step by step.
 */
package co.valmera.app.data.model.videostore.overview

/**
 * Answer of the best-coupon query (graph-api): data.optimumCoupon as its mapper shapes it, the
 * coupon that takes most off the course; data is null when there is none.
 */
class CourseMaxDiscountCouponModel {
    var data: Data? = null

    class Data {
        var optimumCoupon: OptimumCoupon? = null
    }

    class OptimumCoupon {
        var coupon: Coupon? = null
        /**
         * maxDiscount and hasCoupon are nullable, so an unset hasCoupon is neither true nor false.
         */
        var maxDiscount: Double? = null
        var hasCoupon: Boolean? = null
    }

    class Coupon {
        var code: String? = null
        var name: String? = null
    }
}
