/*
 * Hands the DI graph a new enquiry presenter per request, built from three providers and exposed
 * as the AddEnquiryPresenter interface.
 */
package addenquiry

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class AddEnquiryPresenterFactory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<addenquiry.AddEnquiryPresenter<V>> {
    /**
     * Reads each provider once per call, in constructor order, and always returns a new instance.
     */
    override fun get(): addenquiry.AddEnquiryPresenter<V> = addenquiry.AddEnquiryPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // Static so Java code can call it; it reads none of the providers.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): AddEnquiryPresenterFactory<V> = AddEnquiryPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
