/*
 * Runs two detail flows under Robolectric against one backend that the companion starts for the
 * whole class: a scheduled notification is opened from the notification panel and deleted, and a
 * course test is opened from the content list into its stats screen. Each test signs a tutor in
 * first, builds the host activity, and adds its fragment synchronously. It then waits for the list
 * adapter to reach an expected count, lays the list out so rows exist, and clicks one. Robolectric
 * only records activity starts, so the test reads each started intent from the shadow and builds
 * that activity itself.
 */
package co.valmera.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelFragment
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.batchdetail.content.ContentFragment
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screens the notification panel and the course content open for an item's details. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {

    /**
     * Host activity for the panel fragment; it implements the fragment's scheduled-count listener
     * with an empty body, so count changes are ignored by the test.
     */
    class PanelHost : BaseActivity(), NotificationPanelFragment.OnScheduledCountListener {
        override fun onScheduledCountChanged(scheduleCount: Int?) {}
    }

    /**
     * Robolectric's application instance cast to the app's class; used to grant permissions and to
     * build the course intent.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    /**
     * Must run before any activity is built so the screens find a logged-in session: it stores the
     * token the backend returns for this mobile, the tutor user type and the logged-in mode on the
     * data manager taken from a fresh connect.
     */
    private fun signInTutor() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
    }

    /**
     * Without a measure and layout pass the RecyclerView has no child views, so getChildAt would
     * return null; an exact 1080 by 1920 pass makes the visible rows exist. Returns the same list
     * for chaining.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun deletingAScheduledNotificationFromItsDetailReloadsThePanel() {
        signInTutor()
        // The theme is set on the not yet created activity so it is in place before setup runs
        // onCreate and inflates the layout.
        val controller = Robolectric.buildActivity(PanelHost::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        // commitNow runs the transaction immediately, so the fragment's recycler_view is in the
        // activity's hierarchy for the findViewById below.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NotificationPanelFragment.newInstance("SCHEDULED")).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        Backend.awaitMain { list.adapter?.itemCount == 1 }
        laidOut(list).getChildAt(0).performClick()

        // The detail screen is started for result, so the recorded intent is kept and used twice:
        // to build the detail activity and later to route its result back to the host.
        val opened = shadowOf(host).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(NotificationDetailActivity::class.java, opened.intent).setup().get()
        assertEquals("Holiday", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("20 Dec 2026, 09:00 AM", detail.findViewById<TextView>(R.id.tv_time).text.toString())
        detail.findViewById<View>(R.id.btn_delete).performClick()
        // The delete click shows a confirmation dialog through a fragment transaction; executing
        // pending transactions makes it findable by its tag before its right button is pressed.
        detail.supportFragmentManager.executePendingTransactions()
        (detail.supportFragmentManager.findFragmentByTag(CommonMessageDialog.TAG) as CommonMessageDialog).rightButton.performClick()
        Backend.awaitMain { detail.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)

        // Delivering RESULT_OK to the host stands for the detail returning; the panel is then
        // expected to reload and show no scheduled notifications.
        shadowOf(host).receiveResult(opened.intent, Activity.RESULT_OK, null)
        Backend.awaitMain { list.adapter?.itemCount == 0 }
    }

    @Test
    fun aUsedUpTestOfTheCourseOpensItsLeaderboard() {
        signInTutor()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        val course = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java,
            Intent(app, OnlineBatchDetailActivity::class.java).putExtra("PARAM_COURSE_ID", 1)).setup().get()
        course.supportFragmentManager.beginTransaction()
            .replace(R.id.course_container, ContentFragment.newInstance(1, 1)).commitNow()
        val list = course.findViewById<RecyclerView>(R.id.rv_content)
        // The content list is expected to hold four items; the one at index 2 is the used-up test
        // whose click is checked below.
        Backend.awaitMain { list.adapter?.itemCount == 4 }
        laidOut(list).getChildAt(2).performClick()

        val opened = shadowOf(course).nextStartedActivity
        // Checking the started component first makes a wrong target fail here rather than inside
        // buildActivity.
        assertEquals(StoreTestStatsActivity::class.java.name, opened.component!!.className)
        val stats = Robolectric.buildActivity(StoreTestStatsActivity::class.java, opened).setup().get()
        assertEquals("Algebra unit test", stats.findViewById<TextView>(R.id.tv_test_name).text.toString())
        assertEquals(View.GONE, stats.findViewById<View>(R.id.btn_reattempt).visibility)
        val board = stats.findViewById<RecyclerView>(R.id.rv_leaderboard)
        Backend.awaitMain { board.adapter?.itemCount == 2 }
        // Names are read from the laid-out children in order, so this checks the leaderboard's
        // order as well as its entries; both rows must fit in the 1920 pixel layout.
        assertEquals(listOf("Ravi Kumar", "Kiran Das"),
            (0 until laidOut(board).childCount).map { board.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() })
    }

    companion object {
        private lateinit var backend: Backend

        /**
         * One backend serves every test in the class, so data a test deletes, such as the
         * scheduled notification, is gone for any test that runs after it.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
