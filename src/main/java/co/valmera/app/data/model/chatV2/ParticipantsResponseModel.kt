/*
 * Maps data onto participantsResponse, whose participantList holds ChatUser entries with their
 * permissions; both levels are nullable.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/** The answer of GET /v2/chats/participants/get: one page of a conversation's participants. */
class ParticipantsResponseModel {
    @SerializedName("data")
    var participantsResponse: ParticipantsResponse? = null

    class ParticipantsResponse {
        @SerializedName("participantList")
        var participantList: ArrayList<ChatUser>? = null
    }
}
