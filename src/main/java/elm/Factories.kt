/*
 * Builds ElmViewModel and FernViewModel from providers. Each create call stores the providers, and
 * each get reads every provider and calls the view model's constructor. The argument order in get
 * follows each constructor, and that order differs between the two classes.
 */
package elm

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class ElmViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val daisyManagerProvider: Provider<daisy.DaisyManager>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<elm.ElmViewModel> {
    /**
     * Constructs a fresh ElmViewModel directly on every call; nothing here keeps one instance
     * across calls.
     */
    override fun get(): elm.ElmViewModel = elm.ElmViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), daisyManagerProvider.get(), baseViewModelProvider.get())

    companion object {
        // The provider order in create mirrors ElmViewModel's constructor, so the parameters line
        // up one to one.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, daisyManagerProvider: Provider<daisy.DaisyManager>, baseViewModelProvider: Provider<base.BaseViewModel>): ElmViewModelFactory = ElmViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, daisyManagerProvider, baseViewModelProvider)
    }
}

/**
 * Takes six providers, including the Application, in the order FernViewModel's constructor
 * declares them.
 */
class FernViewModelFactory(
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>,
    private val applicationProvider: Provider<android.app.Application>,
    private val dataManagerProvider: Provider<DataManager>,
    private val birchViewModelProvider: Provider<base.BirchViewModel>
) : Provider<elm.FernViewModel> {
    /**
     * Providers of different types cannot be swapped without a compile error, but the order must
     * still match the constructor.
     */
    override fun get(): elm.FernViewModel = elm.FernViewModel(compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get(), applicationProvider.get(), dataManagerProvider.get(), birchViewModelProvider.get())

    companion object {
        // Static entry point for Java callers, taking the same argument order as the constructor
        // above.
        @JvmStatic
        fun create(compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>, applicationProvider: Provider<android.app.Application>, dataManagerProvider: Provider<DataManager>, birchViewModelProvider: Provider<base.BirchViewModel>): FernViewModelFactory = FernViewModelFactory(compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider, applicationProvider, dataManagerProvider, birchViewModelProvider)
    }
}
