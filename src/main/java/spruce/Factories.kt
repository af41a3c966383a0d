package spruce

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SpruceViewModelFactory(
    private val p0: Provider<android.app.Application>,
    private val p1: Provider<DataManager>,
    private val p2: Provider<CompositeDisposable>,
    private val p3: Provider<SchedulerProvider>,
    private val p4: Provider<base.BaseViewModel>
) : Provider<spruce.SpruceViewModel> {
    override fun get(): spruce.SpruceViewModel = spruce.SpruceViewModel(p0.get(), p1.get(), p2.get(), p3.get(), p4.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<android.app.Application>, p1: Provider<DataManager>, p2: Provider<CompositeDisposable>, p3: Provider<SchedulerProvider>, p4: Provider<base.BaseViewModel>): SpruceViewModelFactory = SpruceViewModelFactory(p0, p1, p2, p3, p4)
    }
}

class SorrelViewModelFactory(
    private val p0: Provider<android.app.Application>,
    private val p1: Provider<DataManager>,
    private val p2: Provider<base.BaseViewModel>
) : Provider<spruce.SorrelViewModel> {
    override fun get(): spruce.SorrelViewModel = spruce.SorrelViewModel(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<android.app.Application>, p1: Provider<DataManager>, p2: Provider<base.BaseViewModel>): SorrelViewModelFactory = SorrelViewModelFactory(p0, p1, p2)
    }
}

class TansyViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<base.BaseViewModel>
) : Provider<spruce.TansyViewModel> {
    override fun get(): spruce.TansyViewModel = spruce.TansyViewModel(p0.get(), p1.get(), p2.get(), p3.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<base.BaseViewModel>): TansyViewModelFactory = TansyViewModelFactory(p0, p1, p2, p3)
    }
}

class ThymeViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<base.BaseViewModel>
) : Provider<spruce.ThymeViewModel> {
    override fun get(): spruce.ThymeViewModel = spruce.ThymeViewModel(p0.get(), p1.get(), p2.get(), p3.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<base.BaseViewModel>): ThymeViewModelFactory = ThymeViewModelFactory(p0, p1, p2, p3)
    }
}
