package base

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class BaseViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<android.app.Application>,
    private val p3: Provider<com.google.firebase.messaging.FirebaseMessaging>,
    private val p4: Provider<CompositeDisposable>
) : Provider<base.BaseViewModel> {
    override fun get(): base.BaseViewModel = base.BaseViewModel(p0.get(), p1.get(), p2.get(), p3.get(), p4.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<android.app.Application>, p3: Provider<com.google.firebase.messaging.FirebaseMessaging>, p4: Provider<CompositeDisposable>): BaseViewModelFactory = BaseViewModelFactory(p0, p1, p2, p3, p4)
    }
}

class BirchViewModelFactory(
    private val p0: Provider<base.BaseViewModel>,
    private val p1: Provider<android.app.Application>,
    private val p2: Provider<DataManager>
) : Provider<base.BirchViewModel> {
    override fun get(): base.BirchViewModel = base.BirchViewModel(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<base.BaseViewModel>, p1: Provider<android.app.Application>, p2: Provider<DataManager>): BirchViewModelFactory = BirchViewModelFactory(p0, p1, p2)
    }
}

class CloverViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<base.BaseViewModel>
) : Provider<base.CloverViewModel> {
    override fun get(): base.CloverViewModel = base.CloverViewModel(p0.get(), p1.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<base.BaseViewModel>): CloverViewModelFactory = CloverViewModelFactory(p0, p1)
    }
}

class DahliaPresenterFactory<V>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<base.DahliaPresenterImpl<V>> {
    override fun get(): base.DahliaPresenterImpl<V> = base.DahliaPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): DahliaPresenterFactory<V> = DahliaPresenterFactory(p0, p1, p2)
    }
}
