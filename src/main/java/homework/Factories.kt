/*
 * Builds homework presenters and view models on demand. Each factory keeps the providers it was
 * created with and holds no other state. Every get() pulls one value from each provider and calls
 * the constructor, so each call returns a new object. create() is the static entry point that
 * makes a factory.
 */
package homework

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class HomeworkPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<homework.HomeworkPresenterImpl<V>> {
    /**
     * Providers are read left to right in constructor parameter order. V is only the caller's
     * choice and is not checked at run time.
     */
    override fun get(): homework.HomeworkPresenterImpl<V> = homework.HomeworkPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // JvmStatic lets Java callers write HomeworkPresenterImpl_Factory.create(...) without
        // going through Companion.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): HomeworkPresenterImpl_Factory<V> = HomeworkPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}

/**
 * Its providers are listed, and passed in get(), in the order data manager, disposables,
 * schedulers, callbacks, which differs from the presenter factory above.
 */
class HomeworkViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseCallbacksProvider: Provider<co.valmera.app.ui.base.BaseCallbacks>
) : Provider<homework.HomeworkViewModel> {
    override fun get(): homework.HomeworkViewModel = homework.HomeworkViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseCallbacksProvider.get())

    companion object {
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseCallbacksProvider: Provider<co.valmera.app.ui.base.BaseCallbacks>): HomeworkViewModelFactory = HomeworkViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseCallbacksProvider)
    }
}
