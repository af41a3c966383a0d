package co.valmera.app.ui.tutor.attendance.viewmark

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class ViewMarkAttendancePresenterImpl_Factory<V : viewmark.ViewMarkAttendanceView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkAttendancePresenterImpl<V>> {
    override fun get(): co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkAttendancePresenterImpl<V> = co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkAttendancePresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : viewmark.ViewMarkAttendanceView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): ViewMarkAttendancePresenterImpl_Factory<V> = ViewMarkAttendancePresenterImpl_Factory(p0, p1, p2)
    }
}
