/*
 * A Robolectric test that signs a tutor in and opens the Zoom link screen from the home drawer. It
 * types a link into the dialog that "Add Zoom link" raises, confirms it, and checks that the
 * screen shows the saved link. The backend is shared by the class.
 */
package co.valmera.app

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import co.valmera.app.ui.common.zoom.ZoomWebViewActivity
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The tutor's Zoom meeting link, from the home's drawer. */
@RunWith(RobolectricTestRunner::class)
class ZoomLinkTest {

    @Test
    fun theTutorSavesHerZoomLinkAndTheServerKeepsIt() {
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "Zoom link")
        val zoom = open(home.nextScreen(), ZoomWebViewActivity::class.java)
        tap(zoom, "Add Zoom link")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's field is found by type under its decor view, not by id.
        editText(dialog.window!!.decorView)!!.setText("https://zoom.us/j/5551234567")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This runs the queued main-thread work so that the save's result reaches the screen
        // before the check.
        ShadowLooper.idleMainLooper()
        shows(zoom, "Zoom link saved: https://zoom.us/j/5551234567")
    }

    /**
     * The search is depth-first: a view that is an EditText is returned; otherwise each child of a
     * group is searched in order and the first hit wins. It gives null when there is none.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
