package co.valmera.app.ui.tutor.enquiry.list.filter

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class EnquiryFilterActivity : BaseActivity()

// The enquiry filter's presenter: clears the view's filters on reset; the filter lists come with
// the enquiry screens.
class EnquiryFilterPresenterImpl<V : app.di.enquiry.EnquiryFilterView> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    app.di.enquiry.EnquiryFilterPresenter<V> {
    override fun onCreate() {}
    override fun resetFilter() { mvpView?.clearFilters() }
    override fun applyFilter() {}
    override fun onDestroy() { onDetach() }
}
