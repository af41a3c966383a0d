/*
 * Callbacks that card views invoke on their host: deeplink opening and tracking, retry and
 * refresh, sync marking, toasts, and page-change or tap events. Implementers must also expose a
 * DataManager as cardListener. Deeplink parameters are nullable, so each implementation decides
 * what a null deeplink does.
 */
package app.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel
import co.valmera.app.data.DataManager

interface DynamicCardActions {
    val cardListener: DataManager

    fun onRetry()
    fun refreshCards()
    fun markSynced(position: Long, isSynced: Boolean)
    fun openDeeplink(deeplink: DeeplinkModel?)
    fun openDeeplinkWithFlag(deeplink: DeeplinkModel?, clearStack: Boolean)
    fun openDeeplinkPair(currentDeeplink: DeeplinkModel?, finalDeeplink: DeeplinkModel?)
    fun onScheduleCardBound(position: Int, data: YourScheduleCardsDataModel?)
    fun trackDeeplink(deeplink: DeeplinkModel?, params: HashMap<String, Any>)
    fun showToast(title: String, description: String)
    /** A card came into view at [position]: its own data is fetched now. */
    fun onPageChanged(position: Int)
    /** A card was tapped. */
    fun onCardClick(cardId: String?, cardName: String?)
}
