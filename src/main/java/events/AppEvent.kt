/*
 * Gives each reported event the integer id that is sent for it.
 */
package events

/**
 * Course events the app reports, by the event id the backend knows them under.
 */
enum class AppEvent(val eventId: Int) {
    /**
     * The value to send is eventId, not the ordinal, so reordering entries changes only the
     * ordinal.
     */
    CONTENT_VIEW(1),

    /** The app opened for a signed-in user. */
    APP_LAUNCH(2)
}
