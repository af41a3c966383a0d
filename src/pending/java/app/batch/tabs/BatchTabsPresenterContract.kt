package app.batch.tabs

import app.mvp.MvpPresenter
import app.mvp.MvpView
import pq.j_2

/**
 * This is the contract for loading a batch's tab settings and saving a new tab order.
 */
interface BatchTabsPresenterContract<V : MvpView> : MvpPresenter<V> {
    fun updateBatchTabs(jsonObject: j_2, batchCode: String)
    fun fetchBatchSettings(batchCode: String)
}
