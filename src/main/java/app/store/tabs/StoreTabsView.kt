package app.store.tabs

import app.mvp.MvpPresenter

interface StoreTabsView<V : StoreTabsMvpView> : MvpPresenter<V> {

    /**
     * Sends the raw query to the store tabs request; the view gets the result through
     * showStoreTabs.
     */
    fun fetchStoreTabs(query: String)

}
