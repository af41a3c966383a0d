/*
 * Presenter contract for the batch list screen that adds nothing beyond MvpPresenter.
 */
package app.batch.list

import app.mvp.MvpPresenter

interface BatchListPresenterContract<V : BatchListView> :
    MvpPresenter<V> {

}
