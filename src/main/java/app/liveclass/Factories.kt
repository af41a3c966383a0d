package app.liveclass

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class GlobalFolderViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<BaseCallbacks>,
    private val p4: Provider<android.app.Application>
) : Provider<app.liveclass.GlobalFolderViewModel> {
    override fun get(): app.liveclass.GlobalFolderViewModel = app.liveclass.GlobalFolderViewModel(p0.get(), p1.get(), p2.get(), p3.get(), p4.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<BaseCallbacks>, p4: Provider<android.app.Application>): GlobalFolderViewModelFactory = GlobalFolderViewModelFactory(p0, p1, p2, p3, p4)
    }
}

class LiveCourseListViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<BaseCallbacks>
) : Provider<app.liveclass.LiveCourseListViewModel> {
    override fun get(): app.liveclass.LiveCourseListViewModel = app.liveclass.LiveCourseListViewModel(p0.get(), p1.get(), p2.get(), p3.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<BaseCallbacks>): LiveCourseListViewModelFactory = LiveCourseListViewModelFactory(p0, p1, p2, p3)
    }
}
