/*
 * A mutable holder filled field by field from JSON; any field missing from the answer stays null.
 */
package graph

/** A graph-api answer: the coupon page the query's mapper returns, or its errors. */
class GraphResponse {
    var data: Data? = null
    var errors: ArrayList<Error>? = null

    class Data {
        var couponsList: ArrayList<com.google.gson.JsonObject>? = null
    }

    class Error {
        var message: String? = null
    }
}
