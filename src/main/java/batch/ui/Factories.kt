/*
 * Supplies BatchDetailViewModel instances to the DI component. create() captures four providers,
 * and every get() takes one value from each and builds the view model from them, so the factory
 * holds only the providers.
 */
package batch.ui

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class BatchDetailViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseCallbacksProvider: Provider<BaseCallbacks>
) : Provider<batch.ui.BatchDetailViewModel> {
    /**
     * Values pass in the order data manager, disposable container, scheduler provider, callbacks,
     * matching the constructor's parameters. Each call returns a new view model.
     */
    override fun get(): batch.ui.BatchDetailViewModel = batch.ui.BatchDetailViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseCallbacksProvider.get())

    companion object {
        // JvmStatic exposes create() to Java as a plain static method.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseCallbacksProvider: Provider<BaseCallbacks>): BatchDetailViewModelFactory = BatchDetailViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseCallbacksProvider)
    }
}
