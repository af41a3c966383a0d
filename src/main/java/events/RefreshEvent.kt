package events

/** Screens showing live classes should reload their list. */
class RefreshEvent
