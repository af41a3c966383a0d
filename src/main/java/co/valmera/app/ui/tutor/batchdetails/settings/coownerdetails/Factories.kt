/*
 * Builds CoOwnerDetailsPresenterImpl instances for injection: create() only stores the three
 * providers, and each get() pulls a DataManager, SchedulerProvider and CompositeDisposable from
 * them, in the constructor's order, to make a new presenter.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CoOwnerDetailsPresenterImpl_Factory<V : coownerdetails.CoOwnerDetailsView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenterImpl<V>> {
    /**
     * Asks every provider again on each call, so two get() calls give two presenter objects, never
     * a shared one.
     */
    override fun get(): co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenterImpl<V> = co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // JvmStatic lets Java callers use create() on the class itself, without going through
        // Companion.
        @JvmStatic
        fun <V : coownerdetails.CoOwnerDetailsView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): CoOwnerDetailsPresenterImpl_Factory<V> = CoOwnerDetailsPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
