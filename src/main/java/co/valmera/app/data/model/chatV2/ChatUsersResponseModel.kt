/*
 * Holds one page of pickable users plus paging and limit numbers, each defaulting to empty or 0
 * when missing.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/** The answer of GET /v2/chats/users/get: one page of users the caller can pick as recipients. */
class ChatUsersResponseModel {
    @SerializedName("data")
    var data: Data = Data()

    class Data {
        // Empty, not null, when the key is absent.
        @SerializedName("users")
        var users: ArrayList<ChatUser> = arrayListOf()

        /** Where the next page starts. */
        @SerializedName("offset")
        var offset: Int = 0

        @SerializedName("totalCount")
        var totalCount: Int = 0

        /** How many recipients may be picked at once. */
        @SerializedName("recipientAllowed")
        var recipientAllowed: Int = 0
    }
}
