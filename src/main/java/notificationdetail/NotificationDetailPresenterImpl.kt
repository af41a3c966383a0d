/*
 * Runs the delete request on the io scheduler and reports on the ui scheduler, hiding the loading
 * state on both outcomes. A failure goes to handleApiError with a bundle holding the id and the
 * delete tag. onRetry reads both back and sends the same delete again.
 */
package notificationdetail

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** Deletes the shown notification; a failed delete offers a retry that repeats it. */
class NotificationDetailPresenterImpl<V : NotificationDetailView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationDetailPresenter<V> {

    override fun deleteNotification(notificationId: String?) {
        // The attached view shows loading before the request starts. Both result paths below hide
        // it again, so the two calls stay paired.
        mvpView?.showLoading()
        compositeDisposable.add(
            dataManager.deleteNotification(dataManager.accessToken, notificationId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    mvpView?.hideLoading()
                    mvpView?.onNotificationDeleted()
                }, { e ->
                    mvpView?.hideLoading()
                    // Only a RetrofitException is passed on as such; any other error reaches
                    // handleApiError as null.
                    handleApiError(e as? RetrofitException, Bundle().apply { putString(ARG_ID, notificationId) }, TAG_DELETE)
                })
        )
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        // Ignores any other tag and a null bundle, so only a failed delete is repeated, with the
        // id that failed.
        if (tag == TAG_DELETE && bundle != null) deleteNotification(bundle.getString(ARG_ID))
    }

    companion object {
        private const val TAG_DELETE = "DELETE_NOTIFICATION"
        private const val ARG_ID = "notificationId"
    }
}
