/*
 * These are providers for two live-class view models in Dagger's generated-factory shape: create()
 * stores the providers and get() builds a view model from them. GlobalFolderViewModel also takes
 * the Application, but LiveCourseListViewModel does not.
 */
package app.liveclass

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class GlobalFolderViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseCallbacksProvider: Provider<BaseCallbacks>,
    private val applicationProvider: Provider<android.app.Application>
) : Provider<app.liveclass.GlobalFolderViewModel> {
    /**
     * Each call builds a new GlobalFolderViewModel and reads every provider at that moment. The
     * arguments follow its constructor's order, with the Application last, so that order must
     * change whenever the constructor changes.
     */
    override fun get(): app.liveclass.GlobalFolderViewModel = app.liveclass.GlobalFolderViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseCallbacksProvider.get(), applicationProvider.get())

    companion object {
        // @JvmStatic lets Java code, such as a component, call create on the class itself rather
        // than through Companion.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseCallbacksProvider: Provider<BaseCallbacks>, applicationProvider: Provider<android.app.Application>): GlobalFolderViewModelFactory = GlobalFolderViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseCallbacksProvider, applicationProvider)
    }
}

/**
 * This follows the same pattern with four providers, and no Application is passed.
 */
class LiveCourseListViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseCallbacksProvider: Provider<BaseCallbacks>
) : Provider<app.liveclass.LiveCourseListViewModel> {
    /**
     * Each call makes a new instance; a dependency is shared between instances only when its
     * provider hands out the same object each time.
     */
    override fun get(): app.liveclass.LiveCourseListViewModel = app.liveclass.LiveCourseListViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseCallbacksProvider.get())

    companion object {
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseCallbacksProvider: Provider<BaseCallbacks>): LiveCourseListViewModelFactory = LiveCourseListViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseCallbacksProvider)
    }
}
