/*
 * Builds compose-message presenters from three providers. create() only stores the providers. Each
 * get() then asks every provider for a value and constructs a new presenter from the three
 * results. Nothing is cached in this class, so two get() calls yield two presenters.
 */
package composemessage

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class ComposeMessagePresenterFactory<V : composemessage.ComposeMessageView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenterImpl<V>> {
    /**
     * The providers are read in constructor order: data manager, scheduler provider, composite
     * disposable. Because V is erased at runtime, the caller's V is only a compile-time promise.
     */
    override fun get(): co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenterImpl<V> = co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // JvmStatic exposes create() as a static method, so Java callers need not go through
        // Companion.
        @JvmStatic
        fun <V : composemessage.ComposeMessageView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): ComposeMessagePresenterFactory<V> = ComposeMessagePresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
