/*
 * Builds the three zinnia view models from providers, with one factory class for each. Every
 * factory works in the same two steps: the static create() stores four providers, and get() pulls
 * one value from each and passes them to the view model's constructor. Each get() therefore yields
 * a new instance. The classes differ only in the type they construct, so a change to the shared
 * constructor must be made in all three.
 */
package zinnia

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class ZinniaViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<zinnia.ZinniaViewModel> {
    /**
     * Pulls the four dependencies in constructor order on every call; the result is never kept.
     */
    override fun get(): zinnia.ZinniaViewModel = zinnia.ZinniaViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        // JvmStatic exposes create() to Java callers as a plain static method, without going
        // through Companion.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): ZinniaViewModelFactory = ZinniaViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}

/**
 * The same shape as ZinniaViewModelFactory, building AlderViewModel.
 */
class AlderViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<zinnia.AlderViewModel> {
    /**
     * Constructs a new AlderViewModel on every call; nothing is cached.
     */
    override fun get(): zinnia.AlderViewModel = zinnia.AlderViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): AlderViewModelFactory = AlderViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}

/**
 * The same shape again, building AsterViewModel.
 */
class AsterViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<zinnia.AsterViewModel> {
    /**
     * Constructs a new AsterViewModel on every call from freshly pulled dependencies.
     */
    override fun get(): zinnia.AsterViewModel = zinnia.AsterViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): AsterViewModelFactory = AsterViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}
