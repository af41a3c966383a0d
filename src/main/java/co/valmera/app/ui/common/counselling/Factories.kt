/*
 * Each get() builds a separate CounsellingPresenterImpl from the values the three providers give
 * at that moment, so nothing is cached between calls. The providers only need to work when get()
 * runs, not when create() stores them.
 */
package co.valmera.app.ui.common.counselling

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CounsellingPresenterImpl_Factory<V : app.counselling.CounsellingCallback>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.common.counselling.CounsellingPresenterImpl<V>> {
    /**
     * Whether two presenters share a CompositeDisposable depends on what
     * compositeDisposableProvider returns.
     */
    override fun get(): co.valmera.app.ui.common.counselling.CounsellingPresenterImpl<V> = co.valmera.app.ui.common.counselling.CounsellingPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V : app.counselling.CounsellingCallback> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): CounsellingPresenterImpl_Factory<V> = CounsellingPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
