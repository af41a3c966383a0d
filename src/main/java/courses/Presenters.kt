package courses

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// The profile's courses tab: view, presenter and the implementation the DI module binds.
interface CoursesView : MvpView

interface CoursesPresenter<V : CoursesView> : MvpPresenter<V>

class CoursesPresenterImpl<V : CoursesView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CoursesPresenter<V>

open class CoursesViewModel : androidx.lifecycle.ViewModel()
