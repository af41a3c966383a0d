/*
 * Calls the profile presenters directly, each attached to a small view that records what it is
 * given, using a data manager signed in with the tutor's number. Each test calls presenter methods
 * and polls the main looper until the recording view holds a result, then checks the models. Calls
 * within one test run in order against the same backend, so a later request sees what an earlier
 * one changed, as when the student is set inactive before batch progress is loaded.
 */
package co.valmera.app

import app.assignment2.ProfileTabPresenterImpl
import app.assignment2.ProfileTabView
import app.assignments.AssignmentStudentsPresenterImpl
import app.assignments.AssignmentStudentsView
import app.di.performance.PerformancePresenter
import app.di.performance.ProfilePerformanceView
import batchlist.ui.BatchPresenter
import batchlist.ui.BatchView
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailsModel
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tutor opens student Ravi Kumar's (user 2) profile tabs; the data comes from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Records the lists the tab presenter shows. Both assignment callbacks write the same field,
     * so filtered and unfiltered results look alike to a test.
     */
    private class TabsView : ProfileTabView {
        var batches: List<BatchProgressModel>? = null
        var courses: List<CourseModel>? = null
        var assignments: List<AssignmentModel>? = null
        /**
         * Set by showEmptyState; the assignments test expects it to stay false after a filtered
         * load.
         */
        var empty = false
        override fun showCourses(courses: ArrayList<CourseModel>) { this.courses = courses }
        override fun showBatches(batches: ArrayList<BatchProgressModel>) { this.batches = batches }
        override fun showEmptyState() { empty = true }
        override fun showFilteredAssignments(assignments: ArrayList<AssignmentModel>) { this.assignments = assignments }
        override fun showAssignments(assignmentModel: ArrayList<AssignmentModel>) { assignments = assignmentModel }
    }

    /**
     * Keeps only the performance data and the empty flag; filter sheets, progress and courses are
     * ignored.
     */
    private class PerformanceView : ProfilePerformanceView {
        var performance: PerformanceResponseModel? = null
        var empty = false
        override fun showBatchFilterSheet(batchList: List<MyBottomSheetDTO>) {}
        override fun showBatchProgress(batchList: ArrayList<BatchProgressModel>) {}
        override fun showCourses(courses: ArrayList<CourseModel>) {}
        override fun showPerformance(performanceData: PerformanceResponseModel) { performance = performanceData }
        override fun showEmptyState() { empty = true }
    }

    /**
     * Records submissions and batch students separately, so each wait in the paging test ends on
     * its own call.
     */
    private class StudentsView : AssignmentStudentsView {
        var submissions: AssignmentStudentDetailsModel? = null
        var students: List<StudentBaseModel>? = null
        var approved = false
        override fun showStudents(clear: Boolean, homeworkDetailModel: AssignmentStudentDetailsModel) { submissions = homeworkDetailModel }
        override fun onApproveSuccess() { approved = true }
        override fun showBatchStudents(clear: Boolean, list: ArrayList<StudentBaseModel>) { students = list }
    }

    /**
     * showEmptyProgress stores an empty list, so a wait for progress to be non-null also ends on
     * an empty answer.
     */
    private class BatchesView : BatchView {
        var progress: List<BatchProgressModel>? = null
        var activeUpdated = false
        override fun onInviteSent() {}
        override fun onBatchRemoved() {}
        override fun showBatchProgress(batches: ArrayList<BatchProgressModel>) { progress = batches }
        override fun showBatches(batches: ArrayList<BatchBaseModel>) {}
        override fun onStudentActiveUpdated() { activeUpdated = true }
        override fun showEmptyProgress() { progress = emptyList() }
    }

    /**
     * Each call builds a data manager carrying the token from signing in with that number, and
     * each presenter receives its own.
     */
    private fun tutorDataManager(): DataManager =
        backend.connect().getApplicationComponent().dataManager().apply { setAccessToken(backend.login("9876500001")) }

    @Test
    fun profileTabsShowTheStudentsBatchesCoursesAndAssignments() {
        val view = TabsView()
        val presenter = ProfileTabPresenterImpl<TabsView>(tutorDataManager(), SchedulerProvider(), CompositeDisposable())
            .apply { onAttach(view) }
        presenter.fetchBatches(2, 2)
        Backend.awaitMain { view.batches != null }
        // The two batches must come back in this order, Maths first.
        assertEquals(listOf("Class 10 Maths", "Class 10 Science"), view.batches!!.map { it.name })
        // The first batch must report 8 classes attended.
        assertEquals(8, view.batches!![0].attendace!!.classesAttended)

        presenter.fetchCourses(2, 3)
        Backend.awaitMain { view.courses != null }
        assertEquals(listOf("Class 10 Maths Video Course"), view.courses!!.map { it.name })

        // Filtered to the science batch only: one assignment of the two.
        presenter.fetchFilteredAssignments(2, 1, hashSetOf(2), hashSetOf(), null, null, hashSetOf())
        Backend.awaitMain { view.assignments != null }
        assertEquals(1, view.assignments!!.size)
        assertFalse(view.empty)
    }

    @Test
    fun performanceTabShowsTheTestsOfTheSubTab() {
        val view = PerformanceView()
        val presenter = PerformancePresenter<PerformanceView>(tutorDataManager(), SchedulerProvider(), CompositeDisposable())
            .apply { onAttach(view) }
        presenter.fetchPerformance(2, 4, 2)
        // Waiting on the empty flag too ends the wait when no data comes back, and the assertion
        // then fails on the null performance.
        Backend.awaitMain { view.performance != null || view.empty }
        assertEquals(1, view.performance!!.data.performanceData.size)
    }

    @Test
    fun assignmentSubmissionsAndBatchStudentsArePaged() {
        val view = StudentsView()
        val presenter = AssignmentStudentsPresenterImpl<StudentsView>(tutorDataManager(), SchedulerProvider(), CompositeDisposable())
            .apply { onAttach(view) }
        presenter.loadStudents(1, true, null)
        Backend.awaitMain { view.submissions != null }
        assertEquals(listOf("Ravi Kumar"), view.submissions!!.students!!.map { it.name })
        // One page brought every submission, so nothing is still loading and no further page
        // remains.
        assertFalse(presenter.isLoading())
        assertFalse(presenter.hasMore())

        // Searches the batch's students for the given text, and only user 2 must match.
        presenter.loadBatchStudents("SUN10M", true, "ravi")
        Backend.awaitMain { view.students != null }
        assertEquals(listOf(2), view.students!!.map { it.id })
    }

    @Test
    fun batchesTabShowsProgressAndSetsTheStudentInactiveInABatch() {
        val view = BatchesView()
        val presenter = BatchPresenter<BatchesView>(tutorDataManager(), SchedulerProvider(), CompositeDisposable())
            .apply { onAttach(view) }
        // Must finish before progress is loaded, so the change shows up in the batches read next.
        presenter.setStudentActive(2, "SUN10S", 1)
        Backend.awaitMain { view.activeUpdated }

        presenter.loadBatchProgress(2, 2)
        Backend.awaitMain { view.progress != null }
        // isActive for each batch in order: the first stays 1 and the second reads 0 after the
        // change.
        assertEquals(listOf(1, 0), view.progress!!.map { it.isActive })
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
