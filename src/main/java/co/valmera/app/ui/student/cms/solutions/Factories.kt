package co.valmera.app.ui.student.cms.solutions

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SolutionsPresenterImpl_Factory<V : solutions.SolutionsView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.student.cms.solutions.SolutionsPresenterImpl<V>> {
    override fun get(): co.valmera.app.ui.student.cms.solutions.SolutionsPresenterImpl<V> = co.valmera.app.ui.student.cms.solutions.SolutionsPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : solutions.SolutionsView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): SolutionsPresenterImpl_Factory<V> = SolutionsPresenterImpl_Factory(p0, p1, p2)
    }
}
