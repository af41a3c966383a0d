package guide

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class GuidePresenterImpl_Factory<V>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<guide.GuidePresenterImpl<V>> {
    override fun get(): guide.GuidePresenterImpl<V> = guide.GuidePresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): GuidePresenterImpl_Factory<V> = GuidePresenterImpl_Factory(p0, p1, p2)
    }
}

class GuideDetailPresenterImpl_Factory<V>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<guide.GuideDetailPresenterImpl<V>> {
    override fun get(): guide.GuideDetailPresenterImpl<V> = guide.GuideDetailPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): GuideDetailPresenterImpl_Factory<V> = GuideDetailPresenterImpl_Factory(p0, p1, p2)
    }
}
