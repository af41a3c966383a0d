/*
 * Declares a presenter contract adding nothing to MvpPresenter and an implementation that inherits
 * everything from BasePresenter.
 */
package doubtlist

import app.mvp.MvpPresenter
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

interface DoubtListPresenter<V> : MvpPresenter<V>

class DoubtListPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), DoubtListPresenter<V>
