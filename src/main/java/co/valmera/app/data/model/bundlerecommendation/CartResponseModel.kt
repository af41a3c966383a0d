/*
 * The cart starts as an empty DataCart and status as an empty string, so neither is null when its
 * key is missing.
 */
package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

/** Answer of POST v2/course/cart/addNew: {"data": <the cart>}. */
class CartResponseModel {
    @SerializedName("data")
    var data: DataCart = DataCart()

    /** The order's state, e.g. "created". */
    var status: String = ""
}
