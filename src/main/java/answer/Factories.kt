/*
 * Builds answer presenters for the DI component. Unlike the announcement factory it provides the
 * concrete AnswerPresenterImpl rather than the interface. Each get() pulls a value from every
 * provider and constructs a new presenter, so nothing is cached here.
 */
package answer

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class AnswerPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<answer.AnswerPresenterImpl<V>> {
    /**
     * Arguments follow the constructor's order: data manager, scheduler provider, disposable
     * container.
     */
    override fun get(): answer.AnswerPresenterImpl<V> = answer.AnswerPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic so Java code can call create(...) on the class itself.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): AnswerPresenterImpl_Factory<V> = AnswerPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
