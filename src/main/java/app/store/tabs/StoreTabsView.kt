package app.store.tabs

import android.os.Bundle
import app.mvp.MvpPresenter

interface StoreTabsView<V : StoreTabsMvpView> : MvpPresenter<V> {

    /**
     * Sends the raw query to the store tabs request; the view gets the result through
     * showStoreTabs.
     */
    fun fetchStoreTabs(query: String)

    /** Repeats the request that failed under [status] with the arguments in [bundle]. */
    fun retry(bundle: Bundle?, status: String?)

    /** Whether the user may open the offline downloads (from the error state). */
    fun isDownloadEnabled(): Boolean
}
