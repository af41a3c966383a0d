/*
 * Builds CoursePurchasePresenter instances for injection from three javax.inject Providers, one
 * for each constructor argument.
 */
package app.purchase

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CoursePurchasePresenterFactory<V : CoursePurchaseView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<app.purchase.CoursePurchasePresenter<V>> {
    /**
     * Each get() reads every provider again and returns a new presenter, so whether the
     * DataManager or disposable is shared depends on how those providers are bound. Arguments
     * follow the constructor's order: data manager, schedulers, disposables.
     */
    override fun get(): app.purchase.CoursePurchasePresenter<V> = app.purchase.CoursePurchasePresenter<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic lets Java call create as a static method on the factory.
        @JvmStatic
        fun <V : CoursePurchaseView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): CoursePurchasePresenterFactory<V> = CoursePurchasePresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
