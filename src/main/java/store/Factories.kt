package store

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class StorePresenterImpl_Factory<V>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<store.StorePresenterImpl<V>> {
    override fun get(): store.StorePresenterImpl<V> = store.StorePresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): StorePresenterImpl_Factory<V> = StorePresenterImpl_Factory(p0, p1, p2)
    }
}

class StoreItemPresenterImpl_Factory<V>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<store.StoreItemPresenterImpl<V>> {
    override fun get(): store.StoreItemPresenterImpl<V> = store.StoreItemPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): StoreItemPresenterImpl_Factory<V> = StoreItemPresenterImpl_Factory(p0, p1, p2)
    }
}
