/*
 * Shows chat users in a RecyclerView and tracks which are chosen, using one of two models picked
 * by the type string. For "broadcast", rows read isUserSelected, which combines selectAllActive
 * with includedUsers and excludedUsers, and checkbox changes pass through updateUserSelection and
 * notifySelectAllState. Any other type reads and writes recipients and reports its size. The host
 * feeds rows through addUsers and hears changes through ChatRecipientListener, and selectAll and
 * clearSelection rebind every row after editing the shared maps.
 */
package app.chat.recipients

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ImageUtils
import co.hodor.lcvsw.R
import com.github.siyamed.shapeimageview.CircularImageView

/**
 * checkableMode goes to every view holder and decides whether rows show a checkbox.
 */
class ChatRecipientAdapter(
    private val context: Context,
    private val checkableMode: Boolean,
    private val type: String
) :
    RecyclerView.Adapter<ChatRecipientAdapter.RecipientViewHolder>() {

    private val data = ArrayList<ChatUser>()
    /**
     * Non-broadcast selection keyed by userId; its size is the count sent to
     * onSelectedCountChanged.
     */
    var recipients = HashMap<Int, ChatUser>()
    /**
     * Broadcast selection: with selectAllActive false only keys here count as chosen, and with it
     * true every user counts except keys in excludedUsers.
     */
    var includedUsers = HashMap<Int, ChatUser>()
    var excludedUsers = HashMap<Int, ChatUser>()
    var selectAllActive = false
    var multiSelectEnabled = false

    private var listener: ChatRecipientListener? = null

    interface ChatRecipientListener {

        fun onSelectedCountChanged(count: Int)

        fun onSelectAllChanged(selectAll: Boolean)

        fun onUserClicked(user: ChatUser)

    }

    fun setListener(listener: ChatRecipientListener) {
        this.listener = listener
    }

    /**
     * Example: with select-all on and user 5 excluded, user 5 gives false and user 7 gives true.
     */
    fun isUserSelected(userId: Int): Boolean{

        return if (selectAllActive) {
            !excludedUsers.containsKey(userId)
        } else {
            includedUsers.containsKey(userId)
        }
    }

    fun selectAll(state: Boolean) {
        // Multi-select edits entries only for users already loaded and leaves selectAllActive as
        // it is.
        if(multiSelectEnabled){
            if (state) {
                for (user in data) {
                    includedUsers[user.userId] = user
                    excludedUsers.remove(user.userId)
                }
            } else {
                for (user in data) {
                    includedUsers.remove(user.userId)
                    excludedUsers[user.userId] = user
                }
            }
        } else{
            selectAllActive = state
            // Turning select-all on drops exclusions but keeps includedUsers; turning it off
            // empties both maps.
            if (state) {
                excludedUsers.clear()
            } else {
                includedUsers.clear()
                excludedUsers.clear()
            }
        }

        notifyDataSetChanged()
        notifySelectAllState()
    }

    /**
     * Unchecking under select-all records an exclusion and leaves any inclusion, which
     * isUserSelected then ignores.
     */
    fun updateUserSelection(checked: Boolean,user: ChatUser) {
        if (checked) {
            includedUsers[user.userId] = user
            excludedUsers.remove(user.userId)
        } else if (selectAllActive) {
            excludedUsers[user.userId] = user
        } else {
            includedUsers.remove(user.userId)
        }
    }

    /**
     * Leaves recipients untouched; only the broadcast maps and flags reset.
     */
    fun clearSelection(){
        includedUsers.clear()
        excludedUsers.clear()
        selectAllActive = false
        multiSelectEnabled = false
        notifyDataSetChanged()
    }

    class RecipientViewHolder(itemView: View, private var checkable: Boolean) :
        RecyclerView.ViewHolder(itemView) {

        var nameView: TextView? = null
        var subTitleView: TextView? = null
        var labelView: TextView? = null
        var imageView: CircularImageView? = null
        var checkBox: CheckBox? = null

        init {
            nameView = itemView.findViewById(R.id.tv_recipient_name)
            subTitleView = itemView.findViewById(R.id.tv_sub_title)
            labelView = itemView.findViewById(R.id.tv_label)
            imageView = itemView.findViewById(R.id.iv_user_image)
            checkBox = itemView.findViewById(R.id.cb_selectable)
        }

        fun bind(user: ChatUser, checked: Boolean, type: String,listener: RecipientSelectionListener) {

            nameView?.text = user.name
            subTitleView?.text = user.subName
            ImageUtils.loadProfileImage(imageView, user.imageUrl, user.name)

            checkBox?.visibility = if (checkable) View.VISIBLE else View.GONE
            // Detaching first stops the isChecked assignment on a recycled row from reporting a
            // change for this user.
            checkBox?.setOnCheckedChangeListener(null)
            checkBox?.isChecked = checked

            // The lambda's checked shadows the bind parameter and holds the new state.
            checkBox?.setOnCheckedChangeListener { _, checked ->
                if(type == "broadcast") {
                    listener.onRecipientCheckedBroadcast(checked, user)
                } else{
                    listener.onRecipientChecked(user, checked)
                }
            }

            // A checkable tap flips the checkbox, which fires the listener above, so taps and
            // checkbox clicks share one path.
            itemView.setOnClickListener {
                if (checkable) {
                    checkBox?.isChecked = !(checkBox?.isChecked ?: false)
                } else {
                    listener.onRecipientClicked(user)
                }
            }

        }
    }

    interface RecipientSelectionListener {

        fun onRecipientChecked(selectable: ChatUser, checked: Boolean)

        fun onRecipientCheckedBroadcast(checked: Boolean,user: ChatUser)

        fun onRecipientClicked(selectable: ChatUser)

    }

    /**
     * Example: with 20 rows and 10 new users, false leaves 10 rows and true leaves 30.
     */
    fun addUsers(isListReset: Boolean, data: ArrayList<ChatUser>) {
        if (!isListReset) {
            this.data.clear()
        }
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Entries pile up without clearing or rebinding, so visible rows change only when next bound.
     */
    fun setSelectedUsers(selectedItems: ArrayList<ChatUser>) {
        for (selectedItem in selectedItems) {
            recipients[selectedItem.userId] = selectedItem
        }
    }

    /**
     * An empty list reports true; with select-all on, three rows and one of them excluded, it
     * reports false.
     */
    fun notifySelectAllState() {
        var isSelectAll = true
        for (user in data) {
            if ((!selectAllActive && !includedUsers.containsKey(user.userId)) ||
                (selectAllActive && excludedUsers.containsKey(user.userId))) {
                isSelectAll = false
            }
        }
        listener?.onSelectAllChanged(isSelectAll)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_chat_recipient, parent, false)
        return RecipientViewHolder(view, checkableMode)
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {

        val isChecked = if(type.equals("broadcast", false)) isUserSelected(data[position].userId)
                        else recipients.containsKey(data[position].userId)

        holder.bind(data[position], isChecked, type, object : RecipientSelectionListener {

            override fun onRecipientChecked(selectable: ChatUser, checked: Boolean) {

                if (checked) {
                    recipients[selectable.userId] = selectable
                } else recipients.remove(selectable.userId)

                // The size also counts users from setSelectedUsers that are not among the loaded
                // rows.
                listener?.onSelectedCountChanged(recipients.size)
            }

            // Rechecking all rows lets the host's select-all control follow single-row edits.
            override fun onRecipientCheckedBroadcast(checked: Boolean, user: ChatUser) {
                updateUserSelection(checked,user)
                notifySelectAllState()
            }

            override fun onRecipientClicked(selectable: ChatUser) {
                listener?.onUserClicked(selectable)
            }

        })

        // Admin permission takes priority over userType 2 and 3; other rows hide the label, which
        // clears what a recycled row showed.
        if(data[position].permissions != null && data[position].permissions?.isAdmin == AppConstants.YesNo.YES.value){
            holder.labelView?.visibility = View.VISIBLE
            holder.labelView?.text = context.getString(R.string.admin_caps)
            holder.labelView?.setBackgroundColor(context.resources.getColor(R.color.admin_background))
            holder.labelView?.setTextColor(context.resources.getColor(R.color.admin_text))
        }
        else if(data[position].userType == 2){
            holder.labelView?.visibility = View.VISIBLE
            holder.labelView?.text = context.getString(R.string.parent_caps)
            holder.labelView?.setBackgroundColor(context.resources.getColor(R.color.parent_background))
            holder.labelView?.setTextColor(context.resources.getColor(R.color.parent_text))
        } else if(data[position].userType == 3){
            holder.labelView?.visibility = View.VISIBLE
            holder.labelView?.text = context.getString(R.string.faculty_caps)
            holder.labelView?.setBackgroundColor(context.resources.getColor(R.color.faculty_background))
            holder.labelView?.setTextColor(context.resources.getColor(R.color.faculty_text))
        }
        else{
            holder.labelView?.visibility = View.GONE
        }

    }


}
