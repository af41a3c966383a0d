/*
 * Builds PoppyViewModel, PrimroseViewModel and QuinceViewModel on demand, one factory for each,
 * all of the same shape. create() only keeps the four providers. get() asks each provider for a
 * value and calls the ViewModel constructor, so every get() yields a new instance. Nothing is
 * checked or cached here: a provider that throws makes the get() call that needs it throw.
 */
package poppy

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class PoppyViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<poppy.PoppyViewModel> {
    /**
     * Arguments follow the constructor order. The four parameter types all differ, so passing
     * providers in the wrong order would not compile.
     */
    override fun get(): poppy.PoppyViewModel = poppy.PoppyViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        // @JvmStatic makes create() callable from Java as PoppyViewModelFactory.create(...), the
        // form generated factories are called in.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): PoppyViewModelFactory = PoppyViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}

/**
 * Takes the same four providers as PoppyViewModelFactory; only the type it builds differs.
 */
class PrimroseViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<poppy.PrimroseViewModel> {
    /**
     * Each call makes a separate PrimroseViewModel.
     */
    override fun get(): poppy.PrimroseViewModel = poppy.PrimroseViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): PrimroseViewModelFactory = PrimroseViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}

/**
 * Differs from the two factories above only in building QuinceViewModel.
 */
class QuinceViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<poppy.QuinceViewModel> {
    /**
     * Each provider's get() runs once per ViewModel built, so one call here makes four provider
     * calls.
     */
    override fun get(): poppy.QuinceViewModel = poppy.QuinceViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        // Static on the JVM for Java callers, like the other create() methods.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): QuinceViewModelFactory = QuinceViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}
