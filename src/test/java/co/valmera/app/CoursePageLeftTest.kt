/*
 * Tests a tutor's course page against a backend started with CheckoutTest's notEnrolled data. The
 * tutor edits the course's description and plans, recommends the course to listed students, and
 * compares EMI schemes from the drawer. Edits are started for a result, and RESULT_OK is handed
 * back by hand so the page reloads. The recommend screen's students are removed one row at a time,
 * each removal awaited before the next.
 */
package co.valmera.app

import android.app.Activity
import android.view.View
import android.widget.EditText
import co.hodor.lcvsw.R
import co.valmera.app.CheckoutTest.Companion.coursePage
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity
import co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity
import co.valmera.app.ui.tutor.feemanagement.zentelix.schemes.ZenteLixSchemesActivity
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A tutor edits a course and its plans and recommends it from its page; the EMI schemes from the drawer. */
@RunWith(RobolectricTestRunner::class)
class CoursePageLeftTest {

    @Test
    fun aTutorEditsTheCourseAndAddsAPlan() {
        val (page, overview) = coursePage(backend, "9876500001", AppConstants.UserType.TUTOR)
        tap(page, "Edit course", overview)
        // Edit is started for a result, and the request is kept so the page can be told of the
        // change later.
        val request = shadowOf(page).nextStartedActivityForResult.intent
        val edit = open(request, EditCourseActivity::class.java)
        val description = edit.findViewById<EditText>(R.id.et_course_description)
        // Waits for the saved description to load, so the edit replaces real data.
        Backend.awaitMain { description.text.toString() == "Recorded lessons for the Class 10 maths syllabus" }
        description.setText("Recorded lessons and worked examples")
        edit.findViewById<EditText>(R.id.et_plan_months).setText("12")
        edit.findViewById<EditText>(R.id.et_plan_price).setText("2499")
        tap(edit, "Add plan")
        shows(edit, "12 months \u2022 \u20b92499")
        tap(edit, "Done")
        Backend.awaitMain { edit.isFinishing }
        assertEquals("Course updated", ShadowToast.getTextOfLatestToast())

        // Handing back RESULT_OK makes the page show the new description.
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, null)
        shows(page, "Recorded lessons and worked examples")
        tap(page, "Edit course", overview)
        // Reopening edit shows the plan again, so it was saved, not just kept on the closed
        // screen.
        val again = open(shadowOf(page).nextStartedActivityForResult.intent, EditCourseActivity::class.java)
        shows(again, "12 months \u2022 \u20b92499")
    }

    @Test
    fun aTutorRecommendsTheCourseToTheStudentsLeftInTheList() {
        val recommend = recommendScreen()
        removeRecipient(recommend, "Kiran Das")
        recommend.findViewById<EditText>(R.id.et_recommend_title).setText("Try this")
        tap(recommend, "Send")
        Backend.awaitMain { recommend.isFinishing }
        // Two students were listed and one was removed, so the toast counts 1 student.
        assertEquals("Recommended Class 10 Maths Video Course to 1 student", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRecommendationWithNoStudentsLeftIsRefused() {
        val recommend = recommendScreen()
        removeRecipient(recommend, "Kiran Das")
        removeRecipient(recommend, "Ravi Kumar")
        tap(recommend, "Send")
        // With no student left, Send shows the message and the screen stays open.
        shows(recommend, "Select at least one student to recommend the course to")
        assertEquals(false, recommend.isFinishing)
    }

    @Test
    fun aTutorComparesTheEmiSchemes() {
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "EMI schemes")
        val schemes = open(home.nextScreen(), ZenteLixSchemesActivity::class.java)
        shows(schemes, "Scheme: 3/0")
        // The charges section, ll_bottom, is looked up in the view three parents above the
        // scheme's name text.
        fun charges(name: String) = (AppStart.viewWithText(schemes.window.decorView, name)!!.parent.parent.parent as View)
            .findViewById<View>(R.id.ll_bottom).visibility
        assertEquals(View.GONE, charges("Low-cost EMI"))
        // Tapping a scheme shows its charges, while the other scheme's stay hidden.
        tap(schemes, "Low-cost EMI")
        assertEquals(View.VISIBLE, charges("Low-cost EMI"))
        assertEquals(View.GONE, charges("No-cost EMI"))
    }

    /** The recommend screen of the course, from its page, once it lists the students without it. */
    private fun recommendScreen(): RecommendCourseActivity {
        // Opened as the tutor, since the page's Recommend action is used.
        val (page, overview) = coursePage(backend, "9876500001", AppConstants.UserType.TUTOR)
        tap(page, "Recommend", overview)
        val recommend = open(page.nextScreen(), RecommendCourseActivity::class.java)
        shows(recommend, "Ravi Kumar")
        shows(recommend, "Kiran Das")
        return recommend
    }

    private fun removeRecipient(screen: Activity, name: String) {
        (AppStart.viewWithText(screen.window.decorView, name)!!.parent as View).findViewById<View>(R.id.iv_remove).performClick()
        // Lays out on each try, since the list rebinds before the removed name is gone.
        Backend.awaitMain { layOut(screen); AppStart.viewWithText(screen.window.decorView, name) == null }
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start(CheckoutTest.notEnrolled()) }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
