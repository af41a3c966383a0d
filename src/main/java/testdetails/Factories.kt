/*
 * Builds the TestDetailsPresenterImpl of the tutor test-details UI package from three providers,
 * with V bounded by this package's TestDetailsView. create() stores the providers, and get()
 * resolves them.
 */
package testdetails

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class TestDetailsPresenterFactory<V : testdetails.TestDetailsView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.testdetails.TestDetailsPresenterImpl<V>> {
    /**
     * Each call constructs a new presenter from freshly requested dependencies; nothing is cached
     * on the factory.
     */
    override fun get(): co.valmera.app.ui.tutor.testdetails.TestDetailsPresenterImpl<V> = co.valmera.app.ui.tutor.testdetails.TestDetailsPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // create() repeats the TestDetailsView bound on V, so callers must choose a view type that
        // satisfies it.
        @JvmStatic
        fun <V : testdetails.TestDetailsView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): TestDetailsPresenterFactory<V> = TestDetailsPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
