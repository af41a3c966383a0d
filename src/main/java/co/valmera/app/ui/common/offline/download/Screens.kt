package co.valmera.app.ui.common.offline.download

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class OfflineDownloadFilesActivity : BaseActivity() {
    @JvmField var presenter: offlinedownload.OfflineDownloadPresenter<offlinedownload.OfflineDownloadView>? = null
}
