/*
 * Declares the clematis view and presenter types. The presenter implementation gets its data
 * manager, scheduler provider and disposable set by constructor injection and passes all three
 * straight to BasePresenter, adding no behaviour of its own.
 */
package clematis

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Types that only the DI component names so far: the plainest declarations that compile.

interface ClematisView : MvpView

interface ClematisPresenter<V> : app.mvp.MvpPresenter<V>

class ClematisPresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ClematisPresenter<V>
