package feerecord

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class FeeRecordPresenterFactory<V : feerecord.FeeRecordView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<feerecord.FeeRecordPresenter<V>> {
    override fun get(): feerecord.FeeRecordPresenter<V> = co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : feerecord.FeeRecordView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): FeeRecordPresenterFactory<V> = FeeRecordPresenterFactory(p0, p1, p2)
    }
}
