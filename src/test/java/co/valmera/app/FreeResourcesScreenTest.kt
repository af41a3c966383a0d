/*
 * Opens FreeResourcesActivity directly as a logged-in tutor and checks the two rows of the org's
 * top folder and which list endpoint was called. The access token, user type and login mode are
 * written through the data manager before the screen is built. The list is then measured and laid
 * out by hand at 1080 pixels wide, so that its view holders exist and can be read.
 */
package co.valmera.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The free resources screen (the SCREEN_MATERIAL deeplink's), hosting the free tests list. */
@RunWith(RobolectricTestRunner::class)
class FreeResourcesScreenTest {

    @Test
    fun aTutorSeesTheOrgsTopFolderThroughTheTutorsList() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        // All three settings are stored before Robolectric builds the activity below, so the
        // screen sees a logged-in tutor from the start.
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)

        val screen = Robolectric.buildActivity(FreeResourcesActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The sample org's top folder: the "Weekly practice" folder and the "Algebra quick quiz" test.
        Backend.awaitMain { list.adapter!!.itemCount == 2 }
        // Without a layout pass the RecyclerView has no children. Measuring at an exact width and
        // unbounded height, then laying out at the measured height, binds both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        val names = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .map { row -> (row.findViewById<TextView>(R.id.tv_test_name) ?: row.findViewById(R.id.tv_folder_name)) }
        // In adapter order the test comes before the folder.
        assertEquals(listOf("Algebra quick quiz", "Weekly practice"), names.map { it.text.toString() })
        assertTrue(names.all { it.isShown })
        // A tutor lists through the tutor's endpoint, not the student's.
        assertTrue("tutor/api/v2/diy/shared-test/list/" in backend.log())
        assertFalse("sharedTest/listwithfolder" in backend.log())
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
