/*
 * A single-method fun interface, so a Kotlin lambda can stand for it.
 */
package listeners

/**
 * Told of the date picked; month is zero-based, as Calendar.MONTH.
 */
fun interface DatePickerListener {
    fun onDateSelected(year: Int, month: Int, day: Int)
}
