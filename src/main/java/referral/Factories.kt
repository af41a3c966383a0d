/*
 * Builds ReferralPresenterImpl instances; V repeats the ReferralView bound that the presenter
 * class requires, and each get() reads the three providers and constructs a new presenter from
 * their values.
 */
package referral

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class ReferralPresenterImpl_Factory<V : referral.ReferralView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<referral.ReferralPresenterImpl<V>> {
    /**
     * Argument order must match the constructor: DataManager, SchedulerProvider,
     * CompositeDisposable; two calls give two distinct presenters.
     */
    override fun get(): referral.ReferralPresenterImpl<V> = referral.ReferralPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // create() only stores the providers; nothing is read from them until get() runs.
        @JvmStatic
        fun <V : referral.ReferralView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): ReferralPresenterImpl_Factory<V> = ReferralPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
