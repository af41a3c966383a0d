/*
 * Collects recipients, then either creates a group or broadcast or adds them to an existing
 * conversation. ChatUsersPresenter loads the users and the filter data, and
 * ChatParticipantsPresenter creates conversations. Filter picks come back through applyFilters,
 * are kept in appliedFilters and go into every later user load together with the search text. Done
 * branches on the conversation id: with one it adds the picks and returns RESULT_OK; without one
 * it creates a conversation under the typed name and opens it in ChatWindowActivity.
 */
package co.valmera.app.ui.common.chatV2.selectrecipient

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.participants.ChatParticipantsPresenter
import app.chat.participants.ChatParticipantsView
import app.chat.recipients.ChatRecipientAdapter
import app.chat.recipients.ChatUsersPresenter
import app.chat.recipients.ChatUsersView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.data.model.chatV2.filters.UserType
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chat.chatwindow.FiltersBottomSheetDialog
import io.reactivex.disposables.CompositeDisposable

/**
 * Picks chat recipients from the org's users (search, and the filters sheet's roles, batches and
 * courses). With EXTRA_CONVERSATION_TYPE (2 group, 3 broadcast) it creates that conversation
 * under the name typed and opens it; with EXTRA_CONVERSATION_ID it adds the picks to that
 * conversation and returns.
 */
class SelectRecipientActivity : BaseActivity(), ChatUsersView, ChatParticipantsView {
    @JvmField var presenter: selectrecipient.SelectRecipientPresenter<selectrecipient.SelectRecipientView>? = null

    lateinit var usersPresenter: ChatUsersPresenter<ChatUsersView>
    lateinit var participantsPresenter: ChatParticipantsPresenter<ChatParticipantsView>
    lateinit var adapter: ChatRecipientAdapter
    private var conversationType = 0
    private var conversationId: String? = null
    private lateinit var search: EditText
    private lateinit var name: EditText

    /** The filters sheet's lists, in the order it left them, and what is picked in each. */
    var filterLists: List<ArrayList<UserType>> = emptyList()
    var appliedFilters: List<HashMap<Int, UserType>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_recipient)
        usersPresenter = ChatUsersPresenter(dataManager, schedulerProvider, CompositeDisposable())
        usersPresenter.onAttach(this)
        participantsPresenter = ChatParticipantsPresenter(dataManager, schedulerProvider, CompositeDisposable())
        participantsPresenter.onAttach(this)
        conversationType = intent.getIntExtra(EXTRA_CONVERSATION_TYPE, 0)
        conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)

        name = findViewById(R.id.et_group_name)
        // The name field matters only when creating, so adding to an existing conversation hides
        // it.
        name.visibility = if (conversationId == null) View.VISIBLE else View.GONE
        // A conversation id takes precedence over the type. Any type other than TYPE_BROADCAST,
        // including the default 0, gets the new-group title.
        setTitle(when {
            conversationId != null -> R.string.chat_add_participants
            conversationType == TYPE_BROADCAST -> R.string.chat_new_broadcast
            else -> R.string.chat_new_group
        })
        adapter = ChatRecipientAdapter(this, true, "")
        findViewById<RecyclerView>(R.id.rv_recipients).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        search = findViewById(R.id.et_search)
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = loadUsers()
        })
        // Asks for filter data without a type, while ShowAllFiltersActivity passes one. The sheet
        // itself is built in showFilters.
        findViewById<TextView>(R.id.btn_filters).setOnClickListener { usersPresenter.showConfirmation(true, null, null) }
        findViewById<TextView>(R.id.btn_done).apply {
            setText(if (conversationId == null) R.string.chat_create else R.string.chat_add)
            setOnClickListener { done() }
        }
        loadUsers()
    }

    override fun onDestroy() {
        usersPresenter.onDetach()
        participantsPresenter.onDetach()
        super.onDestroy()
    }

    /**
     * Copies the ids picked in one filter list. Before any filters are applied, appliedFilters is
     * empty, so every index gives an empty set instead of failing. The indexes follow
     * applyFilters: 0 recipient roles, 1 batches, 2 courses, 3 app downloads.
     */
    private fun picked(index: Int): HashSet<Int> = HashSet(appliedFilters.getOrNull(index)?.keys.orEmpty())

    private fun loadUsers() {
        // An empty search is sent as null. The sets go out as batches, courses, app downloads and
        // then roles, which is not the order they are stored in. For example, batch ids kept at
        // index 1 fill the first set argument.
        usersPresenter.fetchUsers(null, true, search.text.toString().ifEmpty { null },
            picked(1), picked(2), picked(3), picked(0), false)
    }

    private fun done() {
        val id = conversationId
        // Adding hands the adapter's whole recipient map to the presenter. The later
        // onParticipantsAdded call sets RESULT_OK and finishes.
        if (id != null) return usersPresenter.showSelectedRecipients(id, adapter.recipients, 1)
        // Creating needs a name: a blank or whitespace-only name shows a toast and sends nothing.
        if (name.text.isBlank()) return showToast(getString(R.string.chat_enter_group_name))
        // The name is trimmed here and again in onGroupCreated, so both use the same text. The
        // recipients go as the keys of the adapter's map.
        participantsPresenter.createGroup(conversationType, name.text.toString().trim(), ArrayList(adapter.recipients.keys))
    }

    /** Keeps what FiltersBottomSheetDialog applied (recipients, batches, courses and app downloads) and loads the users again. */
    fun applyFilters(
        recipients: ArrayList<UserType>,
        batches: ArrayList<UserType>,
        courses: ArrayList<UserType>,
        appDownloads: ArrayList<UserType>,
        selectedRecipients: HashMap<Int, UserType>,
        selectedBatches: HashMap<Int, UserType>,
        selectedCourses: HashMap<Int, UserType>,
        selectedAppDownloads: HashMap<Int, UserType>
    ) {
        // Earlier filters are replaced, not merged. The order matters because picked and
        // showFilters read these lists by index.
        filterLists = listOf(recipients, batches, courses, appDownloads)
        appliedFilters = listOf(selectedRecipients, selectedBatches, selectedCourses, selectedAppDownloads)
        loadUsers()
    }

    override fun showUsers(isAppend: Boolean, userList: ArrayList<ChatUser>, totalUsers: Int, multiSelectAllowed: Int, multiSelectEnabled: Boolean) {
        adapter.addUsers(isAppend, userList)
    }

    /** The roles are the app's own (students, parents, faculty); batches and courses come from the org. */
    override fun showFilters(isAppend: Boolean, filtersData: FiltersData) {
        val roles = listOf(R.string.chat_role_students, R.string.chat_role_parents, R.string.chat_role_faculty)
            .mapIndexed { i, label -> UserType().apply { id = i + 1; name = getString(label) } }
        // A copy, so edits made in the sheet reach appliedFilters only through applyFilters. A
        // missing index gives an empty map.
        fun selected(index: Int) = HashMap(appliedFilters.getOrNull(index).orEmpty())
        FiltersBottomSheetDialog(roles, filtersData.data.batchData.batchesList, filtersData.data.courseData.coursesList, null,
            selected(0), selected(1), selected(2), selected(3)).show(supportFragmentManager, "FILTERS")
    }

    override fun onParticipantsAdded() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onGroupCreated(conversationId: String) {
        // Opens the new conversation under the trimmed name, then finishes so that back does not
        // return to this picker.
        startActivity(Intent(this, ChatWindowActivity::class.java)
            .putExtra(ChatWindowActivity.EXTRA_CONVERSATION_ID, conversationId)
            .putExtra(ChatWindowActivity.EXTRA_CONVERSATION_NAME, name.text.toString().trim()))
        finish()
    }

    override fun showLoader() = showLoading()
    override fun hideLoader() = hideLoading()
    override fun showParticipants(response: ParticipantsResponseModel, toClear: Boolean, participants: ArrayList<ChatUser>) {}
    override fun onGroupNameChanged(conversationName: String) {}
    override fun refreshList() {}
    override fun showMessageRes(resId: Int) = showMessage(resId)

    companion object {
        const val EXTRA_CONVERSATION_TYPE = "EXTRA_CONVERSATION_TYPE"
        const val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"
        const val TYPE_GROUP = 2
        const val TYPE_BROADCAST = 3
    }
}
