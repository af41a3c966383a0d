/*
 * Drives EventBatchPresenterImpl against a running backend, with a view that only records what the
 * presenter hands it. Each test builds a fresh presenter attached to that view over the app's data
 * manager, sets or withholds an access token, fetches the batch list, and then waits on the main
 * thread until the view holds batches or an error. The second test shows that a failed request
 * leaves a retry hook on the view, which can be run again once a token is set.
 */
package co.valmera.app

import app.eventbatch.EventBatchPresenterImpl
import app.eventbatch.EventBatchView
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {

    /**
     * Keeps the last batch list, error message and retry hook; the other callbacks are left empty.
     */
    private class RecordingView : EventBatchView {
        var batches: List<BatchBaseModel>? = null
        var error: String? = null
        var retry: Runnable? = null
        override fun showNoBatchSelected() {}
        override fun onEventSaved() {}
        override fun onEventCreated(sendSMS: Boolean, hasBatch: Boolean?) {}
        override fun showBatchList(data: ArrayList<BatchBaseModel>) { batches = data }
        override fun showRetryError(message: String, retry: Runnable) { error = message; this.retry = retry }
    }

    private fun presenter(view: RecordingView): EventBatchPresenterImpl<RecordingView> {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        return EventBatchPresenterImpl<RecordingView>(dataManager, SchedulerProvider(), CompositeDisposable())
            .apply { onAttach(view) }
    }

    @Test
    fun presenterRequestReachesTheBackendAndComesBackToItsView() {
        val view = RecordingView()
        val presenter = presenter(view)
        // The token is set on the presenter's data manager before the fetch, so the request goes
        // out signed in as the tutor.
        presenter.dataManager.setAccessToken(backend.login("9876500001"))
        presenter.fetchBatchList()
        Backend.awaitMain { view.batches != null }
        assertEquals(listOf("Class 10 Maths", "Class 10 Science"), view.batches!!.map { it.name })
    }

    @Test
    fun httpErrorComesBackAsRetrofitExceptionToTheRetryHook() {
        val view = RecordingView()
        val presenter = presenter(view)
        // No token is set here, so the request fails and the view gets the message and a retry
        // instead of batches.
        presenter.fetchBatchList()
        Backend.awaitMain { view.error != null }
        assertEquals("Access token missing", view.error)
        assertNull(view.batches)

        // The retry offered on the view repeats the failed request under its tag.
        presenter.dataManager.setAccessToken(backend.login("9876500001"))
        view.retry!!.run()
        Backend.awaitMain { view.batches != null }
        assertEquals(2, view.batches!!.size)
    }

    companion object {
        private lateinit var backend: Backend

        /**
         * One backend serves every test in the class; it starts before the first test and stops
         * after the last.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
