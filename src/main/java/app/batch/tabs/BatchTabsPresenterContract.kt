/*
 * Declares the batch tabs presenter's two calls: save tab settings as JSON and load them, each per
 * batch code.
 */
package app.batch.tabs

import app.mvp.MvpPresenter
import app.mvp.MvpView
import com.google.gson.JsonObject

interface BatchTabsPresenterContract<V : MvpView> : MvpPresenter<V> {
    fun updateBatchTabs(jsonObject: JsonObject, batchCode: String)
    fun fetchBatchSettings(batchCode: String)
}
