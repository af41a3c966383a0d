package co.valmera.app

import co.hodor.lcvsw.R
import co.valmera.app.ui.common.videostore.batchdetail.content.ContentFragment
import co.valmera.app.utils.AppConstants
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A course page's content folders and its checkout, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class CourseContentCheckoutTest {

    private fun launchAs(mobile: String, type: AppConstants.UserType) = launchAs(backend, mobile, type)

    @Test
    fun aFolderOfTheContentTabOpensItsItems() {
        val page = CheckoutTest.coursePage(backend, "9876500002").first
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
