/*
 * Keeps message private and exposes it read-only through getMessage.
 */
package co.valmera.app.data.model.bundlerecommendation

/** One error of a graph-api answer. */
class GraphErrorModel {
    private var message: String? = null

    fun getMessage(): String? = message
}
