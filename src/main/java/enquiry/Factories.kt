/*
 * Builds EnquiryPresenter objects. create stores three providers, and each get constructs a new
 * presenter from their current values.
 */
package enquiry

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class EnquiryPresenterFactory<V : EnquiryView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<EnquiryPresenter<V>> {
    /**
     * Each call constructs a fresh EnquiryPresenter; V only narrows the returned type.
     */
    override fun get(): EnquiryPresenter<V> = EnquiryPresenter(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic lets Java callers reach create without going through Companion.
        @JvmStatic
        fun <V : EnquiryView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): EnquiryPresenterFactory<V> = EnquiryPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
