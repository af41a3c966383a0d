/*
 * Builds homework attachment presenters. The factory stores three providers, and every get() asks
 * each one for a value and constructs a new presenter from them.
 */
package homework2

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class HomeworkAttachmentPresenterImpl_Factory<V : HomeworkAttachmentView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<homework2.HomeworkAttachmentPresenterImpl<V>> {
    /**
     * The presenter's type argument is inferred from the declared return type, so V stays bound to
     * HomeworkAttachmentView here.
     */
    override fun get(): homework2.HomeworkAttachmentPresenterImpl<V> = homework2.HomeworkAttachmentPresenterImpl(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // The bound on V is repeated because a companion function cannot use the class's own type
        // parameter.
        @JvmStatic
        fun <V : HomeworkAttachmentView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): HomeworkAttachmentPresenterImpl_Factory<V> = HomeworkAttachmentPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
