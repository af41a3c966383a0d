/*
 * Fetches the options of one filter type and hands the list to the view. Loading is shown for the
 * length of the request, and errors are passed to BasePresenter's handler.
 */
package allfilters

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** Loads every option of one store filter for the "see all" list. */
interface AllFiltersPresenter<V : AllFiltersView> : MvpPresenter<V> {
    fun loadFilters(typeId: Int)
}

class AllFiltersPresenterImpl<V : AllFiltersView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AllFiltersPresenter<V> {

    override fun loadFilters(typeId: Int) {
        mvpView?.showLoading()
        // Adding the subscription to the shared container lets disposing it cancel a pending
        // request; the access token is read when the call is made.
        compositeDisposable.add(
            dataManager.getCourseFilterOptions(dataManager.getAccessToken(), typeId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The view may detach before the response arrives, so results and errors are
                    // dropped then; hideLoading is called on both paths.
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    mvpView.showFilters(it.data.list)
                }) {
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // A throwable other than RetrofitException reaches the handler as null.
                    handleApiError(it as? RetrofitException, null, "API_COURSE_FILTERS")
                }
        )
    }
}

interface AllFiltersView : MvpView {
    fun showFilters(filters: ArrayList<NameId>)
}
