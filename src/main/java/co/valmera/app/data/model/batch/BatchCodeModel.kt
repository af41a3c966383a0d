/*
 * Holds only the looked-up code, null when the answer has none.
 */
package co.valmera.app.data.model.batch

import com.google.gson.annotations.SerializedName

/** Answer of a batch-code lookup: the batch's code. */
class BatchCodeModel {
    @SerializedName("code")
    var code: String? = null
}
