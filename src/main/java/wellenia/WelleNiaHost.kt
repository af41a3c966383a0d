package wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel

/** What a card feed (WelleNiaFragment) asks of the activity that hosts it. */
interface WelleNiaHost {
    /** Opens [deeplink], or [defaultDeeplink] when it can't be opened. */
    fun openDeeplinks(defaultDeeplink: DeeplinkModel?, deeplink: DeeplinkModel?)

    /** The feed is reloading its cards. */
    fun onCardsRefresh()
}
