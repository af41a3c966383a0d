/*
 * Builds fee record presenters whenever the DI component asks. The static create call wraps three
 * providers in a factory. Each later get call pulls a data manager, a scheduler provider and a
 * disposable container from them and passes them, in that order, to the presenter implementation's
 * constructor.
 */
package feerecord

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class FeeRecordPresenterFactory<V : feerecord.FeeRecordView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<feerecord.FeeRecordPresenter<V>> {
    /**
     * Nothing is cached here, so every call yields a new presenter; whether its arguments are
     * shared depends on the providers.
     */
    override fun get(): feerecord.FeeRecordPresenter<V> = co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V : feerecord.FeeRecordView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): FeeRecordPresenterFactory<V> = FeeRecordPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
