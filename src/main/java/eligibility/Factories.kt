/*
 * Builds EligibilityPresenterImpl on demand. create stores three providers, and each get reads
 * them and constructs a fresh presenter.
 */
package eligibility

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class EligibilityPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<eligibility.EligibilityPresenterImpl<V>> {
    /**
     * A new presenter is made on every call, and each provider is asked again, so instance sharing
     * depends on those providers.
     */
    override fun get(): eligibility.EligibilityPresenterImpl<V> = eligibility.EligibilityPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // Static entry point so Java callers can reach create without the Companion reference.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): EligibilityPresenterImpl_Factory<V> = EligibilityPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
