package co.valmera.app.data.model.chatV2.events

/**
 * A change to messages of a conversation: its type ("delete" for deleted messages) and the ids of
 * the messages it concerns.
 */
class MessageSocketEvent(val type: String?, val messageIdList: List<String>?) : BaseSocketEvent
