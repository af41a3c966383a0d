package events

// Events on the app's event bus that make a card feed reload its cards.

/** The cards should be loaded again (e.g. after a purchase). */
class ReloadCardsEvent

/** The cards' contents changed and should be fetched again. */
class RefreshCardsEvent

/** The card list itself changed. */
class UpdateCardsEvent

/** The feed should refresh its flagged cards when it shows again. */
class RefreshOnResumeEvent
