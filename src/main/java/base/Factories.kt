/*
 * Holds one provider-backed factory per type in the base declarations. Each stores its providers
 * through create(), and each get() asks every provider once and passes the values in the matching
 * constructor's order. BaseViewModelFactory builds the BaseViewModel that the Birch and Clover
 * constructors take, so those two depend on what its providers supply. DahliaPresenterFactory
 * hands out the concrete implementation, not its interface.
 */
package base

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class BaseViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val applicationProvider: Provider<android.app.Application>,
    private val firebaseMessagingProvider: Provider<com.google.firebase.messaging.FirebaseMessaging>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<base.BaseViewModel> {
    /**
     * Passes the values in the constructor's order: data manager, schedulers, Application,
     * FirebaseMessaging, disposables.
     */
    override fun get(): base.BaseViewModel = base.BaseViewModel(dataManagerProvider.get(), schedulerProviderProvider.get(), applicationProvider.get(), firebaseMessagingProvider.get(), compositeDisposableProvider.get())

    /**
     * Lets Java callers reach create() without going through the companion.
     */
    companion object {
        // Only stores the providers, so nothing is built until get() is called.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, applicationProvider: Provider<android.app.Application>, firebaseMessagingProvider: Provider<com.google.firebase.messaging.FirebaseMessaging>, compositeDisposableProvider: Provider<CompositeDisposable>): BaseViewModelFactory = BaseViewModelFactory(dataManagerProvider, schedulerProviderProvider, applicationProvider, firebaseMessagingProvider, compositeDisposableProvider)
    }
}

class BirchViewModelFactory(
    private val baseViewModelProvider: Provider<base.BaseViewModel>,
    private val applicationProvider: Provider<android.app.Application>,
    private val dataManagerProvider: Provider<DataManager>
) : Provider<base.BirchViewModel> {
    /**
     * The BaseViewModel goes first here, unlike in the other view models that take one.
     */
    override fun get(): base.BirchViewModel = base.BirchViewModel(baseViewModelProvider.get(), applicationProvider.get(), dataManagerProvider.get())

    /**
     * Lets Java callers reach create() without going through the companion.
     */
    companion object {
        // The parameter order matches get()'s use of the fields, so swapping two same-typed
        // providers would go unnoticed only if their types matched.
        @JvmStatic
        fun create(baseViewModelProvider: Provider<base.BaseViewModel>, applicationProvider: Provider<android.app.Application>, dataManagerProvider: Provider<DataManager>): BirchViewModelFactory = BirchViewModelFactory(baseViewModelProvider, applicationProvider, dataManagerProvider)
    }
}

class CloverViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<base.CloverViewModel> {
    /**
     * Data manager first, then BaseViewModel, matching CloverViewModel's constructor.
     */
    override fun get(): base.CloverViewModel = base.CloverViewModel(dataManagerProvider.get(), baseViewModelProvider.get())

    /**
     * Lets Java callers reach create() without going through the companion.
     */
    companion object {
        // Only stores the two providers.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, baseViewModelProvider: Provider<base.BaseViewModel>): CloverViewModelFactory = CloverViewModelFactory(dataManagerProvider, baseViewModelProvider)
    }
}

class DahliaPresenterFactory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<base.DahliaPresenterImpl<V>> {
    /**
     * Returns a new DahliaPresenterImpl on every call, typed as the implementation.
     */
    override fun get(): base.DahliaPresenterImpl<V> = base.DahliaPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    /**
     * Lets Java callers reach create() without going through the companion.
     */
    companion object {
        // V is chosen by the caller and has no bound, like the presenter's.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): DahliaPresenterFactory<V> = DahliaPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
