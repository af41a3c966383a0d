/*
 * Robolectric tests of the course store screen, run against a local backend that starts once for
 * the class. openStore signs a tutor in through the app's data manager and builds
 * CourseListingActivity, whose current fragment is the VideoStoreFragment. Each test waits on the
 * main thread for that fragment's two child CoursesTabFragments. The first test reads the tab
 * strip and the shown tab's course rows through courseNames. The second test loads the first tab,
 * then asks its presenter for a category with no courses and checks the empty state.
 */
package co.valmera.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.valmera.app.ui.common.videostore.VideoStoreFragment
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.ui.common.videostore.coursestab.CoursesTabFragment
import co.valmera.app.utils.AppConstants
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tabs.TabsPresenter

/** The course store in its host screen: tabs from the stand-in, each tab's courses from GET v2/courses. */
@RunWith(RobolectricTestRunner::class)
class VideoStoreTest {

    private fun openStore(): CourseListingActivity {
        // The token, user type and login mode are all stored before the activity is built, so they
        // are in place when setup() takes it through its creation.
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        return Robolectric.buildActivity(CourseListingActivity::class.java).setup().get()
    }

    /** The course names the tab's list shows once its first page is in. */
    private fun courseNames(tab: CoursesTabFragment): List<String> {
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_courses)
        // Rows arrive only after the page's request answers, so this waits until the adapter holds
        // at least one item; it suits only tabs that have courses.
        Backend.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        // Nothing lays the list out in this test, so it is measured and laid out by hand in a 1080
        // by 5000 box to bind rows. childCount then counts only the rows bound into that box, not
        // all adapter items.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_course_name).text.toString() }
    }

    @Test
    fun storeShowsTheOrgsTabsAndEachTabsCourses() {
        val activity = openStore()
        val store = activity.currentFragment() as VideoStoreFragment
        assertTrue(store.presenter is TabsPresenter<*>)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        Backend.awaitMain { tabs.tabCount == 2 }
        assertEquals(listOf("All Courses", "Recorded"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        Backend.awaitMain { store.childFragmentManager.fragments.size == 2 }
        // The fragment at the pager's current index is read as the shown tab; this relies on
        // childFragmentManager listing the two tab fragments in page order.
        val all = store.childFragmentManager.fragments[pager.currentItem] as CoursesTabFragment
        assertEquals(listOf("Class 10 Maths Video Course"), courseNames(all))
        assertEquals("1 COURSES", all.requireView().findViewById<TextView>(R.id.tv_course_count).text.toString())
        assertFalse(all.presenter.hasMore())
    }

    @Test
    fun aCategoryWithNoCoursesShowsTheEmptyState() {
        val activity = openStore()
        val store = activity.currentFragment() as VideoStoreFragment
        Backend.awaitMain { store.childFragmentManager.fragments.size == 2 }
        val tab = store.childFragmentManager.fragments[0] as CoursesTabFragment
        // The first page must be in before the new fetch, so that the fetch replaces a loaded list
        // instead of racing the initial request.
        courseNames(tab)
        // Category 2 has no courses on this backend, so this fetch should leave the list empty and
        // make ll_no_content visible.
        tab.presenter.fetchCourses(true, "ALL", categoryIds = setOf(2))
        val empty = tab.requireView().findViewById<View>(R.id.ll_no_content)
        Backend.awaitMain { empty.visibility == View.VISIBLE }
        // The visible empty view alone is not enough: the adapter must also have dropped the rows
        // of the first page.
        assertEquals(0, tab.requireView().findViewById<RecyclerView>(R.id.rv_courses).adapter!!.itemCount)
    }

    /**
     * There is one backend per class, started before the first test and stopped after the last, so
     * both tests share its state.
     */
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
