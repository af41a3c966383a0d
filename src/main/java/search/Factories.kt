/*
 * Builds SearchPresenterImpl objects for views bounded by SearchView. The factory holds three
 * providers, and each get() resolves them and makes a new presenter.
 */
package search

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SearchPresenterImpl_Factory<V : search.SearchView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<search.SearchPresenterImpl<V>> {
    /**
     * Order is data manager, scheduler provider, composite disposable, matching the constructor.
     */
    override fun get(): search.SearchPresenterImpl<V> = search.SearchPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // V keeps the SearchView bound so that the presenter type it names is valid.
        @JvmStatic
        fun <V : search.SearchView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): SearchPresenterImpl_Factory<V> = SearchPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
