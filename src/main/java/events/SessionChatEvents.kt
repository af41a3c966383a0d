package events

/** Posted on the live class's bus when the host turns the class's chat on. */
class ChatEnabledEvent

/** Posted on the live class's bus when the host turns the class's chat off. */
class ChatDisabledEvent
