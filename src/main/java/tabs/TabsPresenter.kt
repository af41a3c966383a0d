/*
 * Loads the store tabs for a TabsView: fetchTabs shows progress, requests the tabs with the access
 * token on the io scheduler, and on either result dismisses progress only while the view is still
 * attached. A failure with status 406 shows the server's message. Any other failure goes to
 * handleApiError tagged API_FETCH_TABS, so onRetry can call fetchTabs again.
 */
package tabs

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.jwplayer.HelpVideoData
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Inject

class TabsPresenter<V : TabsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TabsPresenterContract<V> {
    companion object {
        private const val API_FETCH_TABS = "API_FETCH_TABS"
    }

    override fun fetchTabs() {
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.getTabs(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ tabsListModel ->
                    if (!isViewAttached) return@subscribe
                    with(mvpView) {
                        dismissProgress()
                        showTabs(tabsListModel.tabsData.tabs)
                    }
                }) { throwable ->
                    if (!isViewAttached) return@subscribe
                    with(mvpView) {
                        dismissProgress()
                        val error = throwable as? RetrofitException
                        // error is non-null inside this branch, because a failed cast leaves
                        // statusCode null, which never equals 406.
                        if (error?.statusCode == 406)
                            showMessage(error.errorMessage)
                        else
                            handleApiError(error, null, API_FETCH_TABS)
                    }
                })
    }

    /**
     * Reports the session flag kept by BasePresenter.
     */
    override fun canHitApi(): Boolean = isSessionActive

    override fun getHelpVideo(): ArrayList<HelpVideoData>? = dataManager.helpVideos

    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_FETCH_TABS -> fetchTabs()
        }
    }
}
