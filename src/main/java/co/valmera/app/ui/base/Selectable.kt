/*
 * Lets list screens pick any item by its id and show its name.
 */
package co.valmera.app.ui.base

/**
 * An entry of a single-choice list: the id reported when it is picked and the name shown.
 */
interface Selectable {
    val itemId: Int
    val itemName: String?
}
