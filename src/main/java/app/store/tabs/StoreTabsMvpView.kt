package app.store.tabs

import app.mvp.MvpView
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel

interface StoreTabsMvpView : MvpView {

    /**
     * A null list means the response carried no data, withAuth or storeTabs node.
     */
    fun showStoreTabs(storeTabs: ArrayList<DynamicStoreTabsModel>?)

}
