package recipients

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class RecipientsPresenterImpl_Factory<V : recipients.RecipientsView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<recipients.RecipientsPresenterImpl<V>> {
    override fun get(): recipients.RecipientsPresenterImpl<V> = recipients.RecipientsPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : recipients.RecipientsView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): RecipientsPresenterImpl_Factory<V> = RecipientsPresenterImpl_Factory(p0, p1, p2)
    }
}
