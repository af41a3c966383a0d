package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import co.hodor.lcvsw.R
import co.valmera.app.ui.common.videostore.VideoStoreFragment
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.batchdetail.content.ContentFragment
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.ui.common.videostore.coursestab.CoursesTabFragment
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A course page's content folders and its checkout, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class CourseContentCheckoutTest {

    private fun launchAs(mobile: String, type: AppConstants.UserType) = launchAs(backend, mobile, type)

    /** The page of the store's course [course], from the drawer's "Course store". */
    private fun openCourse(mobile: String, type: AppConstants.UserType, course: String): OnlineBatchDetailActivity {
        val home = launchAs(mobile, type)
        AppStart.openDrawerEntry(home, "Course store")
        val store = open(shadowOf(home).nextStartedActivity, CourseListingActivity::class.java)
        var tab: CoursesTabFragment? = null
        Backend.awaitMain {
            tab = (store.currentFragment() as VideoStoreFragment).childFragmentManager.fragments
                .filterIsInstance<CoursesTabFragment>().firstOrNull()
            tab?.view != null && AppStart.viewWithText(tab!!.requireView(), course) != null
        }
        tap(store, course, tab!!.requireView())
        return open(shadowOf(store).nextStartedActivity, OnlineBatchDetailActivity::class.java)
    }

    @Test
    fun aFolderOfTheContentTabOpensItsItems() {
        val page = openCourse("9876500002", AppConstants.UserType.STUDENT, "Class 10 Maths Video Course")
        page.findViewById<TabLayout>(R.id.tab_layout_course).getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val top = page.currentFragment() as ContentFragment
        tap(page, "Algebra", top.requireView())
        val folder = page.currentFragment() as ContentFragment
        Backend.awaitMain { layOut(page); AppStart.viewWithText(folder.requireView(), "Algebra formula sheet") != null }
        assertEquals(true, AppStart.viewWithText(folder.requireView(), "Linear equations") != null)
        assertNull(AppStart.viewWithText(folder.requireView(), "Introduction to the course"))
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
