/*
 * Puts a second peer into an HMSSDK room before the tutor goes live, so the message sent through
 * the session's chat panel can be read back from that peer. Received messages are JSON decoded
 * into Messages with Gson and checked for their text and sender id. The tutor's own chat list must
 * then show the text as well.
 */
package co.valmera.app

import android.view.View
import android.widget.EditText
import co.hodor.lcvsw.R
import co.valmera.app.data.model.antmedia.Messages
import com.google.gson.Gson
import hms.HmsManager
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.role.HMSRole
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

    @Test
    fun theTutorSendsAChatMessageToTheRoom() {
        // The receiving peer joins before goLive, so it is already present when the message goes
        // out.
        val ravi = HMSSDK(emptyList()).apply { join("2", HMSPeer("Ravi Kumar", "2", HMSRole("student"), null)) }
        val session = goLive(backend)

        tapClickable(session, "Chat")
        var input: EditText? = null
        // The chat panel appears after the tap, so the test lays out and waits until the input
        // view exists and is shown.
        Backend.awaitMain { layOut(session); input = session.findViewById(R.id.etEmoji); input != null && input!!.isShown }
        input!!.setText("Open page 42")
        session.findViewById<View>(R.id.ibSend).performClick()
        // Runs the send posted by the button before the peer's messages are read.
        ShadowLooper.idleMainLooper()

        val received = ravi.getMessages(HmsManager.CHAT).map { Gson().fromJson(it, Messages::class.java) }
        assertEquals(listOf("Open page 42"), received.map { it.message })
        // single() also fails if more than one message arrived, so this checks the count as well
        // as the sender id.
        assertEquals("1", received.single().senderId)
        layOut(session)
        assertNotNull(AppStart.viewWithText(session.findViewById(R.id.rvChat), "Open page 42"))
        // Leaves the room, so the peer is gone before the shared backend serves the next test.
        ravi.leave()
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
