package tabs

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.jwplayer.HelpVideoData

/**
 * Contract for a presenter that loads store tabs into a view of type V.
 */
interface TabsPresenterContract<V : MvpView> : MvpPresenter<V> {
    fun fetchTabs()

    /** A user is signed in, so the store's requests can be made. */
    fun canHitApi(): Boolean

    /** The org's help videos, null when none are stored. */
    fun getHelpVideo(): ArrayList<HelpVideoData>?
}
