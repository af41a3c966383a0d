/*
 * Builds the two question presenters on demand. Each create() stores three providers, and each
 * get() asks them for a DataManager, a SchedulerProvider and a CompositeDisposable and constructs
 * a new presenter.
 */
package question

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SingleQuesPresenterFactory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<question.SingleQuesPresenter<V>> {
    /**
     * The declared result is the SingleQuesPresenter interface while the object built is
     * SingleQuesPresenterImpl, so callers see only the interface.
     */
    override fun get(): question.SingleQuesPresenter<V> = question.SingleQuesPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // V is inferred from the call site; it only types the result.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): SingleQuesPresenterFactory<V> = SingleQuesPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}

/**
 * Unlike SingleQuesPresenterFactory, this factory's declared result is the implementation class
 * itself.
 */
class QuestionPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<question.QuestionPresenterImpl<V>> {
    /**
     * Each call makes a new presenter, with one call to each provider.
     */
    override fun get(): question.QuestionPresenterImpl<V> = question.QuestionPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic lets Java call create() without going through Companion.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): QuestionPresenterImpl_Factory<V> = QuestionPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
