/*
 * Declares the batch detail view contract and two presenters that only pass their data manager,
 * scheduler provider and disposable container on to BasePresenter. The @Inject constructors let
 * the DI component build them.
 */
package app.course.purchase

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class OnlineOverviewPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable)

/**
 * A marker contract with no members of its own.
 */
interface OnlineBatchDetailView : app.mvp.MvpView

class OnlineBatchDetailPresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable)
