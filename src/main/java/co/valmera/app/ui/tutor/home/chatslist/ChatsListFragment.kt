/*
 * Shows chat contacts as a plain one-line list and opens a chat window when one is tapped.
 * initViews wires up the list, shows the new-conversation controls only to tutors, and builds and
 * attaches the presenter. onResume asks the presenter to load, and it answers through
 * showContacts, which replaces the list the adapter reads. onDestroyView detaches the presenter.
 */
package co.valmera.app.ui.tutor.home.chatslist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatContactsPresenter
import app.chat.ChatContactsView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.chat.ChatContact
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable

/**
 * The people the signed-in user can chat with (a home tab, and the chat contacts screen), then
 * their groups and broadcasts; a tap opens the conversation with that person, or that group. A
 * tutor also starts a group or a broadcast from here.
 */
class ChatsListFragment : BaseFragment(), ChatContactsView {

    /**
     * Assigned in initViews. onResume and onDestroyView use it without a check, so initViews must
     * have run first or the lateinit access throws.
     */
    lateinit var presenter: ChatContactsPresenter<ChatContactsView>
    private val contacts = ArrayList<ChatContact>()

    /**
     * Reads contacts at bind time, so a change only shows after showContacts calls
     * notifyDataSetChanged.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun getItemCount(): Int = contacts.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val contact = contacts[position]
            (holder.itemView as TextView).text = contact.name
            // The listener is set again on every bind, so a recycled row opens the contact now at
            // its position, not the one it showed before.
            holder.itemView.setOnClickListener { openChat(contact) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chats_list, container, false)

    override fun initViews(view: View) {
        createComponent()?.injectChatsListFragment(this)
        view.findViewById<RecyclerView>(R.id.rv_contacts).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        val base = baseActivity
        val tutor = base.dataManager.userType == AppConstants.UserType.TUTOR.value
        view.findViewById<View>(R.id.new_conversation).visibility = if (tutor) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.btn_new_group).setOnClickListener { newConversation(SelectRecipientActivity.TYPE_GROUP) }
        view.findViewById<View>(R.id.btn_new_broadcast).setOnClickListener { newConversation(SelectRecipientActivity.TYPE_BROADCAST) }
        // Built here from the host activity's dataManager and schedulerProvider with a fresh
        // CompositeDisposable. It replaces whatever the component injection put in the field.
        presenter = ChatContactsPresenter(base.dataManager, base.schedulerProvider, CompositeDisposable())
        presenter.onAttach(this)
    }

    /** The list is loaded again on each return, so a group or broadcast just made is listed. */
    override fun onResume() {
        super.onResume()
        presenter.loadContacts()
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun showContacts(contacts: ArrayList<ChatContact>) {
        // Clearing and then adding replaces the whole list, so an empty argument leaves the list
        // empty.
        this.contacts.clear()
        this.contacts.addAll(contacts)
        adapter.notifyDataSetChanged()
    }

    /**
     * type is TYPE_GROUP or TYPE_BROADCAST, passed on unchanged as the conversation type extra.
     */
    private fun newConversation(type: Int) {
        startActivity(Intent(requireContext(), SelectRecipientActivity::class.java)
            .putExtra(SelectRecipientActivity.EXTRA_CONVERSATION_TYPE, type))
    }

    private fun openChat(contact: ChatContact) {
        // A contact with a conversationId opens that conversation by id and name. The return ends
        // the method so that only one activity starts.
        if (contact.conversationId != null) return startActivity(Intent(requireContext(), ChatWindowActivity::class.java)
            .putExtra(ChatWindowActivity.EXTRA_CONVERSATION_ID, contact.conversationId)
            .putExtra(ChatWindowActivity.EXTRA_CONVERSATION_NAME, contact.name))
        // Without a conversationId, the person is passed as a DbParticipant built from the
        // contact's id and name.
        startActivity(Intent(requireContext(), ChatWindowActivity::class.java).putExtra(
            ChatWindowActivity.EXTRA_PARTICIPANT, DbParticipant(contact.id, contact.name)
        ))
    }
}
