package question

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SingleQuesPresenterFactory<V>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<question.SingleQuesPresenter<V>> {
    override fun get(): question.SingleQuesPresenter<V> = question.SingleQuesPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): SingleQuesPresenterFactory<V> = SingleQuesPresenterFactory(p0, p1, p2)
    }
}

class QuestionPresenterImpl_Factory<V>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<question.QuestionPresenterImpl<V>> {
    override fun get(): question.QuestionPresenterImpl<V> = question.QuestionPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): QuestionPresenterImpl_Factory<V> = QuestionPresenterImpl_Factory(p0, p1, p2)
    }
}
