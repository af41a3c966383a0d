/*
 * Declares a presenter contract that adds loading a batch by its code on top of MvpPresenter.
 */
package batchdetail.presenter

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface BatchDetailPresenter<V : MvpView> : MvpPresenter<V> {
    fun loadBatch(batchCode: String)
}
