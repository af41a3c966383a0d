package app.ui.courseplan

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CoursePlanPresenterFactory<V : CoursePlanView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<app.ui.courseplan.CoursePlanPresenter<V>> {
    override fun get(): app.ui.courseplan.CoursePlanPresenter<V> = app.ui.courseplan.CoursePlanPresenter<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : CoursePlanView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): CoursePlanPresenterFactory<V> = CoursePlanPresenterFactory(p0, p1, p2)
    }
}
