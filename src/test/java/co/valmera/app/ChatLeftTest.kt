/*
 * Drives a tutor from a student's profile to a chat window with that student's parent. A single
 * Backend serves the whole class. The profile's pager is laid out until the info tab's fragment
 * has a view, and then that tab is selected. The chat button in the parent's row starts a screen
 * whose Participant parcel and window title name the parent. The test waits for the window's
 * presenter to get a conversation id, which the request log confirms.
 */
package co.valmera.app

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ui.pager.TabPagerAdapter
import co.hodor.lcvsw.R
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat a tutor opens from a student's profile: the info tab's parent row offers a chat with that parent. */
@RunWith(RobolectricTestRunner::class)
class ChatLeftTest {

    @Test
    fun aTutorOpensAChatWithRavisParentFromHisInfoTab() {
        val profile = openRavisProfile(backend)
        val pager = profile.findViewById<ViewPager>(R.id.view_pager)
        val tabs = pager.adapter as TabPagerAdapter
        Backend.awaitMain { layOut(profile); tabs.getItem(tabs.getTitleIndex("info")).view != null }
        tapShown(profile, "info", profile.findViewById(R.id.tab_layout))
        val info = tabs.getItem(pager.currentItem).requireView()
        findShown(profile, "Parents", info)
        // The Parents heading is tapped only when the parent's row is not yet shown, so a section
        // that is already open is left as it is.
        if (AppStart.viewWithText(info, "Meena Kumar")?.isShown != true) tapShown(profile, "Parents", info)

        (findShown(profile, "Meena Kumar", info).parent as View).findViewById<View>(R.id.tv_chat).performClick()
        val started = profile.nextScreen()
        // User id 3 is the parent picked here, and the same id appears as participantUserId=3 in
        // the conversation check asserted at the end.
        assertEquals(3, started.getParcelableExtra<DbParticipant>("Participant_Parcel")!!.userId)
        val window = open(started, ChatWindowActivity::class.java)
        assertEquals("Meena Kumar", window.title.toString())
        Backend.awaitMain { window.presenter.conversationId != null }
        assertTrue(backend.log().contains("conversations/check?conversationType=1&participantUserId=3 HTTP/1.1\" 200"))
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
