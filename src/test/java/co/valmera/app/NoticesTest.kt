/*
 * Attaches the SMS notification presenter to a view that records its callbacks, then checks the
 * counts the backend returns for two drafts. Each fetch is asynchronous, so the test waits until
 * the recorded count is set before reading it. The count is reset between the two fetches, so the
 * second wait sees only the second reply.
 */
package co.valmera.app

import co.valmera.app.data.model.sms.SmsCountDetailModel
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sms.notification.SmsNotificationPresenter
import sms.notification.SmsNotificationView

/** The SMS notification presenter's count of a draft message against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NoticesTest {

    /**
     * Only the count callback records anything. onSuccess is left empty.
     */
    private class RecordingSmsView : SmsNotificationView {
        var count: SmsCountDetailModel? = null
        override fun onSuccess() {}
        override fun showSmsCount(smsCount: SmsCountDetailModel) { count = smsCount }
    }

    @Test
    fun smsCountOfADraftComesFromTheBackend() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
            .apply { setAccessToken(backend.login("9876500001")) }
        val view = RecordingSmsView()
        // Attached before fetching, so that the reply has a view to reach.
        val presenter = SmsNotificationPresenter<RecordingSmsView>(dataManager, SchedulerProvider(), CompositeDisposable())
            .apply { onAttach(view) }

        // 200 characters count as two messages, so one message holds fewer than 200 characters.
        presenter.fetchSmsCount("a".repeat(200), "transactional")
        Backend.awaitMain { view.count != null }
        assertEquals(200, view.count!!.characterCount)
        assertEquals(2, view.count!!.smsCount)

        // A blank message is left out of the request, so it counts as no SMS at all.
        view.count = null
        presenter.fetchSmsCount("  ", "promotional")
        Backend.awaitMain { view.count != null }
        assertEquals(0, view.count!!.smsCount)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
