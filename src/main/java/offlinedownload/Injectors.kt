/*
 * Both download activities get the same presenter type, an OfflineDownloadPresenter for the plain
 * OfflineDownloadView, each through its own injector that only assigns the presenter field.
 */
package offlinedownload

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object OfflineDownloadActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.offline.download.OfflineDownloadActivity, value: offlinedownload.OfflineDownloadPresenter<offlinedownload.OfflineDownloadView>) {
        instance.presenter = value
    }
}

/**
 * The same assignment, for the files activity's presenter field.
 */
object OfflineDownloadFilesActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.offline.download.OfflineDownloadFilesActivity, value: offlinedownload.OfflineDownloadPresenter<offlinedownload.OfflineDownloadView>) {
        instance.presenter = value
    }
}
