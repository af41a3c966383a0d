package events

/** The batch lists should reload: the active batches ([isActive] true) or the past ones. */
data class BatchRefreshEvent(val isActive: Boolean)

/** The open profile should reload. */
class ProfileRefreshEvent
