package co.valmera.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.pager.TabPagerAdapter
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.userprofile.UserProfileFragment
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Tutor Asha opens student Ravi Kumar's profile (user 2): the profile screen, injected through the
 * real DaggerAppComponent, shows his name and tabs and each tab's data from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    private fun openProfile(): UserProfileActivity {
        val app = backend.connect()
        app.getApplicationComponent().dataManager().apply {
            accessToken = backend.login("9876500001")
            userType = AppConstants.UserType.TUTOR.value
            setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        }
        val intent = Intent(app, UserProfileActivity::class.java).putExtra("EXTRA_USER_ID", 2)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        Backend.awaitMain { (pager(activity).adapter?.count ?: 0) > 0 }
        return activity
    }

    private fun profile(activity: UserProfileActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.container) as UserProfileFragment

    private fun pager(activity: UserProfileActivity): ViewPager =
        profile(activity).requireView().findViewById(R.id.view_pager)

    /** Selects the tab titled [title] and answers its fragment. */
    private fun openTab(activity: UserProfileActivity, title: String): Fragment {
        val pager = pager(activity)
        val adapter = pager.adapter as TabPagerAdapter
        val index = adapter.getTitleIndex(title)
        pager.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        return adapter.getItem(index)
    }

    /** The texts a view shows, its children's included. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits until [list] (found in [fragment]'s view by id) has at least [rows] rows, then answers
     * the texts of all its rows in order.
     */
    private fun rowsOf(fragment: Fragment, list: Int, rows: Int): List<String> {
        Backend.awaitMain {
            val recycler = fragment.view?.findViewById<RecyclerView>(list)
            recycler != null && (recycler.adapter?.itemCount ?: 0) >= rows && recycler.childCount > 0
        }
        val recycler = fragment.requireView().findViewById<RecyclerView>(list)
        // Laid out tall enough to hold every row, as if the screen were long.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, recycler.width, 20_000)
        return (0 until recycler.adapter!!.itemCount).flatMap { position ->
            recycler.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it) } ?: emptyList()
        }
    }

    @Test
    fun profileShowsTheUsersNameAndTabs() {
        val activity = openProfile()
        val view = profile(activity).requireView()
        assertEquals("Ravi Kumar", view.findViewById<TextView>(R.id.tv_name).text.toString())
        val adapter = pager(activity).adapter as TabPagerAdapter
        assertEquals(listOf("batches", "courses", "assignments", "performance", "info", "payments"),
            (0 until adapter.count).map { adapter.getPageTitle(it).toString() })
    }

    @Test
    fun batchesTabShowsTheStudentsBatchesWithAttendance() {
        val activity = openProfile()
        // Back from another tab, as a user would come to it.
        openTab(activity, "courses")
        val rows = rowsOf(openTab(activity, "batches"), R.id.rv_batch_progress, 2)
        assertTrue(rows.containsAll(listOf("Class 10 Maths", "Class 10 Science", "8/10", "3/10")))
    }

    @Test
    fun coursesTabShowsThePurchasedCourses() {
        val activity = openProfile()
        val rows = rowsOf(openTab(activity, "courses"), R.id.recyclerView, 1)
        assertTrue(rows.contains("Class 10 Maths Video Course"))
    }

    @Test
    fun assignmentsTabShowsTheAssignmentsOfTheStudentsBatches() {
        // Ravi hands in the science notes too: each row says his own status.
        backend.connect().getApplicationComponent().dataManager().saveHomeworkAttachments(backend.login("9876500002"), 2,
            JsonParser.parseString("""{"attachments": [{"attachment": "https://files.example.com/notes.pdf", "filename": "notes.pdf"}]}""").asJsonObject).blockingFirst()
        val activity = openProfile()
        // The header row, then the two assignments.
        val rows = rowsOf(openTab(activity, "assignments"), R.id.recyclerView, 3)
        assertTrue(rows.containsAll(listOf("Quadratic equations worksheet", "Light and reflection notes")))
        assertEquals(2, rows.count { it == "Submitted" })
    }

    @Test
    fun performanceTabShowsTheTestsOfItsFirstSubTab() {
        val activity = openProfile()
        val performance = openTab(activity, "performance")
        Backend.awaitMain { performance.childFragmentManager.fragments.isNotEmpty() }
        val online = performance.childFragmentManager.fragments.first()
        // The header, the graph, then the one online test.
        val rows = rowsOf(online, R.id.rv_performance, 3)
        assertTrue(rows.contains("Algebra unit test"))
        assertTrue(rows.any { it.contains("18.00") && it.contains("20.00") })
        // A date picked in the online tests filters them alone: the offline tests stay unfiltered.
        online.requireView().findViewById<View>(R.id.ll_filter).performClick()
        findShown(activity, "Last 7 days", dialogRoot()).performClick()
        tapShown(activity, "Apply", dialogRoot())
        tapShown(activity, "Offline", performance.requireView())
        val offline = performance.childFragmentManager.fragments.first { it !== online }
        findShown(activity, "1 Tests", offline.requireView())
        // Its filter sheet, closed and opened again, has no date checked.
        repeat(2) {
            ShadowDialog.getLatestDialog().dismiss()
            offline.requireView().findViewById<View>(R.id.ll_filter).performClick()
            ShadowLooper.idleMainLooper()
        }
        assertFalse((findShown(activity, "Last 7 days", dialogRoot()) as RadioButton).isChecked)
    }

    @Test
    fun infoTabShowsTheSectionsAndOpensTheFirst() {
        val activity = openProfile()
        val rows = rowsOf(openTab(activity, "info"), R.id.recyclerView, 2)
        assertTrue(rows.containsAll(listOf("Basic info", "Parents")))
        // The first section is open: the student's own details.
        assertTrue(rows.containsAll(listOf("Name", "Ravi Kumar", "ravi@sunrise.example")))
    }

    @Test
    fun paymentsTabShowsTheFeeSummaryAndInstalments() {
        val activity = openProfile()
        // The summary, then the due, upcoming and paid groups of one instalment each.
        val rows = rowsOf(openTab(activity, "payments"), R.id.rv_payments, 7)
        assertTrue(rows.containsAll(listOf("Due", "Upcoming", "Paid")))
        assertEquals(3, rows.count { it == "Class 10 Maths fee" })
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
