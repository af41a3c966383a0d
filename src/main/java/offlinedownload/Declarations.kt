/*
 * The presenter reads the stored download records from the data manager on the io scheduler, keeps
 * only the completed ones and hands them to the view on the ui scheduler. The view contract has a
 * single callback that receives that filtered list.
 */
package offlinedownload

import app.mvp.MvpPresenter
import app.mvp.MvpView
import androidx.media3.exoplayer.offline.Download
import downloads.DownloadRecord

/** The offline downloads screens' presenter: the videos downloaded to this device. */
interface OfflineDownloadPresenter<V : OfflineDownloadView> : MvpPresenter<V> {
    fun loadDownloads()
}

interface OfflineDownloadView : MvpView {
    /**
     * Receives only completed records, in the order the data manager returned them.
     */
    fun showDownloads(downloads: List<DownloadRecord>)
}

class OfflineDownloadPresenterImpl<V : OfflineDownloadView> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), OfflineDownloadPresenter<V> {

    /** The stored downloads that have finished; those still queued or failed are left out. */
    override fun loadDownloads() {
        compositeDisposable.add(
            dataManager.getOfflineDownloads()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ list ->
                    if (isViewAttached) mvpView.showDownloads(list.filter { it.state == Download.STATE_COMPLETED })
                }, {})
        )
    }
}
