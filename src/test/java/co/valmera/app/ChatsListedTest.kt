/*
 * Takes a tutor through Chats to create a group named Maths doubts, with one recipient found by
 * search, and then reopens it from a second Chats screen. The picker starts with three users, and
 * the search text ravi narrows them to one. Create finishes the picker and starts a chat window
 * titled with the group's name. Reopening from the drawer confirms the group is listed, and its
 * participants list reaches two entries.
 */
package co.valmera.app

import android.widget.EditText
import co.hodor.lcvsw.R
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tutor's new group, its recipient picked by search, is listed in Chats afterwards and reopens from there. */
@RunWith(RobolectricTestRunner::class)
class ChatsListedTest {

    @Test
    fun aNewGroupIsListedInChatsAndReopens() {
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "Chats")
        val contacts = open(home.nextScreen(), ChatContactsActivity::class.java)
        tap(contacts, "New group")
        val picker = open(contacts.nextScreen(), SelectRecipientActivity::class.java)
        // The search is typed only after the full list of three has loaded, so the drop to one
        // entry comes from the filter and not from a partial load.
        Backend.awaitMain { picker.adapter.itemCount == 3 }
        picker.findViewById<EditText>(R.id.et_search).setText("ravi")
        Backend.awaitMain { picker.adapter.itemCount == 1 }
        tap(picker, "Ravi Kumar")
        picker.findViewById<EditText>(R.id.et_group_name).setText("Maths doubts")
        tap(picker, "Create")
        Backend.awaitMain { picker.isFinishing }
        // The chat window is started by the picker rather than by the contacts screen, so it is
        // read from the picker's started activities after the picker finishes.
        assertEquals("Maths doubts", open(shadowOf(picker).nextStartedActivity, ChatWindowActivity::class.java).title.toString())

        AppStart.openDrawerEntry(home, "Chats")
        val again = open(home.nextScreen(), ChatContactsActivity::class.java)
        tap(again, "Maths doubts")
        val window = open(again.nextScreen(), ChatWindowActivity::class.java)
        assertEquals("Maths doubts", window.title.toString())
        tap(window, "Participants")
        Backend.awaitMain { window.participantsAdapter.itemCount == 2 }
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
