/*
 * Maps id, name and conversationId; id defaults to 0 and the strings to null when their keys are
 * missing.
 */
package co.valmera.app.data.model.chat

import com.google.gson.annotations.SerializedName

/** A user the signed-in user can start a conversation with, or a group or broadcast of theirs (its conversationId). */
class ChatContact {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("conversationId")
    var conversationId: String? = null
}
