package homework2

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class HomeworkAttachmentPresenterImpl_Factory<V : HomeworkAttachmentView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<homework2.HomeworkAttachmentPresenterImpl<V>> {
    override fun get(): homework2.HomeworkAttachmentPresenterImpl<V> = homework2.HomeworkAttachmentPresenterImpl(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : HomeworkAttachmentView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): HomeworkAttachmentPresenterImpl_Factory<V> = HomeworkAttachmentPresenterImpl_Factory(p0, p1, p2)
    }
}
