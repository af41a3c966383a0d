/*
 * Declares two presenter-view pairs, one for batch test details and one for the test list, plus a
 * view model. Each presenter implementation takes data manager, scheduler provider and disposable
 * container by injection and passes them on to BasePresenter.
 */
package batchtests

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

interface BatchTestDetailsPresenter<V> : MvpPresenter<V>

/**
 * V is unbounded, so any view can attach; the class adds nothing beyond BasePresenter.
 */
class BatchTestDetailsPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchTestDetailsPresenter<V>

interface BatchTestDetailsView : MvpView

interface BatchTestsPresenter<V> : MvpPresenter<V>

/**
 * Built the same way as the details presenter: injected values go straight to BasePresenter in its
 * declared order.
 */
class BatchTestsPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchTestsPresenter<V>

interface BatchTestsView : MvpView

class BatchTestsViewModel @Inject constructor() : androidx.lifecycle.ViewModel()
