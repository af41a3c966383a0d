/*
 * Builds UnpaidFeePresenterImpl instances for injection. create() wraps the three providers, and
 * each get() asks every provider for a value and passes the values to the presenter's constructor.
 */
package co.valmera.app.ui.tutor.feemanagement.unpaid

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class UnpaidFeePresenterImpl_Factory<V : unpaid.UnpaidFeeView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeePresenterImpl<V>> {
    /**
     * Each call builds a new presenter. Nothing is cached here, so whether the dependencies are
     * shared depends only on what the providers return.
     */
    override fun get(): co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeePresenterImpl<V> = co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic puts create() on the class itself, so Java callers can use it the way
        // generated factories are used.
        @JvmStatic
        fun <V : unpaid.UnpaidFeeView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): UnpaidFeePresenterImpl_Factory<V> = UnpaidFeePresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
