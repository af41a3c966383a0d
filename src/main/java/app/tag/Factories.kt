/*
 * Supplies AddTagPresenter instances for injection from three javax.inject Providers.
 */
package app.tag

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class AddTagPresenterFactory<V : AddTagView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<AddTagPresenter<V>> {
    /**
     * Typed as the AddTagPresenter interface but builds an AddTagPresenterImpl, so injection sites
     * see only the interface. Each call makes a new instance.
     */
    override fun get(): AddTagPresenter<V> = AddTagPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic exposes create to Java as a static method.
        @JvmStatic
        fun <V : AddTagView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): AddTagPresenterFactory<V> = AddTagPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
