/*
 * Builds the two view models of this package for the DI component. Each factory keeps one provider
 * per constructor parameter. get() asks every provider for a value in constructor order and
 * returns a new view model, and the static create() only wraps the factory constructor.
 * CypressViewModelFactory differs only in its extra Application provider.
 */
package cedar

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CedarViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<cedar.CedarViewModel> {
    /**
     * The order is DataManager, CompositeDisposable, SchedulerProvider, BaseViewModel, which is
     * not the order the presenter factories use. Because the types differ, a mismatch fails to
     * compile.
     */
    override fun get(): cedar.CedarViewModel = cedar.CedarViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): CedarViewModelFactory = CedarViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}

/**
 * The Application provider comes fifth, both here and in create(), matching the fifth constructor
 * argument of CypressViewModel.
 */
class CypressViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>,
    private val applicationProvider: Provider<android.app.Application>
) : Provider<cedar.CypressViewModel> {
    /**
     * Each call asks all five providers for a value, so a new view model is built every time.
     */
    override fun get(): cedar.CypressViewModel = cedar.CypressViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get(), applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>, applicationProvider: Provider<android.app.Application>): CypressViewModelFactory = CypressViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider, applicationProvider)
    }
}
