/*
 * Presenter contract for a batch screen: tab settings, batch detail, resource status, and whether
 * resources are enabled.
 */
package batchdetail

import app.mvp.MvpPresenter

interface BatchDetailPresenter<V : BatchDetailView> : MvpPresenter<V> {

    fun fetchTabSettings(batchCode: String)

    fun isResourcesEnabled(): Boolean

    fun fetchBatchDetail(batchCode: String)

    fun fetchResourceStatus(youtubeVideoId: String, batchCode: String)
}
