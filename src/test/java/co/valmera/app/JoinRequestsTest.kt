package co.valmera.app

import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Student Ravi asks to join "Online Maths Revision"; tutor Asha's batch row says "1 asked to join",
 * and its tap opens the batch on the students who asked.
 */
@RunWith(RobolectricTestRunner::class)
class JoinRequestsTest {

    /**
     * Answers Ravi's request with [action] ("Accept" or "Reject"), runs [onBatch] back on the
     * batch, and answers the batches tab once its row no longer counts the request.
     */
    private fun answerRavi(backend: Backend, action: String, onBatch: (BatchDetailsActivity) -> Unit = {}): HomeActivity {
        backend.connect().getApplicationComponent().dataManager()
            .sendBatchRequest(backend.login("9876500002"), "SUNOMR", null).blockingFirst()
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        tapShown(home, "Batches", home.binding.bottomNav)
        tapShown(home, "1 asked to join")
        val started = home.nextScreen()
        val batch = open(started, BatchDetailsActivity::class.java)
        val asking = batch.nextScreen()
        val requests = open(asking, RequestedStudentsActivity::class.java)
        findShown(requests, "Ravi Kumar")
        tapShown(requests, action)
        findShown(requests, "No one is waiting to join")
        requests.onBackPressed()
        returnFrom(batch, asking, requests)
        onBatch(batch)
        batch.onBackPressed()
        returnFrom(home, started, batch)
        Backend.awaitMain { layOut(home); AppStart.viewWithText(home.window.decorView, "1 asked to join")?.isShown != true }
        return home
    }

    @Test
    fun anAcceptedStudentIsInTheBatch() {
        val backend = Backend.start()
        try {
            answerRavi(backend, "Accept") { findShown(it, "Ravi Kumar") }
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aRejectedStudentStaysOutOfTheBatch() {
        val backend = Backend.start()
        try {
            val home = answerRavi(backend, "Reject")
            tapShown(home, "Online Maths Revision")
            val batch = open(home.nextScreen(), BatchDetailsActivity::class.java)
            findShown(batch, "No students in this batch yet")
            assertNull(AppStart.viewWithText(batch.window.decorView, "Ravi Kumar"))
        } finally {
            backend.stop()
        }
    }
}
