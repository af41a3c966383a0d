package co.valmera.app

import android.view.View
import android.widget.EditText
import co.hodor.lcvsw.R
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.common.liveStream.LiveStreamContentFragment
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import hms.HmsManager
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.role.HMSRole
import livestream.LiveStreamPresenterImpl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The live session's chat: tutor Asha goes live from her batch's live tab, opens the chat from the
 * session's bar and sends a message; Ravi, in the room, receives it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveChatTest {

    /** Taps the shown view with [text] or its nearest clickable ancestor. */
    private fun tapClickable(activity: android.app.Activity, text: String, root: View = activity.window.decorView) {
        var view: View? = null
        Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(root, text); view != null && view!!.isShown }
        while (!view!!.hasOnClickListeners() && !view!!.isClickable) view = view!!.parent as View
        view!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theTutorSendsAChatMessageToTheRoom() {
        val ravi = HMSSDK(emptyList()).apply { join("tutor-1", HMSPeer("Ravi Kumar", "2", HMSRole("student"), null)) }
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        tapClickable(home, "Batches", home.binding.bottomNav)
        tapClickable(home, "Class 10 Maths", home.findViewById(R.id.rv_batches))
        val details = open(home.nextScreen(), BatchDetailsActivity::class.java)
        tapClickable(details, "Live")
        var live: LiveStreamContentFragment? = null
        Backend.awaitMain {
            live = details.currentFragment() as? LiveStreamContentFragment
            live?.view != null && (live!!.presenter as LiveStreamPresenterImpl).getLiveCard() != null &&
                live!!.requireView().findViewById<View>(R.id.start_live).visibility == View.VISIBLE
        }
        live!!.requireView().findViewById<View>(R.id.start_live).performClick()
        val session = open(details.nextScreen(), LiveSessionActivity::class.java)

        tapClickable(session, "Chat")
        var input: EditText? = null
        Backend.awaitMain { layOut(session); input = session.findViewById(R.id.etEmoji); input != null && input!!.isShown }
        input!!.setText("Open page 42")
        session.findViewById<View>(R.id.ibSend).performClick()
        ShadowLooper.idleMainLooper()

        val received = ravi.getMessages(HmsManager.CHAT).map { Gson().fromJson(it, Messages::class.java) }
        assertEquals(listOf("Open page 42"), received.map { it.message })
        assertEquals("1", received.single().senderId)
        layOut(session)
        assertNotNull(AppStart.viewWithText(session.findViewById(R.id.rvChat), "Open page 42"))
        ravi.leave()
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
