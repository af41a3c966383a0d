/*
 * Builds RecipientsPresenterImpl instances for the DI component; the type parameter repeats the
 * RecipientsView bound because the presenter class demands it, so V can only be a RecipientsView
 * type.
 */
package recipients

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class RecipientsPresenterImpl_Factory<V : recipients.RecipientsView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<recipients.RecipientsPresenterImpl<V>> {
    /**
     * Pulls one value from each provider, in constructor order, and wraps them in a new presenter;
     * repeated calls never hand back an earlier instance.
     */
    override fun get(): recipients.RecipientsPresenterImpl<V> = recipients.RecipientsPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V : recipients.RecipientsView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): RecipientsPresenterImpl_Factory<V> = RecipientsPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
