/*
 * One callback, which takes the tapped row's position and returns nothing.
 */
package listeners

/** Told the list index of the row the user tapped. */
interface ItemClickListener {
    fun onItemClick(position: Int)
}
