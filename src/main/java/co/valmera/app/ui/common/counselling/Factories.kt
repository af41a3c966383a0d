package co.valmera.app.ui.common.counselling

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CounsellingPresenterImpl_Factory<V : app.counselling.CounsellingCallback>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.common.counselling.CounsellingPresenterImpl<V>> {
    override fun get(): co.valmera.app.ui.common.counselling.CounsellingPresenterImpl<V> = co.valmera.app.ui.common.counselling.CounsellingPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : app.counselling.CounsellingCallback> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): CounsellingPresenterImpl_Factory<V> = CounsellingPresenterImpl_Factory(p0, p1, p2)
    }
}
