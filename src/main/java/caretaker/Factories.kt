/*
 * Builds the CaretakerPresenterImpl from the tutor fee-management settings package out of three
 * providers. The bound V : CaretakerView ties the factory to this package's view interface, so the
 * DI component can request it only for that view type or a subtype. Each get() returns a new
 * presenter.
 */
package caretaker

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CaretakerPresenterImpl_Factory<V : caretaker.CaretakerView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenterImpl<V>> {
    /**
     * Providers are read in the constructor's order: DataManager, SchedulerProvider,
     * CompositeDisposable.
     */
    override fun get(): co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenterImpl<V> = co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V : caretaker.CaretakerView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): CaretakerPresenterImpl_Factory<V> = CaretakerPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
