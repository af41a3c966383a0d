/*
 * Drives the chat screens end to end against a Backend shared by the class, for a student, a tutor
 * and a parent. Each test launches the home as one user, then follows intents from screen to
 * screen with the helpers launchAs, open, tap and nextScreen. Network results are waited for with
 * awaitBackend, which prints the tail of the backend's log when a wait times out. Bottom sheets
 * are found by fragment tag and measured at a 1080-pixel width before their children are clicked.
 */
package co.valmera.app

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.common.chat.chatwindow.FiltersBottomSheetDialog
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.valmera.app.ui.common.chatV2.options.CategoryActivity
import co.valmera.app.ui.common.chatV2.reportchat.ReportConversationBottomSheet
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Chats from the home: the contacts (drawer entry, the parent's tab) and a conversation's window. */
@RunWith(RobolectricTestRunner::class)
class ChatFlowTest {

    /**
     * Takes the most recently shown AlertDialog that is still showing, so dialogs that were
     * already dismissed are skipped.
     */
    private fun lastAlert() = ShadowDialog.getShownDialogs().last { it is AlertDialog && it.isShowing } as AlertDialog

    /**
     * Reads the texts from the window adapter's own message list, not from the bound views.
     */
    private fun messagesOf(window: ChatWindowActivity) = window.adapter.messages.map { it.message }

    @Test
    fun aStudentChatsWithTheTutorSendsAndDeletesAMessage() {
        val home = launchAs(backend, "9876500002", AppConstants.UserType.STUDENT)
        AppStart.openDrawerEntry(home, "Chats")
        val contacts = open(home.nextScreen(), ChatContactsActivity::class.java)
        tap(contacts, "Asha Rao")
        val window = open(contacts.nextScreen(), ChatWindowActivity::class.java)
        assertEquals("Asha Rao", window.title.toString())
        // The conversation's two earlier messages load asynchronously after the window opens.
        awaitBackend { window.adapter.itemCount == 2 }
        assertEquals(listOf("Your algebra test is on Friday", "Thank you, I will be ready"), messagesOf(window))

        window.findViewById<EditText>(R.id.et_message).setText("See you in class")
        tap(window, "Send")
        awaitBackend { window.adapter.itemCount == 3 }
        // The input is cleared after a send, so an empty field shows that the send went through.
        assertEquals("", window.findViewById<EditText>(R.id.et_message).text.toString())

        // A long press on one's own message deletes it; the delete event takes it off the list.
        layOut(window)
        // Holders exist only after layout, which is why the window is laid out first. Position 2
        // is the message just sent.
        val list = window.findViewById<RecyclerView>(R.id.rv_messages)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The count drops back to 2 only once the delete has taken the message off the list.
        awaitBackend { window.adapter.itemCount == 2 }
        // The tutor's message offers no delete.
        assertEquals(false, list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick())

        // Report: the stand-in's reasons, one picked, recorded.
        tap(window, "Report")
        var sheet: ReportConversationBottomSheet? = null
        // The sheet is looked up by its tag on every poll until its view has been created.
        awaitBackend { sheet = window.supportFragmentManager.findFragmentByTag("REPORT_CONVERSATION") as? ReportConversationBottomSheet; sheet?.view != null }
        val root = sheet!!.requireView()
        // The width is fixed at 1080 and the height is left unspecified, so the sheet lays out
        // fully before its options are searched and clicked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        root.layout(0, 0, 1080, root.measuredHeight)
        assertEquals("Report this conversation", root.findViewById<android.widget.TextView>(R.id.tv_main_heading).text.toString())
        AppStart.viewWithText(root, "Spam")!!.performClick()
        root.findViewById<View>(R.id.btn_submit).performClick()
        // Success is read from the backend's log: the report request has to appear with status
        // 200.
        awaitBackend { "report/conversation/new HTTP/1.1\" 200" in backend.log() }
    }

    @Test
    fun aTutorMakesAGroupThenRenamesItTurnsRepliesOffAndRemovesAParticipant() {
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "Chats")
        val contacts = open(home.nextScreen(), ChatContactsActivity::class.java)
        tap(contacts, "New group")
        val picker = open(contacts.nextScreen(), SelectRecipientActivity::class.java)
        // The picker loads three possible recipients before any filter is applied.
        awaitBackend { picker.adapter.itemCount == 3 }

        // The filters sheet narrows the list to the parents.
        tap(picker, "Filters")
        var sheet: FiltersBottomSheetDialog? = null
        awaitBackend { sheet = picker.supportFragmentManager.findFragmentByTag("FILTERS") as? FiltersBottomSheetDialog; sheet?.view != null }
        val root = sheet!!.requireView()
        // The sheet is laid out at a fixed width, the same way as the report sheet.
        fun layOutSheet() { root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED); root.layout(0, 0, 1080, root.measuredHeight) }
        layOutSheet()
        AppStart.viewWithText(root, "Parents")!!.performClick()
        root.findViewById<View>(R.id.apply_btn).performClick()
        // With only the Parents filter applied, one recipient is left.
        awaitBackend { picker.adapter.itemCount == 1 }
        tap(picker, "Meena Kumar")
        // Clearing the search and passing empty filter lists and maps brings back all three
        // recipients. This lets a second person be picked after Meena Kumar.
        picker.findViewById<EditText>(R.id.et_search).setText("")
        picker.applyFilters(arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), HashMap(), HashMap(), HashMap(), HashMap())
        awaitBackend { picker.adapter.itemCount == 3 }
        tap(picker, "Ravi Kumar")
        picker.findViewById<EditText>(R.id.et_group_name).setText("Class 10")
        tap(picker, "Create")
        var next: android.content.Intent? = null
        // Creating the group starts the window once the backend answers, so the test polls for the
        // next started activity.
        awaitBackend { next = org.robolectric.Shadows.shadowOf(picker).nextStartedActivity; next != null }
        val window = open(next!!, ChatWindowActivity::class.java)
        assertEquals("Class 10", window.title.toString())

        tap(window, "Participants")
        // The participants list loads asynchronously and should reach three before any participant
        // is tapped.
        awaitBackend { window.participantsAdapter.itemCount == 3 }
        tap(window, "Ravi Kumar")
        // Item 1 of Ravi Kumar's options dialog is chosen. The wait needs "participants/get" in
        // the log twice (split gives 3 parts) and no progress dialog showing, so the list has been
        // fetched again after the change.
        lastAlert().listView.performItemClick(null, 1, 0)
        awaitBackend { backend.log().split("participants/get").size == 3 && ShadowDialog.getShownDialogs().none { it is android.app.ProgressDialog && it.isShowing } }
        tap(window, "Meena Kumar")
        // Item 0 of Meena Kumar's options removes her, taking the list from 3 to 2.
        lastAlert().listView.performItemClick(null, 0, 0)
        awaitBackend { window.participantsAdapter.itemCount == 2 }

        tap(window, "Rename")
        val rename = lastAlert()
        // Searches the view tree depth-first and returns the first EditText it finds, or null if
        // there is none.
        fun editIn(view: View): EditText? = view as? EditText ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editIn(g.getChildAt(it)) } }
        editIn(rename.window!!.decorView)!!.setText("Class 10 Maths")
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitBackend { window.title.toString() == "Class 10 Maths" }

        // Ravi's replies are off: his message is refused.
        val ravi = backend.connect().getApplicationComponent().dataManager()
        var refused: Throwable? = null
        ravi.updateChatMessage(backend.login("9876500002"), com.google.gson.JsonObject().apply {
            addProperty("_conversationId", window.presenter.conversationId); addProperty("message", "Hi")
        }).subscribe({}, { refused = it })
        awaitBackend { refused != null }
    }

    @Test
    fun aParentAsksForHelpByTopicAndIsSentToTheChats() {
        val home = launchAs(backend, "9876500003", AppConstants.UserType.PARENT)
        AppStart.openDrawerEntry(home, "Ask for help")
        val topics = open(home.nextScreen(), CategoryActivity::class.java)
        val root = topics.sheet.requireView()
        fun pick(name: String) {
            // Measuring and layout are repeated on each poll, because the topic options arrive
            // asynchronously and have to be laid out before they can be found by text.
            awaitBackend {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
                root.layout(0, 0, 1080, root.measuredHeight)
                AppStart.viewWithText(root, name) != null
            }
            AppStart.viewWithText(root, name)!!.performClick()
            root.findViewById<View>(R.id.btn_submit).performClick()
        }
        // The first pick leads to a second level of topics, where Refund is picked and submitted.
        pick("Fees")
        pick("Refund")
        var next: android.content.Intent? = null
        awaitBackend { next = org.robolectric.Shadows.shadowOf(topics).nextStartedActivity; next != null }
        // The final submit sends the parent to the chat contacts and shows a toast naming the
        // chosen topic.
        assertEquals(ChatContactsActivity::class.java.name, next!!.component!!.className)
        assertEquals("Thanks, we will help you with Refund", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aParentsChatsTabListsTheOrgsPeople() {
        val home = launchAs(backend, "9876500003", AppConstants.UserType.PARENT)
        home.binding.bottomNav.selectedItemId = home.tabs.indexOfFirst { it.name == "Chats" }
        // Running the main looper's queued work lets the tab switch take effect before the list is
        // tapped.
        ShadowLooper.idleMainLooper()
        tap(home, "Ravi Kumar")
        val window = open(home.nextScreen(), ChatWindowActivity::class.java)
        assertEquals("Ravi Kumar", window.title.toString())
        // The conversation id is set only after the window has opened a conversation, so sending
        // waits for it.
        awaitBackend { window.presenter.conversationId != null }
        window.findViewById<EditText>(R.id.et_message).setText("How was school?")
        tap(window, "Send")
        // The conversation starts empty, so the sent text should be its only message.
        awaitBackend { messagesOf(window) == listOf("How was school?") }
    }

    /** Waits as Backend.awaitMain does; on a time-out, prints the stand-in's log. */
    private fun awaitBackend(done: () -> Boolean) = try { Backend.awaitMain(done = done) } catch (e: IllegalStateException) { System.err.println(backend.log().takeLast(4000)); throw e }

    companion object {
        /**
         * One backend is shared by every test in the class. It is started before the first test
         * and stopped after the last.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }
}
