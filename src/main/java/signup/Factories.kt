/*
 * Holds provider classes that build the signup view model and the signup presenter. Each class
 * keeps the dependency providers it is given and calls them only inside get(), so every get() asks
 * each provider once and constructs a new instance. create() is a static forwarder to the
 * constructor and calls none of the providers.
 */
package signup

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SignupViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<signup.SignupViewModel> {
    /**
     * Argument order follows the SignupViewModel constructor: DataManager, CompositeDisposable,
     * SchedulerProvider, BaseViewModel. Swapping the two middle providers would not compile,
     * because their types differ.
     */
    override fun get(): signup.SignupViewModel = signup.SignupViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        // @JvmStatic lets Java callers write SignupViewModelFactory.create(...) without going
        // through Companion.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): SignupViewModelFactory = SignupViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}

/**
 * The caller of create fixes V, and get() returns a SignupPresenterImpl typed to that same V.
 */
class SignupPresenterFactory<V : app.di.signup.SignupMvpView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.common.signup.SignupPresenterImpl<V>> {
    /**
     * The order here is DataManager, SchedulerProvider, CompositeDisposable, which matches the
     * presenter's constructor rather than the view model's.
     */
    override fun get(): co.valmera.app.ui.common.signup.SignupPresenterImpl<V> = co.valmera.app.ui.common.signup.SignupPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // create only stores the providers; none of them is called until get() runs.
        @JvmStatic
        fun <V : app.di.signup.SignupMvpView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): SignupPresenterFactory<V> = SignupPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}

class SignupPresenterImpl_Factory<V : app.di.signup.SignupMvpView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.common.signup.SignupPresenterImpl<V>> {
    /**
     * Builds a fresh presenter on each call; its dependencies are shared only if the providers
     * return the same objects.
     */
    override fun get(): co.valmera.app.ui.common.signup.SignupPresenterImpl<V> = co.valmera.app.ui.common.signup.SignupPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V : app.di.signup.SignupMvpView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): SignupPresenterImpl_Factory<V> = SignupPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
