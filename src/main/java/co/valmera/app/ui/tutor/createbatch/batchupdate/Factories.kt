/*
 * Builds BatchUpdatePresenterImpl for view types bounded by batchupdate.BatchUpdateView. The
 * factory holds three providers from create(), and get() takes a DataManager, SchedulerProvider
 * and CompositeDisposable from them to construct the presenter.
 */
package co.valmera.app.ui.tutor.createbatch.batchupdate

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class BatchUpdatePresenterImpl_Factory<V : batchupdate.BatchUpdateView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenterImpl<V>> {
    /**
     * Each call yields a fresh presenter; whether the inputs repeat is decided by the providers.
     */
    override fun get(): co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenterImpl<V> = co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic lets Java code call create statically with the same BatchUpdateView bound on
        // V.
        @JvmStatic
        fun <V : batchupdate.BatchUpdateView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): BatchUpdatePresenterImpl_Factory<V> = BatchUpdatePresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
