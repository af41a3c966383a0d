/*
 * Gson model for a dialog's data: an updated flag and an optional prompt.
 */
package dialog.prompt

import com.google.gson.annotations.SerializedName

data class DialogData(
    @SerializedName("updated")
    val updated: Boolean? = false,

    @SerializedName("prompt")
    val prompt: DialogPrompt? = null
){
    override fun toString(): String {
        return "Data(updated=$updated, prompt=$prompt)"
    }
}
