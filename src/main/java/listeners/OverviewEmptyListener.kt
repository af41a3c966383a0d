package listeners

/**
 * Told that a course overview has nothing to show.
 */
interface OverviewEmptyListener
