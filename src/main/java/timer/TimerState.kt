/*
 * Closed countdown states: Running carries the milliseconds left, and Finished is one shared
 * object.
 */
package timer

/**
 * Where a countdown stands: running with the time left, or finished.
 */
sealed class TimerState {
    data class Running(val remainingMillis: Long) : TimerState()
    object Finished : TimerState()
}
