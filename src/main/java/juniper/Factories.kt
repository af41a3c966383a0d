/*
 * Builds the four juniper view models. Each factory stores four providers, and each get() reads
 * one value from each, in the order data manager, disposables, scheduler provider, base view
 * model, then constructs a new view model. The four factories differ only in the type they return.
 * A change to one constructor's parameter order must therefore be made in that factory's get() as
 * well.
 */
package juniper

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class JuniperViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<juniper.JuniperViewModel> {
    /**
     * Nothing is cached: every get() returns a fresh JuniperViewModel built from whatever the
     * providers return at that moment.
     */
    override fun get(): juniper.JuniperViewModel = juniper.JuniperViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        // JvmStatic makes create() a static method on the factory class for Java callers. It only
        // stores the providers.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): JuniperViewModelFactory = JuniperViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}

/**
 * Same shape as JuniperViewModelFactory, but get() builds a KaleViewModel.
 */
class KaleViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<juniper.KaleViewModel> {
    /**
     * Providers are read left to right, so the data manager is obtained first.
     */
    override fun get(): juniper.KaleViewModel = juniper.KaleViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): KaleViewModelFactory = KaleViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}

/**
 * Builds LarchViewModel. It is declared before LaurelViewModelFactory, but the order in the file
 * has no effect.
 */
class LarchViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<juniper.LarchViewModel> {
    /**
     * Each call reads all four providers again, so a provider that returns new objects yields new
     * dependencies each time.
     */
    override fun get(): juniper.LarchViewModel = juniper.LarchViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): LarchViewModelFactory = LarchViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}

/**
 * Builds LaurelViewModel the same way.
 */
class LaurelViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<juniper.LaurelViewModel> {
    /**
     * Argument positions must match LaurelViewModel's constructor, which takes the same four types
     * as the others.
     */
    override fun get(): juniper.LaurelViewModel = juniper.LaurelViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        // create() does no work beyond storing the providers. Nothing is read until get() runs.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): LaurelViewModelFactory = LaurelViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}
