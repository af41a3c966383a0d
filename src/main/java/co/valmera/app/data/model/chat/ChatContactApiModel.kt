/*
 * Maps the data key onto contacts, which starts as an empty list.
 */
package co.valmera.app.data.model.chat

import com.google.gson.annotations.SerializedName

/** Answer of GET conversationContacts: the users the signed-in user can chat with. */
class ChatContactApiModel {
    @SerializedName("data")
    var contacts: ArrayList<ChatContact> = arrayListOf()
}
