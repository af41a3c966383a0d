package app.store.tabs

import android.os.Bundle
import app.mvp.MvpView
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel

interface StoreTabsMvpView : MvpView {

    /**
     * A null list means the response carried no data, withAuth or storeTabs node.
     */
    fun showStoreTabs(storeTabs: ArrayList<DynamicStoreTabsModel>?)

    /**
     * A failed load shown as the screen's error state; its retry hands [savedInstanceState] and
     * [status] (the request's tag) back to the presenter's retry.
     */
    fun showErrorState(savedInstanceState: Bundle?, status: String?, message: String?) {}
}
