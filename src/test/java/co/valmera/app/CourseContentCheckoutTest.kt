/*
 * Checks a course page's Content tab for the enrolled student. algebraFolder sits in the companion
 * so other tests can reuse it. It selects the Content tab, opens the "Algebra" folder, and waits
 * until the folder's items are laid out. The test then taps a locked item inside the folder and
 * reads the intent the page starts: the online player, carrying the item with its video url.
 */
package co.valmera.app

import co.hodor.lcvsw.R
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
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
    fun aFolderOfTheContentTabOpensItsItemsAndTheOwnerOpensALockedOne() {
        // coursePage gives the page and its overview; only the page is needed here.
        val page = CheckoutTest.coursePage(backend, "9876500002").first
        CheckoutTest.shows(page, "You have this course")
        val folder = algebraFolder(page)
        assertEquals(true, AppStart.viewWithText(folder.requireView(), "Linear equations") != null)
        // Only the folder's own items are listed; a top-level item is not shown inside it.
        assertNull(AppStart.viewWithText(folder.requireView(), "Introduction to the course"))
        // The tap is searched within the folder's rv_content, so only a match in that list is
        // tapped.
        tapShown(page, "Linear equations", folder.requireView().findViewById(R.id.rv_content))
        val player = page.nextScreen()
        // The page starts the online player, not a purchase screen, for the owner.
        assertEquals(OnlineExoPlayerActivity::class.java.name, player.component!!.className)
        // The item travels as a serializable extra; its url is the stream the player is given.
        assertEquals("https://videos.example/linear.m3u8", (player.getSerializableExtra("PARAM_CONTENT") as ContentBaseModel).url)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()

        /** The course page's Content tab, its folder "Algebra" opened and listed. */
        fun algebraFolder(page: OnlineBatchDetailActivity): ContentFragment {
            // Tab 1 is Content.
            page.findViewById<TabLayout>(R.id.tab_layout_course).getTabAt(1)!!.select()
            ShadowLooper.idleMainLooper()
            // Opening the folder replaces the current fragment, so the fragment is read again
            // after the tap.
            tap(page, "Algebra", (page.currentFragment() as ContentFragment).requireView())
            val folder = page.currentFragment() as ContentFragment
            // Lays out on each try until a known folder item is shown, so the returned fragment's
            // rows are bound.
            Backend.awaitMain { layOut(page); AppStart.viewWithText(folder.requireView(), "Algebra formula sheet") != null }
            return folder
        }
    }
}
