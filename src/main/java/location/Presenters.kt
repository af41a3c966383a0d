/*
 * Declares the location and location-search screens and their presenters, so that each
 * implementation can be bound to its interface. Both implementations take their three dependencies
 * by constructor injection and pass them unchanged to BasePresenter. They add no members, so all
 * of their behaviour comes from the base class.
 */
package location

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface LocationSearchView : MvpView

interface LocationView : MvpView

interface LocationPresenter<V : LocationView> : MvpPresenter<V>

interface LocationSearchPresenter<V : LocationSearchView> : MvpPresenter<V>

/**
 * The bound V : LocationView means this presenter can only be attached to location screens, and
 * LocationSearchPresenterImpl below is limited to search screens in the same way.
 */
class LocationPresenterImpl<V : LocationView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LocationPresenter<V>

class LocationSearchPresenterImpl<V : LocationSearchView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LocationSearchPresenter<V>
