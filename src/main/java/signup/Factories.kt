package signup

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SignupViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<base.BaseViewModel>
) : Provider<signup.SignupViewModel> {
    override fun get(): signup.SignupViewModel = signup.SignupViewModel(p0.get(), p1.get(), p2.get(), p3.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<base.BaseViewModel>): SignupViewModelFactory = SignupViewModelFactory(p0, p1, p2, p3)
    }
}

class SignupPresenterFactory<V : app.di.signup.SignupMvpView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.common.signup.SignupPresenterImpl<V>> {
    override fun get(): co.valmera.app.ui.common.signup.SignupPresenterImpl<V> = co.valmera.app.ui.common.signup.SignupPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : app.di.signup.SignupMvpView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): SignupPresenterFactory<V> = SignupPresenterFactory(p0, p1, p2)
    }
}

class SignupPresenterImpl_Factory<V : app.di.signup.SignupMvpView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.common.signup.SignupPresenterImpl<V>> {
    override fun get(): co.valmera.app.ui.common.signup.SignupPresenterImpl<V> = co.valmera.app.ui.common.signup.SignupPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : app.di.signup.SignupMvpView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): SignupPresenterImpl_Factory<V> = SignupPresenterImpl_Factory(p0, p1, p2)
    }
}
