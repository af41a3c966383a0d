/*
 * Builds CategoryPresenterImpl from three providers. Callers get the factory from the static
 * create() and then call get() once for each presenter they need. Each get() draws one value from
 * every provider and yields a new instance.
 */
package category

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CategoryPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<category.CategoryPresenterImpl<V>> {
    /**
     * If a provider throws, the exception propagates out of get() and no presenter is built.
     */
    override fun get(): category.CategoryPresenterImpl<V> = category.CategoryPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic exposes create() as a static method for Java callers.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): CategoryPresenterImpl_Factory<V> = CategoryPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
