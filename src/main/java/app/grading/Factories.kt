/*
 * This is a provider for GradingPresenterImpl in Dagger's generated-factory shape: create() stores
 * the three providers and get() builds a presenter from them.
 */
package app.grading

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class GradingPresenterImpl_Factory<V : GradingView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<app.grading.GradingPresenterImpl<V>> {
    /**
     * Each call makes a new presenter. This constructor takes the scheduler provider before the
     * disposable container, unlike the view-model factories, and V only types the result, so it is
     * not checked at run time.
     */
    override fun get(): app.grading.GradingPresenterImpl<V> = app.grading.GradingPresenterImpl(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V : GradingView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): GradingPresenterImpl_Factory<V> = GradingPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
