package co.valmera.app

import android.view.View
import android.widget.TextView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.antmedia.ui.session.fragments.SettingsFragment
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
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import viewmodel.LiveSessionViewModel

/**
 * The live session's menus: tutor Asha goes live from her batch's live tab and turns the class's
 * chat off and hand raises off in its settings; the room hears of both.
 */
@RunWith(RobolectricTestRunner::class)
class LiveSessionMenusTest {

    /** Taps the shown view with [text] or its nearest clickable ancestor. */
    private fun tapClickable(activity: android.app.Activity, text: String, root: View = activity.window.decorView) {
        var view: View? = null
        Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(root, text); view != null && view!!.isShown }
        while (!view!!.hasOnClickListeners() && !view!!.isClickable) view = view!!.parent as View
        view!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Asha's live class, from her batch's live tab. */
    private fun goLive(): LiveSessionActivity {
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
        return open(details.nextScreen(), LiveSessionActivity::class.java)
    }

    @Test
    fun theTutorTurnsTheChatAndHandRaisesOffInTheSettings() {
        val ravi = HMSSDK(emptyList()).apply { join("tutor-1", HMSPeer("Ravi Kumar", "2", HMSRole("student"), null)) }
        val session = goLive()
        tapClickable(session, "Settings")
        val settings = session.supportFragmentManager.findFragmentById(R.id.live_session_panel) as SettingsFragment
        val root = settings.requireView()
        assertEquals("Turn off to stop students from chatting in the class", root.findViewById<TextView>(R.id.tvChatDescription).text.toString())

        tapClickable(session, "Chat", root)
        assertEquals("Turn on to let students chat in the class", root.findViewById<TextView>(R.id.tvChatDescription).text.toString())
        assertEquals(listOf("false"), ravi.getMessages(HmsManager.REPLIES))
        root.findViewById<View>(R.id.switchHandRaiseRequest).performClick()
        val sent = Gson().fromJson(ravi.getMessages(LiveSessionViewModel.METADATA).last(), HMSMetaDataValues::class.java)
        assertFalse(sent.chat)
        assertFalse(sent.hr)
        ravi.leave()
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
