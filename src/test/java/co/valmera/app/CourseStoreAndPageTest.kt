package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import co.hodor.lcvsw.R
import co.valmera.app.ui.common.videostore.VideoStoreFragment
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.OnlineOverviewFragment
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.ui.common.videostore.coursestab.CoursesTabFragment
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

/** The course store (search, sort, filters) and a course's page, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class CourseStoreAndPageTest {

    /**
     * Binds the class's backend, so the tests pass only a mobile number and a user type.
     */
    private fun launchAs(mobile: String, type: AppConstants.UserType) = launchAs(backend, mobile, type)

    /** The store of [mobile]'s user, from the drawer, and its first tab (All Courses) once listed. */
    private fun openStore(mobile: String, type: AppConstants.UserType): Pair<CourseListingActivity, CoursesTabFragment> {
        val home = launchAs(mobile, type)
        // The drawer is opened only once the home's data manager has its help videos, so the store
        // opens after they are loaded.
        Backend.awaitMain { home.dataManager.helpVideos != null }
        AppStart.openDrawerEntry(home, "Course store")
        // The drawer tap only records the started intent, and open turns it into the store
        // activity.
        val store = open(shadowOf(home).nextStartedActivity, CourseListingActivity::class.java)
        var tab: CoursesTabFragment? = null
        // The tab is looked up again on every poll because VideoStoreFragment's children may not
        // exist yet. The wait ends only when the tab's label reads "1 COURSES", the count both
        // tests start from.
        Backend.awaitMain {
            tab = (store.currentFragment() as VideoStoreFragment).childFragmentManager.fragments
                .filterIsInstance<CoursesTabFragment>().firstOrNull()
            tab?.view?.findViewById<TextView>(R.id.tv_course_count)?.text == "1 COURSES"
        }
        // tab cannot be null here, since the wait's condition can only be true once a tab was
        // found.
        return store to tab!!
    }

    /**
     * The tab's count label as text, such as "1 COURSES" or "0 COURSES".
     */
    private fun courseCount(tab: CoursesTabFragment) = tab.requireView().findViewById<TextView>(R.id.tv_course_count).text.toString()

    @Test
    fun theStoreSearchesSortsAndFiltersItsCourses() {
        val (store, tab) = openStore("9876500002", AppConstants.UserType.STUDENT)
        // The store's help videos: the centre button and the bottom bar each show their own label.
        assertEquals("How the store works", store.findViewById<View>(R.id.btn_video).findViewById<TextView>(R.id.button).text.toString())
        assertEquals("Buying a course", store.findViewById<TextView>(R.id.btn_snack_bar_action).text.toString())
        val search = store.findViewById<SearchView>(R.id.search_view)
        search.isIconified = false
        // Passing false sets the query without submitting it, so the count changes on the query
        // text alone: "geometry" gives 0 and "maths" gives 1 again.
        search.setQuery("geometry", false)
        Backend.awaitMain { courseCount(tab) == "0 COURSES" }
        search.setQuery("maths", false)
        Backend.awaitMain { courseCount(tab) == "1 COURSES" }

        tab.requireView().findViewById<View>(R.id.iv_sortType).performClick()
        val sort = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(listOf("Newest", "Price: low to high", "Price: high to low"),
            (0 until sort.menu.size()).map { sort.menu.getItem(it).title.toString() })
        // Runs the menu item with id 2. The sort label then reads "Price: high to low", the third
        // title listed.
        sort.menu.performIdentifierAction(2, 0)
        ShadowLooper.idleMainLooper()
        assertEquals("Price: high to low", tab.requireView().findViewById<TextView>(R.id.tv_sort_type).text.toString())

        tab.requireView().findViewById<View>(R.id.iv_filter).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The parent of the "Free" label is its filter row, which holds that row's checkbox.
        val free = AppStart.viewWithText(sheet.window!!.decorView, "Free")!!.parent as View
        free.findViewById<CheckBox>(R.id.cb_filter).isChecked = true
        sheet.findViewById<Button>(R.id.btn_apply_filter)!!.performClick()
        // With Free applied, the one course that was listed no longer matches, so the count drops
        // to 0.
        Backend.awaitMain { courseCount(tab) == "0 COURSES" }
    }

    @Test
    fun aCoursesPageShowsItsOverviewToAnEnrolledStudentWhoLikesIt() {
        val (store, tab) = openStore("9876500002", AppConstants.UserType.STUDENT)
        tap(store, "Class 10 Maths Video Course", tab.requireView())
        val page = open(shadowOf(store).nextStartedActivity, OnlineBatchDetailActivity::class.java)
        val overview = page.currentFragment() as OnlineOverviewFragment
        val view = overview.requireView()
        // "You have this course" in the price slot marks the enrolled state. Waiting on it also
        // means the course details have loaded.
        Backend.awaitMain { view.findViewById<TextView>(R.id.tv_course_price).text == "You have this course" }
        assertEquals("Class 10 Maths Video Course", view.findViewById<TextView>(R.id.tv_course_name).text.toString())
        Backend.awaitMain { AppStart.viewWithText(view, "Quadratic equations trial class, 10 Jan 2030, 10:00 AM") != null }
        assertEquals(true, page.isAllowDownload())

        // Tapping Like changes the button to Unlike once the backend has answered.
        tap(page, "Like", view)
        Backend.awaitMain { view.findViewById<Button>(R.id.btn_like).text == "Unlike" }
    }

    companion object {
        private lateinit var backend: Backend

        /**
         * Starts one backend for every test in the class.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
