/*
 * Single-method contract for any component that can be told to refresh.
 */
package app.wellenia

interface Refreshable {
    fun refresh()
}
