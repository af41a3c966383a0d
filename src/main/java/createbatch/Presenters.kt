/*
 * Declares the CreateBatch and BatchSync presenter contracts and the BatchSync view marker, none
 * of which has members of its own.
 */
package createbatch

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface CreateBatchPresenter<V> : MvpPresenter<V>

interface BatchSyncPresenter<V> : MvpPresenter<V>

interface BatchSyncView : MvpView
