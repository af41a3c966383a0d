/*
 * Exercises StudentAttendancePresenter without any screen, using a view that records what the
 * presenter shows it. Before each call the presenter is set up signed in as a student, with that
 * student and a fixed month. Fetching a month fills the view and updates the presenter's paging
 * flags. Submitting feedback refreshes the view, and if the backend refuses it, the backend's
 * message comes through the retry hook. The backend is shared across the class, so feedback saved
 * in one test persists on it.
 */
package co.valmera.app

import attendance.StudentAttendancePresenter
import attendance.StudentAttendanceView
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** A student's month attendance and class feedback through StudentAttendancePresenter, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BatchRestTest {

    /**
     * Counts refreshAttendance calls, so a test can tell how many feedback submissions have
     * completed, whether saved or refused.
     */
    class RecordingView : StudentAttendanceView {
        var data: StudentAttendanceModel.AttendanceData? = null
        var refreshes = 0
        var error: String? = null
        override fun showAttendance(attendanceData: StudentAttendanceModel.AttendanceData?, refresh: Boolean) { data = attendanceData }
        override fun refreshAttendance() { refreshes++ }
        override fun showRetryError(message: String, retry: Runnable) { error = message }
    }

    private fun presenter(view: RecordingView): StudentAttendancePresenter<RecordingView> {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        // Both the token and the user type are set, so the requests go out as the student.
        dataManager.setAccessToken(backend.login("9876500002"))
        dataManager.setUserType(AppConstants.UserType.STUDENT.value)
        return StudentAttendancePresenter<RecordingView>(dataManager, SchedulerProvider(), CompositeDisposable()).apply {
            onAttach(view)
            setStudent(StudentBaseModel(studentId = 2))
            // Fixes the month that fetchAttendanceForMonth loads.
            setCalendar(Calendar.getInstance().apply { set(2026, Calendar.NOVEMBER, 1) })
        }
    }

    @Test
    fun aMonthsAttendanceLoadsAndAShortPageEndsPaging() {
        val view = RecordingView()
        val presenter = presenter(view)
        // Page 1 with refresh set returns two records, a short page, so paging stops with hasMore
        // false and loading cleared.
        presenter.fetchAttendanceForMonth(1, true)
        Backend.awaitMain { view.data != null }
        assertEquals(listOf(1, 2), view.data!!.studentAttendances!!.map { it.attendanceId })
        assertEquals(1, view.data!!.present)
        assertEquals(1, view.data!!.absent)
        assertFalse(presenter.hasMore())
        assertFalse(presenter.isLoading())
    }

    @Test
    fun feedbackIsSavedAndABadRatingComesBackAsARetryableError() {
        val view = RecordingView()
        val presenter = presenter(view)
        // A rating of 4 is accepted and saved, and the refresh that follows is what the wait
        // counts.
        presenter.submitFeedback(1, StudentAttendance(attendanceId = 2, feedback = "Missed it", rating = 4))
        Backend.awaitMain { view.refreshes == 1 }
        presenter.fetchAttendanceForMonth(1, true)
        Backend.awaitMain { view.data != null }
        val saved = view.data!!.studentAttendances!!.first { it.attendanceId == 2 }
        assertEquals("Missed it", saved.feedback)
        assertEquals(4, saved.rating)

        // A rating of 9 is out of range: the backend's message reaches the view and
        // refreshAttendance still runs, which brings the count to two.
        presenter.submitFeedback(1, StudentAttendance(attendanceId = 2, feedback = "x", rating = 9))
        Backend.awaitMain { view.error != null }
        assertEquals("rating must be between 1 and 5", view.error)
        assertTrue(view.refreshes == 2)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
