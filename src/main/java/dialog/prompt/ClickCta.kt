/*
 * Gson model for a dialog button: its label text and its deeplink. Both stay null when absent.
 */
package dialog.prompt

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

data class ClickCta(
    @SerializedName("text")
    val text: String? = null,

    @SerializedName("deeplink")
    val deeplink: DeeplinkModel? = null
){
    override fun toString(): String {
        return "ClickCta(text=$text, deeplinkModel=$deeplink)"
    }
}
