/*
 * Builds LinkStudentPresenterImpl for the DI component. create() keeps the data manager, scheduler
 * and disposable providers. Each get() takes one value from each provider and passes them, in that
 * order, to the presenter's constructor.
 */
package co.valmera.app.ui.parent.linkstudent

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class LinkStudentPresenterImpl_Factory<V : linkstudent.LinkStudentView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.parent.linkstudent.LinkStudentPresenterImpl<V>> {
    /**
     * Every call makes a new presenter. Whether the parts inside are shared between presenters
     * depends on the scope of the providers passed in.
     */
    override fun get(): co.valmera.app.ui.parent.linkstudent.LinkStudentPresenterImpl<V> = co.valmera.app.ui.parent.linkstudent.LinkStudentPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic lets Java callers reach create() on the class itself.
        @JvmStatic
        fun <V : linkstudent.LinkStudentView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): LinkStudentPresenterImpl_Factory<V> = LinkStudentPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
