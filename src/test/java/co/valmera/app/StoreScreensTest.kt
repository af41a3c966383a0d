/*
 * Opens course and batch screens with real intents, after signInTutor has stored a tutor session
 * in DataManager. Each test waits until a screen's RecyclerView has items from the Backend, then
 * reads the row texts through rowTexts. rowTexts measures and lays out the list itself, because
 * Robolectric lays out nothing on its own; without that, childCount stays zero. Where asserted,
 * the fragment's presenter must be the concrete class the app's component injects.
 */
package co.valmera.app

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.videocontent.ContentPresenterImpl
import app.welmevan.BatchClassEventsPresenter
import batch.timing.WelmeVanPresenterImpl
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.batchdetail.content.ContentFragment
import co.valmera.app.ui.common.videostore.batchdetail.courseupdates.CourseUpdatesFragment
import co.valmera.app.ui.tutor.batchTimings.WelmeVanActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.attendance.TutorAttendanceFragment
import co.valmera.app.utils.AppConstants
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The course and batch screens' fragments, each shown in its host activity: the presenter comes
 * from the real DaggerAppComponent and the lists show the backend stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class StoreScreensTest {

    /** Signs in the sample tutor (org 1), as a signed-in app would have it stored. */
    private fun signInTutor() {
        // The token comes from the backend's login. User type and login mode are stored too, and
        // all of this must happen before any activity is built, because the screens read the
        // session when they load.
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
    }

    /** The texts of the rows [list] shows, by the text view id [textId]. */
    private fun rowTexts(list: RecyclerView, textId: Int): List<String> {
        // A measure spec of 0 means UNSPECIFIED. Only rows that fit in the 1080 by 5000 box become
        // children, so a longer list would be cut short.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        // Every row must contain a TextView with textId, or findViewById returns null and the call
        // fails.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }

    @Test
    fun courseContentListsTheCoursesTopLevelItems() {
        signInTutor()
        val activity = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OnlineBatchDetailActivity::class.java)
                .putExtra("PARAM_COURSE_ID", 1).putExtra("PARAM_COURSE_NAME", "Class 10 Maths Video Course")).setup().get()
        // Selecting tab 1 shows ContentFragment, whose list loads asynchronously after the tab
        // switch.
        activity.findViewById<TabLayout>(R.id.tab_layout_course).getTabAt(1)!!.select()
        val fragment = activity.currentFragment() as ContentFragment
        assertTrue(fragment.presenter is ContentPresenterImpl<*>)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // The wait ends at the first nonzero count, so the assertion expects all rows, in the
        // backend's order, from one response.
        Backend.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Algebra", "Introduction to the course", "Geometry answer sheet"), rowTexts(list, R.id.tv_content_name))
    }

    @Test
    fun courseUpdatesShowTheNewestChangesAndTheCounts() {
        signInTutor()
        val activity = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OnlineBatchDetailActivity::class.java)
                .putExtra("PARAM_COURSE_ID", 1)).setup().get()
        // Tab 2 holds the updates fragment. This intent has no course name extra, only the id.
        activity.findViewById<TabLayout>(R.id.tab_layout_course).getTabAt(2)!!.select()
        val fragment = activity.currentFragment() as CourseUpdatesFragment
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_content_updates)
        Backend.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Algebra practice test", "Algebra formula sheet", "Linear equations", "Introduction to the course"),
            rowTexts(list, R.id.tv_content_name))
        // Each count text is a number, a newline and a label.
        assertEquals("2\nVideo(s)", view.findViewById<TextView>(R.id.video_count_text).text.toString())
        assertEquals("3\nTest(s)", view.findViewById<TextView>(R.id.test_count_text).text.toString())
    }

    @Test
    fun attendanceListsTheBatchsClassesOfTheChosenDay() {
        signInTutor()
        val activity = Robolectric.buildActivity(BatchDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity::class.java)
                .putExtra("PARAM_BATCH_CODE", "SUN10M").putExtra("PARAM_BATCH_ID", 1)
                .putExtra("param_open_tab", "ATTENDANCE")).setup().get()
        // param_open_tab ATTENDANCE opens the details screen on the attendance tab. That fragment
        // appears asynchronously, hence the wait before the cast.
        Backend.awaitMain { activity.currentFragment() is TutorAttendanceFragment }
        val fragment = activity.currentFragment() as TutorAttendanceFragment
        assertTrue(fragment.presenter is BatchClassEventsPresenter<*>)
        // The day is set on the presenter before onPermissionsRevoked is called, and the test then
        // waits for the events list to fill.
        fragment.presenter.setSelectedDay(VerticalDayModelSelected("Tue", 10, "2026-11-10", false))
        fragment.onPermissionsRevoked()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.events_recycler)
        Backend.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Algebra", "Algebra doubts"), rowTexts(list, R.id.tv_class_name))
        // getSelectedDates must include this date as well as the chosen one.
        assertTrue(fragment.presenter.getSelectedDates().contains("2026-11-12"))
    }

    @Test
    fun timetableListsTheClassesOfTheWeekday() {
        signInTutor()
        val activity = Robolectric.buildActivity(WelmeVanActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WelmeVanActivity::class.java)
                .putExtra("PARAM_BATCH_ID", 1).putExtra("PARAM_DAY_SELECTED", 1)).setup().get()
        // currentFragment may return null, and !! fails the test at once if no fragment is shown.
        val fragment = activity.currentFragment()!!
        assertTrue(fragment.presenter is WelmeVanPresenterImpl<*>)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        Backend.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Algebra"), rowTexts(list, R.id.tv_class_name))
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
