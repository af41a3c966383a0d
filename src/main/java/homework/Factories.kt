package homework

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class HomeworkPresenterImpl_Factory<V>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<homework.HomeworkPresenterImpl<V>> {
    override fun get(): homework.HomeworkPresenterImpl<V> = homework.HomeworkPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): HomeworkPresenterImpl_Factory<V> = HomeworkPresenterImpl_Factory(p0, p1, p2)
    }
}

class HomeworkViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<co.valmera.app.ui.base.BaseCallbacks>
) : Provider<homework.HomeworkViewModel> {
    override fun get(): homework.HomeworkViewModel = homework.HomeworkViewModel(p0.get(), p1.get(), p2.get(), p3.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<co.valmera.app.ui.base.BaseCallbacks>): HomeworkViewModelFactory = HomeworkViewModelFactory(p0, p1, p2, p3)
    }
}
