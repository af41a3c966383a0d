/*
 * Every bind reads the current blocked list, so a full rebind after setBlockedUsers is how
 * blocking and unblocking reach rows already on screen. Taps go to onItemClicked, and long-presses
 * go to onOptionClicked for tutors only.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.Messages
import events.ChatOptionClickEvents

/**
 * The live chat's messages: the sender's name and the text. A tutor long-presses a message to pin
 * it ([onOptionClicked]); messages of blocked senders are not shown. [isFromTutor] tells the
 * tutor's own messages, shown as "You".
 */
class ChatRVAdapter(
    private val messages: List<Messages>,
    private val isTutor: Boolean,
    private var blockedUsers: ArrayList<String>,
    private val fragmentManager: FragmentManager,
    private val isFromTutor: (String) -> Boolean,
    private val onOptionClicked: (ChatOptionClickEvents) -> Unit,
    private val onItemClicked: () -> Unit,
    private val isHost: Boolean
) : RecyclerView.Adapter<ChatRVAdapter.MessageHolder>() {

    class MessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvSender: TextView = view.findViewById(R.id.tvChatSender)
        val tvMessage: TextView = view.findViewById(R.id.tvChatMessage)
    }

    /**
     * Keeps the given list itself, not a copy, and rebinds every row, since the visibility of any
     * row on screen may flip.
     */
    fun setBlockedUsers(blocked: ArrayList<String>) {
        blockedUsers = blocked
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder =
        MessageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_live_chat_message, parent, false))

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val message = messages[position]
        val blocked = blockedUsers.contains(message.senderId)
        // Blocked messages keep their place in the count and are only hidden, so blocking shifts
        // no indexes; visibility is reset on every bind because holders are recycled.
        holder.itemView.visibility = if (blocked) View.GONE else View.VISIBLE
        holder.tvSender.text = if (isFromTutor(message.senderId)) holder.itemView.context.getString(R.string.live_chat_you) else message.senderName
        holder.tvMessage.text = message.message
        holder.itemView.setOnClickListener { onItemClicked() }
        // Returns isTutor, so a non-tutor's long-press is left unconsumed; the pin event carries
        // the message text, not an id.
        holder.itemView.setOnLongClickListener {
            if (isTutor) onOptionClicked(ChatOptionClickEvents.PinChatClickEvent(message.message))
            isTutor
        }
    }
}
