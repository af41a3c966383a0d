/*
 * Builds CreateBatchPresenterImpl from javax.inject Provider objects. create() stores three
 * providers, and each get() asks them for a DataManager, SchedulerProvider and CompositeDisposable
 * and constructs a presenter.
 */
package co.valmera.app.ui.tutor.createbatch

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CreateBatchPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.createbatch.CreateBatchPresenterImpl<V>> {
    /**
     * A new presenter is built on every call; whether its inputs are shared depends on what each
     * provider returns.
     */
    override fun get(): co.valmera.app.ui.tutor.createbatch.CreateBatchPresenterImpl<V> = co.valmera.app.ui.tutor.createbatch.CreateBatchPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic exposes create as a static method for Java callers.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): CreateBatchPresenterImpl_Factory<V> = CreateBatchPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
