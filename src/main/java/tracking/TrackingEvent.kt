/*
 * Maps each reported user action to the fixed string id sent for it.
 */
package tracking

/** Events the app reports about what the user does, by the id the analytics service knows. */
enum class TrackingEvent(val eventId: String) {
    CARD_CLICK("card_click")
}
