/*
 * Two methods with no arguments keep an empty result apart from a failed one, carrying no error
 * details.
 */
package callbacks

/** Told when a load came back empty or failed. */
interface LoadStateListener {
    fun onNoData()

    fun onLoadError()
}
