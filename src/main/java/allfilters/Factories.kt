/*
 * Supplies a new AllFiltersPresenterImpl, typed as the AllFiltersPresenter interface, from three
 * providers each time the DI graph asks.
 */
package allfilters

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class AllFiltersPresenterFactory<V : allfilters.AllFiltersView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<allfilters.AllFiltersPresenter<V>> {
    /**
     * Each call reads every provider once and builds a fresh presenter, so two calls never return
     * the same presenter.
     */
    override fun get(): allfilters.AllFiltersPresenter<V> = allfilters.AllFiltersPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // V must be an AllFiltersView; the providers are only stored, not read.
        @JvmStatic
        fun <V : allfilters.AllFiltersView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): AllFiltersPresenterFactory<V> = AllFiltersPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
