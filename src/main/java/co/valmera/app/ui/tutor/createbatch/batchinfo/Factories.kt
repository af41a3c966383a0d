/*
 * Builds BatchInfoPresenterImpl for any view type bounded by batchinfo.BatchInfoView. create()
 * keeps three providers, and get() draws a DataManager, SchedulerProvider and CompositeDisposable
 * from them for the constructor.
 */
package co.valmera.app.ui.tutor.createbatch.batchinfo

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class BatchInfoPresenterImpl_Factory<V : batchinfo.BatchInfoView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl<V>> {
    /**
     * Each call constructs a separate presenter; sharing of the three inputs is up to the
     * providers.
     */
    override fun get(): co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl<V> = co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic makes create callable from Java as a static method, carrying the same view
        // bound.
        @JvmStatic
        fun <V : batchinfo.BatchInfoView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): BatchInfoPresenterImpl_Factory<V> = BatchInfoPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
