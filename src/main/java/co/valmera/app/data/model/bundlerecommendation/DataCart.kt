/*
 * Holds the cart and its order ids; every field is nullable, so a partial answer leaves the rest
 * null.
 */
package co.valmera.app.data.model.bundlerecommendation

/**
 * The user's cart: the courses in it, how many, and the amount to pay.
 */
class DataCart {
    var cartId: String? = null
    var courseIds: ArrayList<Int>? = null
    var count: Int? = null
    var totalAmount: Long? = null
    var currency: String? = null
    var orderId: String? = null
    /**
     * Kept apart from orderId; both may be set at once.
     */
    var gatewayOrderId: String? = null
    /** Seconds the gateway keeps the order open. */
    var gatewayTimeout: Int? = null
}
