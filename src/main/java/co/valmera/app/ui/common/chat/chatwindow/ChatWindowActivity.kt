/*
 * Wires two presenters to one screen. ChatWindowPresenterImpl handles the conversation's messages
 * and reports; ChatParticipantsPresenter, created only for a group's or a broadcast's id, handles
 * the participant list and its changes. The activity implements both views, so presenter callbacks
 * land here and go on to the two adapters or to dialogs. Deleting a message doesn't touch the list
 * directly: the presenter posts a delete event to the application's socket bus, and the
 * subscription made in onCreate removes the message from the adapter.
 */
package co.valmera.app.ui.common.chat.chatwindow

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.handler.ChatDeleteHandler
import app.chat.participants.ChatParticipantsPresenter
import app.chat.participants.ChatParticipantsView
import app.chat.recipients.ChatRecipientAdapter
import co.hodor.lcvsw.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse.Message
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.data.model.chatV2.ReportChatModel
import co.valmera.app.ui.common.chatV2.reportchat.ReportConversationBottomSheet
import co.valmera.app.data.model.chatV2.events.MessageSocketEvent
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * A conversation: opened with the person to chat with ("Participant_Parcel", a DbParticipant) or
 * with a group's or a broadcast's id and name (EXTRA_CONVERSATION_ID, EXTRA_CONVERSATION_NAME).
 * Shows its messages and sends new ones; a long press on one's own message deletes it, and the
 * deleted-message events of the socket bus take messages off the list; Report reports the
 * conversation for the reasons picked. A group's or a broadcast's
 * window also lists its participants, to rename the conversation, add people, remove one or turn
 * their replies off or on.
 */
class ChatWindowActivity : BaseActivity(), ChatWindowView, ChatWindowAdapterV2.MessageListener, ChatParticipantsView {

    lateinit var presenter: ChatWindowPresenterImpl<ChatWindowView>
    lateinit var adapter: ChatWindowAdapterV2
    lateinit var participantsPresenter: ChatParticipantsPresenter<ChatParticipantsView>
    lateinit var participantsAdapter: ChatRecipientAdapter
    /**
     * Holds the socket-bus subscription, disposed in onDestroy so no event reaches the adapter
     * after the screen is gone.
     */
    private val events = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_window)
        getMActivityComponent().injectChatWindowActivity(this)
        // Built after injection from the activity's dataManager and schedulerProvider, with its
        // own CompositeDisposable.
        presenter = ChatWindowPresenterImpl(dataManager, schedulerProvider, CompositeDisposable())
        // Attach before any presenter call below, since those calls read the view.
        presenter.onAttach(this)

        adapter = ChatWindowAdapterV2(dataManager.userId, this)
        findViewById<RecyclerView>(R.id.rv_messages).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        val input = findViewById<EditText>(R.id.et_message)
        // Sends the raw text; the presenter ignores blank input and trims the rest.
        findViewById<TextView>(R.id.btn_send).setOnClickListener { presenter.sendMessage(input.text.toString()) }

        // Listens for message events on the app's socket bus; observeOn moves handling to the main
        // thread, where the adapter may be changed.
        events.add(
            (application as ValmeraApplication).getSocketEventRxBus().toObservable()
                .ofType(MessageSocketEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { ChatDeleteHandler.handleDeleteEvent(it, adapter) }
        )

        findViewById<View>(R.id.btn_report).setOnClickListener { presenter.loadReportReasons() }

        val participant = intent.getParcelableExtra<DbParticipant>(EXTRA_PARTICIPANT)
        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
        // The participant's name wins; a group or a broadcast uses the name extra.
        title = participant?.name ?: intent.getStringExtra(EXTRA_CONVERSATION_NAME)
        // A conversation id goes straight to the messages and sets up participants. Otherwise the
        // one-to-one conversation is looked up by the participant's user id, and with neither
        // extra nothing loads.
        if (conversationId != null) {
            presenter.setConversation(conversationId)
            setUpParticipants(conversationId)
        } else participant?.let { presenter.openConversation(it.userId) }
    }

    /**
     * Only groups and broadcasts reach this, so participantsPresenter stays uninitialized for a
     * one-to-one chat; onDestroy checks for that.
     */
    private fun setUpParticipants(conversationId: String) {
        participantsPresenter = ChatParticipantsPresenter(dataManager, schedulerProvider, CompositeDisposable())
        participantsPresenter.onAttach(this)
        participantsAdapter = ChatRecipientAdapter(this, false, "")
        participantsAdapter.setListener(object : ChatRecipientAdapter.ChatRecipientListener {
            override fun onSelectedCountChanged(count: Int) {}
            override fun onSelectAllChanged(selectAll: Boolean) {}
            // A tap on a participant opens the options to remove them or switch their replies.
            override fun onUserClicked(user: ChatUser) = showParticipantOptions(conversationId, user)
        })
        findViewById<RecyclerView>(R.id.rv_participants).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = participantsAdapter
        }
        val panel = findViewById<View>(R.id.participants_panel)
        findViewById<View>(R.id.btn_participants).visibility = View.VISIBLE
        findViewById<View>(R.id.btn_rename).visibility = View.VISIBLE
        findViewById<View>(R.id.btn_participants).setOnClickListener {
            // Toggles the panel and reloads the list each time it opens, so it shows changes made
            // elsewhere since.
            panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (panel.visibility == View.VISIBLE) refreshList()
        }
        findViewById<View>(R.id.btn_rename).setOnClickListener {
            // Prefilled with the current title.
            val field = EditText(this).apply { setText(title) }
            // The name is trimmed; onGroupNameChanged sets the new title once the presenter
            // reports the change.
            AlertDialog.Builder(this).setTitle(R.string.chat_rename).setView(field)
                .setPositiveButton(R.string.chat_rename) { _, _ ->
                    participantsPresenter.updateGroupName(conversationId, field.text.toString().trim())
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        // The picker gets the conversation id; a RESULT_OK back reloads the list in
        // onActivityResult.
        findViewById<View>(R.id.btn_add_participants).setOnClickListener {
            startActivityForResult(Intent(this, SelectRecipientActivity::class.java)
                .putExtra(SelectRecipientActivity.EXTRA_CONVERSATION_ID, conversationId), REQUEST_ADD_PARTICIPANTS)
        }
    }

    private fun showParticipantOptions(conversationId: String, user: ChatUser) {
        // A canReply of 0 means replies are off; a null permissions object counts as on.
        val repliesOff = user.permissions?.canReply == 0
        val options = arrayOf(getString(R.string.chat_remove_participant),
            getString(if (repliesOff) R.string.chat_turn_replies_on else R.string.chat_turn_replies_off))
        // Item 0 removes the user, and item 1 sends the opposite status: 1 when replies are off, 0
        // when on, so canReply 0 sends 1.
        AlertDialog.Builder(this).setTitle(user.name).setItems(options) { _, which ->
            if (which == 0) participantsPresenter.removeParticipant(conversationId, user.userId)
            else participantsPresenter.switchReplyStatus(conversationId, user.userId, if (repliesOff) 1 else 0)
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ADD_PARTICIPANTS && resultCode == RESULT_OK) refreshList()
    }

    override fun showLoader() = showLoading()

    override fun hideLoader() = hideLoading()

    override fun showParticipants(response: ParticipantsResponseModel, toClear: Boolean, participants: ArrayList<ChatUser>) {
        participantsAdapter.addUsers(!toClear, participants)
    }

    override fun onGroupCreated(conversationId: String) {}

    override fun onGroupNameChanged(conversationName: String) {
        title = conversationName
    }

    override fun refreshList() {
        // Reads the id from the intent, so without it, as in a one-to-one chat, nothing loads.
        intent.getStringExtra(EXTRA_CONVERSATION_ID)?.let { participantsPresenter.loadParticipants(true, it, "") }
    }

    override fun showMessageRes(resId: Int) = showMessage(resId)

    override fun onDestroy() {
        // The bus subscription goes first, then both presenters drop the view and their requests.
        events.dispose()
        presenter.onDetach()
        if (::participantsPresenter.isInitialized) participantsPresenter.onDetach()
        super.onDestroy()
    }

    override fun onConversationReady(conversationId: String) {}

    override fun showMessages(messages: List<Message>) {
        adapter.setMessages(messages)
        // Scrolls to the last, newest message; maxOf keeps an empty list at 0, and 5 messages
        // scroll to position 4.
        findViewById<RecyclerView>(R.id.rv_messages).scrollToPosition(maxOf(0, messages.size - 1))
    }

    override fun onMessageSent() {
        // Called only after the server accepted the message, so a failed send keeps the typed
        // text.
        findViewById<EditText>(R.id.et_message).text.clear()
    }

    override fun showReportSheet(reportChatModel: ReportChatModel) {
        // The sheet's submit goes to the presenter with the picked reason ids and the remarks.
        ReportConversationBottomSheet(reportChatModel, object : ReportConversationBottomSheet.ReportListener {
            override fun onReportSubmitted(reportIds: ArrayList<Int>, remarks: String?) =
                presenter.reportConversation(reportIds, remarks)
        }).show(supportFragmentManager, "REPORT_CONVERSATION")
    }

    override fun onConversationReported(message: String?) = showToast(message)

    override fun onOwnMessageLongClick(message: Message) {
        // A message without an id can't be deleted, so no dialog opens.
        val id = message.messageId ?: return
        AlertDialog.Builder(this)
            .setMessage(R.string.chat_delete_message)
            .setPositiveButton(R.string.chat_delete) { _, _ -> presenter.deleteMessage(id) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        const val EXTRA_PARTICIPANT = "Participant_Parcel"
        const val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"
        const val EXTRA_CONVERSATION_NAME = "EXTRA_CONVERSATION_NAME"
        /**
         * Request code matched in onActivityResult for the add-participants picker.
         */
        const val REQUEST_ADD_PARTICIPANTS = 301
    }
}
