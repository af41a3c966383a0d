/*
 * Marker contracts for batch details and the online player, plus a batch-details implementation
 * that forwards three injected dependencies to BasePresenter and adds nothing.
 */
package di.player

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

interface BatchDetailsPresenter<V> : MvpPresenter<V>

class BatchDetailsPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchDetailsPresenter<V>

/**
 * Not tied to BatchDetailsPresenter, whose V is unbounded.
 */
interface BatchDetailsView : MvpView

interface OnlinePlayerPresenter<V> : MvpPresenter<V>
