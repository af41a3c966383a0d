package payments

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// The profile's payments tab: view, presenter and the implementation the DI module binds.
interface PaymentsView : MvpView

interface PaymentsPresenter<V : PaymentsView> : MvpPresenter<V>

class PaymentsPresenterImpl<V : PaymentsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PaymentsPresenter<V>

open class PaymentRepository : androidx.lifecycle.ViewModel()
