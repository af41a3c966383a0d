package juniper

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class JuniperViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<base.BaseViewModel>
) : Provider<juniper.JuniperViewModel> {
    override fun get(): juniper.JuniperViewModel = juniper.JuniperViewModel(p0.get(), p1.get(), p2.get(), p3.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<base.BaseViewModel>): JuniperViewModelFactory = JuniperViewModelFactory(p0, p1, p2, p3)
    }
}

class KaleViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<base.BaseViewModel>
) : Provider<juniper.KaleViewModel> {
    override fun get(): juniper.KaleViewModel = juniper.KaleViewModel(p0.get(), p1.get(), p2.get(), p3.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<base.BaseViewModel>): KaleViewModelFactory = KaleViewModelFactory(p0, p1, p2, p3)
    }
}

class LarchViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<base.BaseViewModel>
) : Provider<juniper.LarchViewModel> {
    override fun get(): juniper.LarchViewModel = juniper.LarchViewModel(p0.get(), p1.get(), p2.get(), p3.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<base.BaseViewModel>): LarchViewModelFactory = LarchViewModelFactory(p0, p1, p2, p3)
    }
}

class LaurelViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<base.BaseViewModel>
) : Provider<juniper.LaurelViewModel> {
    override fun get(): juniper.LaurelViewModel = juniper.LaurelViewModel(p0.get(), p1.get(), p2.get(), p3.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<base.BaseViewModel>): LaurelViewModelFactory = LaurelViewModelFactory(p0, p1, p2, p3)
    }
}
