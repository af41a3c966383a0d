/*
 * Each test starts its own backend and stops it in a finally block, so a join request made in one
 * test never shows up in another. The shared helper places the request through the app's data
 * manager before any screen opens. It then walks from the tutor's batch list into the batch and on
 * to its requests screen, answers, and backs out. At each level returnFrom hands the finished
 * screen's result to the screen that started it. The helper returns the list once the request
 * count has gone, for further checks.
 */
package co.valmera.app

import android.app.Activity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Student Ravi asks to join "Online Maths Revision"; tutor Asha's batch row (of the Batches tab or
 * the drawer's All batches) says "1 asked to join", and its tap opens the batch on the students who asked.
 */
@RunWith(RobolectricTestRunner::class)
class JoinRequestsTest {

    /**
     * Answers Ravi's request with [action] ("Accept" or "Reject") from the batch list [openList] opens
     * (the Batches tab unless told), runs [onBatch] back on the batch, and answers the list once its
     * row no longer counts the request.
     */
    private fun answerRavi(backend: Backend, action: String,
                           openList: (HomeActivity) -> Activity = { tapShown(it, "Batches", it.binding.bottomNav); it },
                           onBatch: (BatchDetailsActivity) -> Unit = {}): Activity {
        // The request is made as the student directly through the data layer and blocked on, so it
        // exists before the tutor's list loads.
        backend.connect().getApplicationComponent().dataManager()
            .sendBatchRequest(backend.login("9876500002"), "SUNOMR", null).blockingFirst()
        val batches = openList(launchAs(backend, "9876500001", AppConstants.UserType.TUTOR))
        tapShown(batches, "1 asked to join")
        val started = batches.nextScreen()
        val batch = open(started, BatchDetailsActivity::class.java)
        // No tap comes between opening the batch and reading its next screen, so the batch opened
        // from the count row starts the requests screen by itself.
        val asking = batch.nextScreen()
        val requests = open(asking, RequestedStudentsActivity::class.java)
        findShown(requests, "Ravi Kumar")
        tapShown(requests, action)
        // The empty state confirms that the answer removed the only waiting request.
        findShown(requests, "No one is waiting to join")
        requests.onBackPressed()
        // Returns the requests screen's result to the batch before onBatch checks it.
        returnFrom(batch, asking, requests)
        onBatch(batch)
        batch.onBackPressed()
        returnFrom(batches, started, batch)
        // Polls, laying out each round, until the count text is gone or hidden on the list.
        Backend.awaitMain { layOut(batches); AppStart.viewWithText(batches.window.decorView, "1 asked to join")?.isShown != true }
        return batches
    }

    @Test
    fun anAcceptedStudentIsInTheBatch() {
        val backend = Backend.start()
        try {
            // After Accept, the student's name must be found among the batch's students.
            answerRavi(backend, "Accept") { findShown(it, "Ravi Kumar") }
        } finally {
            backend.stop()
        }
    }

    @Test
    fun fromAllBatchesTooAnAcceptedStudentIsInTheBatch() {
        val backend = Backend.start()
        try {
            // The same flow, but the list comes from the drawer's All batches screen instead of
            // the Batches tab.
            answerRavi(backend, "Accept", {
                AppStart.openDrawerEntry(it, "All batches")
                open(it.nextScreen(), AllBatchesActivity::class.java)
            }) { findShown(it, "Ravi Kumar") }
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aRejectedStudentStaysOutOfTheBatch() {
        val backend = Backend.start()
        try {
            // The returned list opens the batch again, which must show its empty state and no row
            // for the rejected student.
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
