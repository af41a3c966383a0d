/*
 * Declares a presenter interface, a view interface and an injectable implementation whose
 * behaviour all comes from BasePresenter.
 */
package questionbank

import app.mvp.MvpPresenter
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.mvp.MvpView

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface QuestionBankPresenter<V> : MvpPresenter<V>

/**
 * Its three constructor values go unchanged to BasePresenter.
 */
class QuestionBankPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), QuestionBankPresenter<V>

interface QuestionBankView : MvpView
