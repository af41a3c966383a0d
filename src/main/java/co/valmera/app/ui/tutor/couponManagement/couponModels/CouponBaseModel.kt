/*
 * Holds the graph endpoint's reply to coupon queries and mutations: data.coupon is kept as a raw
 * Gson JsonElement, so callers check whether it is an object or a list, plus error messages.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.JsonElement

/**
 * Answer of the coupon queries and mutations on the graph endpoint: data.coupon as the query's
 * mapper shapes it (a list for a code lookup, one coupon for a create or update), or errors.
 */
class CouponBaseModel {
    val data: CouponData? = null

    val errors: List<GraphError>? = null

    class CouponData {
        val coupon: JsonElement? = null
    }

    class GraphError {
        val message: String? = null
    }
}
