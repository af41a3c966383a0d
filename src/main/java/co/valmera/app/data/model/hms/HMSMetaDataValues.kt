/*
 * Holds the shared room state as one object. Any field left unset keeps its default: hand raise
 * and chat on, private chat off, no pin and no blocked list.
 */
package co.valmera.app.data.model.hms

/**
 * The live room's shared metadata: the connection ids of the blocked participants and the
 * host's settings (hand raise, chat, private chat).
 */
class HMSMetaDataValues {
    /**
     * This list is null until one is set, so any lookup in it needs a null-safe check.
     */
    var blocked: ArrayList<String>? = null

    /** True while students may raise their hands. */
    var hr: Boolean = true

    /** True while the class's chat is on. */
    var chat: Boolean = true

    /** True while students may chat privately with the host. */
    var pc: Boolean = false

    /** The message the host pinned above the chat; an empty message: none. */
    var pin: Pin? = null

    /** A pinned message: [m] its text, [t] when it was pinned (epoch millis, or a time of day). */
    class Pin(var m: String = "", var t: String = "")
}
