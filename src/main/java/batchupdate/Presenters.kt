/*
 * Declares two presenter-view pairs: BatchUpdatePresenter requires a BatchUpdateView, while
 * UpdateBatchPresenter accepts any view type.
 */
package batchupdate

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface BatchUpdateView : MvpView

interface BatchUpdatePresenter<V : BatchUpdateView> : MvpPresenter<V>

interface UpdateBatchPresenter<V> : MvpPresenter<V>

interface UpdateBatchView : MvpView
