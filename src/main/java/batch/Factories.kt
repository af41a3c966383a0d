package batch

import android.app.Application
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class BatchViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<CompositeDisposable>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<BaseCallbacks>,
    private val p4: Provider<Application>
) : Provider<batch.BatchViewModel> {
    override fun get(): batch.BatchViewModel = batch.BatchViewModel(p0.get(), p1.get(), p2.get(), p3.get(), p4.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<CompositeDisposable>, p2: Provider<SchedulerProvider>, p3: Provider<BaseCallbacks>, p4: Provider<Application>): BatchViewModelFactory = BatchViewModelFactory(p0, p1, p2, p3, p4)
    }
}
