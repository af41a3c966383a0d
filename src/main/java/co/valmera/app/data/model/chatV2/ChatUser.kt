/*
 * Describes a user with a type code and optional permissions; permissions is null when the answer
 * omits it, so both flags may be missing.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/** A user shown in the chat recipient picker or a conversation's participant list. */
class ChatUser {
    /**
     * Defaults to 0 when the key is absent.
     */
    @SerializedName("userId")
    var userId: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("subName")
    var subName: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /** 1 student, 2 parent, 3 faculty. */
    @SerializedName("userType")
    var userType: Int = 0

    @SerializedName("permissions")
    var permissions: Permissions? = null

    /**
     * Both flags are nullable Ints rather than Booleans.
     */
    class Permissions {
        /** 1 when the user is an admin of the conversation. */
        @SerializedName("isAdmin")
        var isAdmin: Int? = null

        /** 0 when the participant's replies are turned off. */
        @SerializedName("canReply")
        var canReply: Int? = null
    }
}
