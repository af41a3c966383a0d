/*
 * Contract for opening a current and a final deeplink target, then signalling completion.
 */
package app.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel

interface DeeplinkNavigator {
    fun openDeeplinkTarget(currentDeeplink: DeeplinkModel, finalDeeplink: DeeplinkModel)
    fun onDeeplinkComplete()
}
