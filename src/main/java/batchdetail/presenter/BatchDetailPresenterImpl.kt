/*
 * Submits a batch code to the server and shows the result on the attached view. loadBatch shows
 * loading, then sends the code with the stored access token through DataManager. The request runs
 * on the io scheduler and its result comes back on the ui scheduler. The subscription is held in
 * the shared compositeDisposable. Both handlers return early when no view is attached, so a late
 * reply does not touch a view that has gone.
 */
package batchdetail.presenter

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.data.DataManager
import javax.inject.Inject
import co.valmera.app.utils.SchedulerProvider

class BatchDetailPresenterImpl<V : BatchDetailView> @Inject constructor(dataManager: DataManager,
                                                                        schedulerProvider: SchedulerProvider, compositeDisposable: io.reactivex.disposables.CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchDetailPresenter<V> {

    /**
     * Loading is shown before the request starts; each handler below hides it again, unless the
     * view has detached by then.
     */
    override fun loadBatch(batchCode: String) {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.submitBatchCode(dataManager.getAccessToken(), batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ baseResponseModel -> handleSuccess(baseResponseModel) }, { e -> handleError(e) })
        )
    }

    private fun handleSuccess(baseResponse: BaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        // A null message is passed on success, so the view gets the same callback whether the
        // request worked or failed.
        mvpView.showError(null)
    }

    private fun handleError(throwable: Throwable) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        val retrofitException = throwable as? RetrofitException
        // A generic text is used when the failure is not a RetrofitException, or when
        // getErrorMessage returns null.
        val error = retrofitException?.getErrorMessage() ?: "Some error occurred"
        mvpView.showError(error)
    }
}
