/*
 * Declares a presenter contract and its injectable implementation, whose behaviour comes from
 * BasePresenter alone; every dependency type is written out in full.
 */
package petunia

// Types that only the DI component names so far: the plainest declarations that compile.

interface PetuniaPresenter<V> : app.mvp.MvpPresenter<V>

class PetuniaPresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PetuniaPresenter<V>
