package zinnia

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class ZinniaViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<base.BaseViewModel>
) : Provider<zinnia.ZinniaViewModel> {
    override fun get(): zinnia.ZinniaViewModel = zinnia.ZinniaViewModel(p0.get(), p1.get(), p2.get(), p3.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<base.BaseViewModel>): ZinniaViewModelFactory = ZinniaViewModelFactory(p0, p1, p2, p3)
    }
}

class AlderViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<base.BaseViewModel>
) : Provider<zinnia.AlderViewModel> {
    override fun get(): zinnia.AlderViewModel = zinnia.AlderViewModel(p0.get(), p1.get(), p2.get(), p3.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<base.BaseViewModel>): AlderViewModelFactory = AlderViewModelFactory(p0, p1, p2, p3)
    }
}

class AsterViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<base.BaseViewModel>
) : Provider<zinnia.AsterViewModel> {
    override fun get(): zinnia.AsterViewModel = zinnia.AsterViewModel(p0.get(), p1.get(), p2.get(), p3.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<base.BaseViewModel>): AsterViewModelFactory = AsterViewModelFactory(p0, p1, p2, p3)
    }
}
