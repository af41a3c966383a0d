package elm

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class ElmViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<daisy.DaisyManager>,
    private val p4: Provider<base.BaseViewModel>
) : Provider<elm.ElmViewModel> {
    override fun get(): elm.ElmViewModel = elm.ElmViewModel(p0.get(), p1.get(), p2.get(), p3.get(), p4.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<daisy.DaisyManager>, p4: Provider<base.BaseViewModel>): ElmViewModelFactory = ElmViewModelFactory(p0, p1, p2, p3, p4)
    }
}

class FernViewModelFactory(
    private val p0: Provider<CompositeDisposable>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<base.BaseViewModel>,
    private val p3: Provider<android.app.Application>,
    private val p4: Provider<DataManager>,
    private val p5: Provider<base.BirchViewModel>
) : Provider<elm.FernViewModel> {
    override fun get(): elm.FernViewModel = elm.FernViewModel(p0.get(), p1.get(), p2.get(), p3.get(), p4.get(), p5.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<CompositeDisposable>, p1: Provider<SchedulerProvider>, p2: Provider<base.BaseViewModel>, p3: Provider<android.app.Application>, p4: Provider<DataManager>, p5: Provider<base.BirchViewModel>): FernViewModelFactory = FernViewModelFactory(p0, p1, p2, p3, p4, p5)
    }
}
