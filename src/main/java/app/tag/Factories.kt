package app.tag

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class AddTagPresenterFactory<V : AddTagView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<AddTagPresenter<V>> {
    override fun get(): AddTagPresenter<V> = AddTagPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : AddTagView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): AddTagPresenterFactory<V> = AddTagPresenterFactory(p0, p1, p2)
    }
}
