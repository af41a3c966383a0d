package co.valmera.app.data.model.antmedia

/**
 * A message of the live class's chat: who sent it ([senderId], [senderName]), the text, its
 * [type] (a ParticipantRequestStatus ordinal), when ([time], epoch millis) and whether it went to
 * the tutor alone ([isPrivate]).
 */
class Messages(
    var senderId: String,
    var message: String,
    var senderName: String,
    var type: Int,
    var time: String,
    var isPrivate: Boolean
)
