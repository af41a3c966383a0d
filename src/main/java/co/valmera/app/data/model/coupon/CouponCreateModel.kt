package co.valmera.app.data.model.coupon

import com.google.gson.JsonArray

/**
 * A coupon as the tutor fills it in to create or update it: its name and code, discount, validity,
 * limits, and the courses and students it applies to.
 */
data class CouponCreateModel(
    var name: String? = null,
    var code: String? = null,
    var discountType: String? = null,
    var creditMode: String? = null,
    var couponType: String? = null,
    var amount: Float? = null,
    var maxAmount: Float? = null,
    var minimumCartValueAllowed: Float? = null,
    var startDateTime: String? = null,
    var endDateTime: String? = null,
    var totalLimit: Int? = null,
    var userLimit: Int? = null,
    var isApplicableToAllCourses: Boolean? = null,
    var isApplicableToAllStudents: Boolean? = null,
    var isVisible: Boolean? = null,
    var isActive: Boolean? = null,
    var appliedFiltersCourses: JsonArray? = null
)
