/*
 * Builds RecordPaymentPresenterImpl instances from three javax.inject providers. create stores the
 * providers in a factory, and each get call reads all three and constructs a presenter from them.
 */
package co.valmera.app.ui.tutor.feemanagement.recordpayment

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class RecordPaymentPresenterImpl_Factory<V : recordpayment.RecordPaymentView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl<V>> {
    /**
     * Each call reads every provider once and constructs a new presenter, so two calls give two
     * distinct presenters, each built with whatever the providers return at that moment.
     */
    override fun get(): co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl<V> = co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // JvmStatic lets Java callers write RecordPaymentPresenterImpl_Factory.create without
        // going through Companion.
        @JvmStatic
        fun <V : recordpayment.RecordPaymentView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): RecordPaymentPresenterImpl_Factory<V> = RecordPaymentPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
