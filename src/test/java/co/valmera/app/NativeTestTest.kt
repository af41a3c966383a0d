/*
 * Drives a student through a native test end to end with Robolectric, against one backend started
 * for the whole class. startTest walks from the course page through the Content tab, the Algebra
 * folder and the test's instructions into the test itself, and submit moves from the test to its
 * report. Each screen is reached by reading the intent its predecessor started and opening it, so
 * these steps must run in this order. Both tests share the one backend, so anything it records,
 * such as its request log, carries from one test to the next.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.widget.RadioButton
import co.hodor.lcvsw.R
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.batchdetail.content.ContentFragment
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.report.TestReportActivity
import co.valmera.app.ui.student.cms.solutions.SolutionsActivity
import co.valmera.app.ui.student.cms.taketest.TestTakingActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A native test of a course's content: instructions, questions, report, solutions, and the list reloading after. */
@RunWith(RobolectricTestRunner::class)
class NativeTestTest {

    /**
     * Robolectric queues started intents on the activity's shadow instead of launching them, so
     * this waits until one is queued. Reading it removes it from the queue, so a second call waits
     * for a later start. The result is never null, because the wait ends only once next is set.
     */
    private fun nextOf(activity: Activity): Intent {
        var next: Intent? = null
        Backend.awaitMain { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * Throws ClassCastException if the view showing the option's text is not a RadioButton.
     */
    private fun checked(activity: Activity, option: String) = (findShown(activity, option) as RadioButton).isChecked

    /** Ravi's course page, Content, Algebra, "Algebra practice test": its instructions, then Start. */
    private fun startTest(): Triple<OnlineBatchDetailActivity, Intent, TestTakingActivity> {
        // coursePage returns a pair, and only the page is used here.
        val page = CheckoutTest.coursePage(backend, "9876500002").first
        tapShown(page, "Content", page.findViewById(R.id.tab_layout_course))
        // The Algebra tap searches the content fragment's view, so it has to wait until the tab
        // switch has made that fragment current.
        Backend.awaitMain { page.currentFragment() is ContentFragment }
        tap(page, "Algebra", page.currentFragment()!!.requireView())
        // The user allows the storage the content list asks for before a test opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        tap(page, "Algebra practice test")
        // The intent is kept because the first test needs it again to hand the report's close back
        // to this page.
        val started = page.nextScreen()
        val instructions = open(started, InstructionsActivity::class.java)
        // The three questions matter for the scores: both tests expect 2 / 6, which is one right
        // answer out of three questions worth two marks each.
        shows(instructions, "Questions: 3")
        shows(instructions, "Duration: 10 min")
        tap(instructions, "Start")
        // Returns the page and its started intent for the return path, and the test screen for
        // answering.
        return Triple(page, started, open(nextOf(instructions), TestTakingActivity::class.java))
    }

    /**
     * The report is opened from the intent that tapping Submit starts.
     */
    private fun submit(taking: TestTakingActivity): TestReportActivity {
        tap(taking, "Submit")
        return open(nextOf(taking), TestReportActivity::class.java)
    }

    @Test
    fun aStudentTakesTheTestSeesTheReportAndSolutionsAndTheListReloads() {
        val (page, started, taking) = startTest()
        // Only the first question gets an answer, and it is the right one, so the other two stay
        // unanswered.
        tap(taking, "x = 2")
        val report = submit(taking)
        // One right answer gives 2 of the 6 marks.
        shows(report, "Score: 2 / 6")
        tap(report, "Solutions")
        val solutions = open(nextOf(report), SolutionsActivity::class.java)
        // Each solution shows the question, its right answer and the student's choice, and a
        // question left blank reads "Not answered" instead.
        shows(solutions, "1. Solve x + 3 = 5\nRight answer: x = 2\nYour answer: x = 2")
        shows(solutions, "2. Solve 2x = 10\nRight answer: x = 5\nNot answered")
        // Counts the content requests logged so far. The split count is one more than the number
        // of requests, but only the growth from this value is checked.
        val loads = backend.log().split("content/get?").size
        tap(report, "Close")
        // Hands the closed report's result back to the page that started the test.
        returnFrom(page, started, report)
        // The list reloading shows up as at least one more content request in the log.
        Backend.awaitMain { backend.log().split("content/get?").size > loads }
    }

    @Test
    fun answersStayWhenMovingBackAndForthAndEachCountsAsCorrectWrongOrUnanswered() {
        val taking = startTest().third
        tap(taking, "x = 8")
        tap(taking, "Next")
        tap(taking, "x = 20")
        tap(taking, "x = 5")
        tap(taking, "Previous")
        // Moving back keeps the earlier choice.
        assertTrue(checked(taking, "x = 8"))
        tap(taking, "x = -2")
        assertTrue(checked(taking, "x = -2") && !checked(taking, "x = 8"))
        tap(taking, "Next")
        assertTrue(checked(taking, "x = 5") && !checked(taking, "x = 20"))
        // Moves to question three, which is left blank. The tally is then: question one wrong (x =
        // -2, where the right answer is x = 2), question two right (x = 5), question three
        // unanswered. That gives 2 / 6.
        tap(taking, "Next")
        val report = submit(taking)
        shows(report, "Score: 2 / 6")
        shows(report, "Correct: 1")
        shows(report, "Wrong: 1")
        shows(report, "Unanswered: 1")
    }

    companion object {
        /**
         * Set once before any test runs and stopped after the last one, so both tests talk to the
         * same backend.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
