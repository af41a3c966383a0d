/*
 * Calls FreeResourcesPresenter's string helpers and its per-file download counter directly, with
 * no view attached, using the data manager of a connected Backend.
 */
package co.valmera.app

import co.valmera.app.utils.SchedulerProvider
import freeresources.FreeResourcesPresenter
import freeresources.FreeResourcesView
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FreeResourcesTest {

    @Test
    fun freeResourcesCountDownloadsAndBlurThumbnails() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        val presenter = FreeResourcesPresenter<FreeResourcesView>(dataManager, SchedulerProvider(), CompositeDisposable())

        // The thumbnail URL has a segment for a 300 by 300 size with blur strength 500 inserted
        // right after the upload part, ahead of the version segment.
        assertEquals("https://cdn.test/upload/w_300,h_300,e_blur:500/v1/a.pdf",
            presenter.getThumbnailUrl("https://cdn.test/upload/v1/a.pdf"))
        // The file name is taken after the last slash, and the extension keeps its leading dot.
        assertEquals("a.pdf", presenter.getFileName("https://cdn.test/upload/v1/a.pdf"))
        assertEquals(".pdf", presenter.getFileExtension("v1/a.pdf"))

        // Counts start at 0 for a name never seen and are kept per name: two increments of one
        // file give 2, while another file stays at 0.
        assertEquals(0, presenter.getDownloadCount("a.pdf"))
        presenter.incrementDownloadCount("a.pdf")
        presenter.incrementDownloadCount("a.pdf")
        assertEquals(2, presenter.getDownloadCount("a.pdf"))
        assertEquals(0, presenter.getDownloadCount("b.pdf"))
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
