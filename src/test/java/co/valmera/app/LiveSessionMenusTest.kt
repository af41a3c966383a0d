/*
 * Checks the tutor's settings panel in a live session. A student SDK joins room "2" before the
 * tutor goes live, so it is already in the room to receive what the settings send. Turning chat
 * off changes the switch's description and sends one REPLIES message with "false". Turning hand
 * raises off then sends metadata that keeps both flags off.
 */
package co.valmera.app

import android.view.View
import android.widget.TextView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.ui.antmedia.ui.session.fragments.SettingsFragment
import com.google.gson.Gson
import hms.HmsManager
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.role.HMSRole
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewmodel.LiveSessionViewModel

/**
 * The live session's menus: tutor Asha goes live from her batch's live tab and turns the class's
 * chat off and hand raises off in its settings; the room hears of both.
 */
@RunWith(RobolectricTestRunner::class)
class LiveSessionMenusTest {

    @Test
    fun theTutorTurnsTheChatAndHandRaisesOffInTheSettings() {
        val ravi = HMSSDK(emptyList()).apply { join("2", HMSPeer("Ravi Kumar", "2", HMSRole("student"), null)) }
        val session = goLive(backend)
        tapClickable(session, "Settings")
        val settings = session.supportFragmentManager.findFragmentById(R.id.live_session_panel) as SettingsFragment
        val root = settings.requireView()
        // While chat is on, the description offers to turn it off. The tap below flips it.
        assertEquals("Turn off to stop students from chatting in the class", root.findViewById<TextView>(R.id.tvChatDescription).text.toString())

        tapClickable(session, "Chat", root)
        assertEquals("Turn on to let students chat in the class", root.findViewById<TextView>(R.id.tvChatDescription).text.toString())
        // Exactly one REPLIES message has arrived, so the chat switch sent "false" once.
        assertEquals(listOf("false"), ravi.getMessages(HmsManager.REPLIES))
        root.findViewById<View>(R.id.switchHandRaiseRequest).performClick()
        // The newest metadata comes from the hand-raise switch. It still carries chat false, so
        // each metadata message holds both settings.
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
