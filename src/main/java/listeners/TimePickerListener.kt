/*
 * A single-method fun interface, so a lambda taking hour and minute can be passed for it.
 */
package listeners

/**
 * Told of the time picked; hour is 0 to 23.
 */
fun interface TimePickerListener {
    fun onTimeSelected(hour: Int, minute: Int)
}
