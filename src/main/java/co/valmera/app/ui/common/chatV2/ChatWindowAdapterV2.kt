/*
 * Binds a list of chat messages to two-line rows and reports long presses on the signed-in user's
 * own messages to a MessageListener. setMessages replaces the list wholesale and deleteMessages
 * trims it by id. Both end with a full refresh, because no per-item change is tracked.
 */
package co.valmera.app.ui.common.chatV2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse.Message

/**
 * The messages of a chat window, oldest first: the sender's name over the text. A long press on a
 * message the signed-in user sent offers to delete it.
 */
class ChatWindowAdapterV2(private val myUserId: Int, private val listener: MessageListener) :
    RecyclerView.Adapter<ChatWindowAdapterV2.MessageViewHolder>() {

    interface MessageListener {
        fun onOwnMessageLongClick(message: Message)
    }

    val messages = ArrayList<Message>()

    fun setMessages(list: List<Message>) {
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    /** Drops the messages with these ids. */
    fun deleteMessages(messageIdList: List<String>) {
        // An id that matches no message is ignored, and every message whose id is in the list is
        // removed.
        messages.removeAll { it.messageId in messageIdList }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MessageViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messages[position]
        holder.name.text = message.name
        holder.text.text = message.message
        // Recycled rows may still carry a listener from an earlier own message, so rows from other
        // users set it back to null. Ownership is judged against the myUserId fixed at
        // construction.
        holder.itemView.setOnLongClickListener(if (message.userId != myUserId) null else android.view.View.OnLongClickListener { _ ->
            listener.onOwnMessageLongClick(message)
            true
        })
    }

    class MessageViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val text: TextView = view.findViewById(android.R.id.text2)
    }
}
