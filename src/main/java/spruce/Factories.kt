/*
 * Holds one provider class for each spruce view model. Each factory stores the providers it
 * receives, and its get() calls them in the target constructor's parameter order before building a
 * new model. Nothing is cached, so each get() returns a distinct instance. The companion create()
 * methods only forward to the constructors and are static for Java callers.
 */
package spruce

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SpruceViewModelFactory(
    private val applicationProvider: Provider<android.app.Application>,
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<spruce.SpruceViewModel> {
    /**
     * The order is Application, DataManager, CompositeDisposable, SchedulerProvider,
     * BaseViewModel, matching SpruceViewModel, and all five providers are called on every get().
     */
    override fun get(): spruce.SpruceViewModel = spruce.SpruceViewModel(applicationProvider.get(), dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        // The providers are stored, not called, so a binding that fails does so only when get()
        // runs.
        @JvmStatic
        fun create(applicationProvider: Provider<android.app.Application>, dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): SpruceViewModelFactory = SpruceViewModelFactory(applicationProvider, dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}

/**
 * Needs only Application, DataManager and BaseViewModel, because SorrelViewModel's constructor
 * takes no CompositeDisposable or SchedulerProvider.
 */
class SorrelViewModelFactory(
    private val applicationProvider: Provider<android.app.Application>,
    private val dataManagerProvider: Provider<DataManager>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<spruce.SorrelViewModel> {
    /**
     * Makes three provider calls per get(), in the order Application, DataManager, BaseViewModel.
     */
    override fun get(): spruce.SorrelViewModel = spruce.SorrelViewModel(applicationProvider.get(), dataManagerProvider.get(), baseViewModelProvider.get())

    companion object {
        @JvmStatic
        fun create(applicationProvider: Provider<android.app.Application>, dataManagerProvider: Provider<DataManager>, baseViewModelProvider: Provider<base.BaseViewModel>): SorrelViewModelFactory = SorrelViewModelFactory(applicationProvider, dataManagerProvider, baseViewModelProvider)
    }
}

/**
 * Takes the same four providers in the same order as ThymeViewModelFactory; only the type it
 * builds differs.
 */
class TansyViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<spruce.TansyViewModel> {
    /**
     * Unlike in the presenter factories, DataManager here comes before CompositeDisposable and
     * SchedulerProvider, because that is the order of TansyViewModel's constructor.
     */
    override fun get(): spruce.TansyViewModel = spruce.TansyViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): TansyViewModelFactory = TansyViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}

/**
 * Builds ThymeViewModel. Every get() yields a new model, whose dependencies are shared only if the
 * providers return the same objects.
 */
class ThymeViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<spruce.ThymeViewModel> {
    override fun get(): spruce.ThymeViewModel = spruce.ThymeViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        // Passes all four providers unchanged to the constructor.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): ThymeViewModelFactory = ThymeViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}
