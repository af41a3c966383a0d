/*
 * Gson model for a prompt dialog: a title, a subtitle, and optional positive and negative buttons,
 * each a ClickCta. Any field may be null.
 */
package dialog.prompt

import com.google.gson.annotations.SerializedName

data class DialogPrompt(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subTitle")
    val subTitle: String? = null,

    @SerializedName("positiveCta")
    val positiveCta: ClickCta? = null,

    @SerializedName("negativeCta")
    val negativeCta: ClickCta? = null
){
    override fun toString(): String {
        return "DialogPrompt(title=$title, subtitle=$subTitle, positiveCta=$positiveCta, negativeCta=$negativeCta)"
    }
}
