/*
 * Carries one conversation id as a BaseSocketEvent, so it can go wherever that type is expected.
 */
package app.data.holder

import co.valmera.app.data.model.chatV2.events.BaseSocketEvent

class ConversationEvent(
    var conversationId: String
) : BaseSocketEvent
