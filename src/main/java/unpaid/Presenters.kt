/*
 * Declares two views, a presenter interface bounded by UnpaidFeeView, and UnpaidPresenterImpl,
 * which builds on BasePresenter alone and declares no presenter interface.
 */
package unpaid

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface UnpaidFeeView : MvpView

interface UnpaidFeePresenter<V : UnpaidFeeView> : MvpPresenter<V>

class UnpaidPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable)

interface UnpaidView : MvpView
