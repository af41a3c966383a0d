package app.grading

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class GradingPresenterImpl_Factory<V : GradingView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<app.grading.GradingPresenterImpl<V>> {
    override fun get(): app.grading.GradingPresenterImpl<V> = app.grading.GradingPresenterImpl(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : GradingView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): GradingPresenterImpl_Factory<V> = GradingPresenterImpl_Factory(p0, p1, p2)
    }
}
