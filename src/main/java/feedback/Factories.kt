/*
 * Builds FeedbackPresenterImpl on demand. create stores three providers, and each get reads them
 * and constructs a new presenter bound to a FeedbackView.
 */
package feedback

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class FeedbackPresenterImpl_Factory<V : feedback.FeedbackView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<feedback.FeedbackPresenterImpl<V>> {
    /**
     * A fresh presenter is made on every call, and each provider is asked again, so instance
     * sharing depends on those providers.
     */
    override fun get(): feedback.FeedbackPresenterImpl<V> = feedback.FeedbackPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic lets Java callers reach create directly; V keeps the same FeedbackView bound
        // as the class.
        @JvmStatic
        fun <V : feedback.FeedbackView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): FeedbackPresenterImpl_Factory<V> = FeedbackPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
