/*
 * Shows the people in a live room as RecyclerView rows, all drawn from one shared
 * CopyOnWriteArrayList that the adapter reorders and refills in place. Each bind draws the avatar,
 * the admin label, the block icon and a three-state hand-raise value on the participant: null
 * shows no controls, false shows a pending request, and true shows an accepted one. When isTeacher
 * is set, clicks on the hand-raise buttons change the peer's role through HmsManager; otherwise
 * they call LiveClassManager. Results return through a lambda from onBindViewHolder into
 * notifyItemDataChanged, which can move the row up and always refreshes the whole list.
 */
package app.options

import analytics.Analytics
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ParticipantItemBinding
import com.bumptech.glide.Glide
import co.valmera.app.data.model.antmedia.HandRaiseMessage
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.ui.antmedia.ui.session.HandRaiseStatus
import co.valmera.app.ui.common.utils.dialogs.NewCommonMessageDialog
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.ImageUtils
import co.hodor.lcvsw.R
import di.payment.ViewUtils
import listeners.CommonMessageDialogListener
import handraise.ParticipantRequestStatus
import hms.HmsManager
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.models.role.HMSRole
import liveclass.LiveClassManager
import logging.Logger
import popup.PopupMenu2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The adapter edits the caller's alRoomParticipants in place, in notifyItemDataChanged and
 * updateParticipants, so the caller's list sees every move and refill. Every callback is handed to
 * each ViewHolder on every bind rather than stored in the holder.
 */
class RoomParticipantsAdapter(
    private val alRoomParticipants: CopyOnWriteArrayList<RoomParticipants>,
    private val isTeacher: Boolean,
    private val isWebRtcEnabled: Boolean,
    private val childFragmentManager: FragmentManager,
    private val isBlockedUser: (String) -> Boolean,
    private val onBlockStatusUpdate: (connectionId: String, position: Int, name: String?) -> Unit,
    private val isHandRaiseLimitAvailable: () -> Boolean,
    private val updateHandRaiseCounter: (Boolean) -> Unit,
) : RecyclerView.Adapter<RoomParticipantsAdapter.ParticipantViewHolder>() {

    /**
     * Read once, at construction. Every role change looks a role up here by its exact name with
     * firstOrNull. If this list is empty, no lookup finds a role, so teacher accept and reject
     * make no role change.
     */
    var roles: List<HMSRole> = emptyList()

    init {
        Logger.d("@@RoomRVAdapter", "onCreateViewHolder: ")
        // roles is set only when the SDK and its roles exist; otherwise it stays empty.
        if (HmsManager.sdk?.roles != null) {
            roles = HmsManager.sdk?.roles!!
        }
    }

    override fun getItemCount(): Int {
        return alRoomParticipants.size
    }

    /**
     * Keeps the row binding and the row's latest popup menu. Click handlers get all their
     * callbacks as arguments, so one holder can be reused for any participant.
     */
    class ParticipantViewHolder(
        private val participantView: ParticipantItemBinding
    ) : RecyclerView.ViewHolder(participantView.root) {


        /**
         * Works out handRaiseStatusAccepted from the participant's data, draws the hand-raise
         * buttons from it, then sets up new click listeners. The listeners are replaced on every
         * bind, so each one holds the participant that is on screen now.
         */
        fun bind(
            participant: RoomParticipants,
            isBlockedUser: (String) -> Boolean,
            isTeacher: Boolean,
            roles: List<HMSRole>,
            isWebRtcEnabled: Boolean,
            childFragmentManager: FragmentManager,
            onBlockStatusUpdate: ((connectionId: String, position: Int, name: String?) -> Unit),
            isHandRaiseLimitAvailable: () -> Boolean,
            updateHandRaiseCounter: (Boolean) -> Unit,
            onNotifyItemChanged: (position: Int, changeListPosition: Boolean) -> Unit,
        ) {
            participantView.apply {
                // Set Participant Name
                setName(participant.name)
                setImageUrl(participant.participantImage)

                // Load Avatar
                if (!participant.peerImageUrl.isNullOrEmpty()) {
                    ImageUtils.loadImageWithPlaceholder(
                        ivParticipantPic,
                        participant.peerImageUrl,
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_user_default_icon)
                    )
                    ViewUtils.show(ivParticipantPic)
                    ViewUtils.hide(tvParticipantInitials)
                } else if (participant.name != null && ViewUtils.hasText(participant.name)) {
                    // Initials come from getInitials on CurrencyFormatter.instance. The check
                    // above ensures the name is non-null and has text, so the !! is reached only
                    // with a value.
                    val avatarBackground = CurrencyFormatter.instance
                    tvParticipantInitials.text = avatarBackground.getInitials(participant.name!!)
                    ViewUtils.show(tvParticipantInitials)
                    ViewUtils.makeGone(ivParticipantPic)
                }

                // Manage Visibilities; user type 0 is shown with the admin label
                if (participant.userType == 0) {
                    ViewUtils.show(tvAdminLabel)
                    ViewUtils.hide(ivMenuOptions)
                    ViewUtils.hide(ivBlockedStatus)
                } else {
                    ViewUtils.hide(tvAdminLabel)
                    ViewUtils.show(ivMenuOptions)

                    // The block icon is shown only for user types other than 0, and only when the
                    // isBlockedUser callback returns true for this connectionID.
                    if (isBlockedUser(participant.connectionID)) {
                        ViewUtils.show(ivBlockedStatus)
                    } else {
                        ViewUtils.hide(ivBlockedStatus)
                    }
                }

                // In this branch the value is rebuilt only when hmsPeer is non-null. Without a
                // peer, handRaiseStatusAccepted keeps whatever an earlier bind or callback set.
                if (isTeacher) {
                    val hmsPeer = participant.hmsPeer
                    val studentMetaData = participant.studentMetaData
                    hmsPeer?.let {
                        Logger.d("@@RoomRVAdapter", "onBindViewHolder: peer: ${hmsPeer.name}; role: ${hmsPeer.hmsRole.name}; handRaise status: ${studentMetaData?.handraiseStatus}; peer hr status: ${it.metadata}")
                        // Compares the metadata string with HandRaiseStatus enum names. HR_REQ
                        // gives false (pending). HR_ACC or HANDRAISE_DISABLED gives true. Every
                        // other value gives null, including withdrawals, rejection, HR_NONE, an
                        // unknown string, and null metadata.
                        when (studentMetaData?.handraiseStatus) {
                            HandRaiseStatus.HR_REQ.name -> {
                                participant.handRaiseStatusAccepted = false
                            }
                            HandRaiseStatus.HR_ACC.name, HandRaiseStatus.HANDRAISE_DISABLED.name -> {
                                participant.handRaiseStatusAccepted = true
                            }
                            HandRaiseStatus.HR_REQ_WITHDRAW.name, HandRaiseStatus.HR_REQ_ACC_WITHDRAW.name, HandRaiseStatus.HR_REQ_REJ.name -> {
                                participant.handRaiseStatusAccepted = null
                            }
                            HandRaiseStatus.HR_NONE.name -> {
                                participant.handRaiseStatusAccepted = null
                            }
                            else -> {
                                participant.handRaiseStatusAccepted = null
                            }
                        }
                    }
                } else {
                    // With isHandRaiseRequested true, the value is true when requestStatus equals
                    // ACCEPTED.ordinal and false for any other status. With isHandRaiseRequested
                    // false or null, the value is null. Example: requested and REJECTED gives
                    // false, so the row shows tick and reject buttons again.
                    participant.handRaiseStatusAccepted = when(participant.isHandRaiseRequested) {
                        true -> {
                            when (participant.requestStatus) {
                                ParticipantRequestStatus.ACCEPTED.ordinal -> true
                                else -> false
                            }
                        }
                        else -> null
                    }
                }
                // Must run after the branch above, because it draws from the value that branch
                // just wrote.
                updateHandRaiseButtons(participant)

                // Handle actions on Accept/Reject buttons for Hand Raise
                ivHandRaiseAcceptReject.setOnClickListener {
                    handleHandRaiseAccept(
                        participant,
                        isTeacher,
                        isWebRtcEnabled,
                        roles,
                        updateHandRaiseCounter,
                        onNotifyItemChanged,
                        isHandRaiseLimitAvailable,
                        it
                    )
                }

                ivHandRaiseReject.setOnClickListener {
                    handleHandRaiseReject(participant, isTeacher, isWebRtcEnabled, roles, updateHandRaiseCounter, onNotifyItemChanged, it)
                }


                // Handle option menu for blocking users
                setupBlockMenu(ivMenuOptions, participant, isBlockedUser, onBlockStatusUpdate, childFragmentManager)
                ivMenuOptions.setOnClickListener {
                    handleBlockUserClick(isBlockedUser, participant, it)
                }

            }

        }

        /**
         * Puts the activity symbol in place of the avatar. With isDefault true it shows iconId
         * with 6 px padding. With isDefault false it ignores iconId, loads the yellow hand-raise
         * drawable through Glide and uses 2 px. The padding argument is a drawable resource id
         * used as the background; the background is cleared first so that passing null removes an
         * earlier one.
         */
        fun updateStudentActivityIcon(iconId: Int, padding: Int?, isDefault: Boolean) {
            ViewUtils.show(participantView.ivStudentsActivitySymbol)
            participantView.ivStudentsActivitySymbol.background = null
            if (isDefault) {
                participantView.ivStudentsActivitySymbol.setImageDrawable(ContextCompat.getDrawable(participantView.root.context, iconId))
            }
            if (padding != null) {
                participantView.ivStudentsActivitySymbol.background = ContextCompat.getDrawable(participantView.root.context, padding)
            }
            if (!isDefault) {
                Glide.with(participantView.root.context).load(R.drawable.ic_new_hand_raise_yellow).into(participantView.ivStudentsActivitySymbol)
            }
            val p = when(isDefault) {
                true -> 6
                else -> 2
            }
            participantView.ivStudentsActivitySymbol.setPadding(p, p, p, p)
            ViewUtils.makeGone(participantView.ivParticipantPic)
            ViewUtils.hide(participantView.tvParticipantInitials)
        }

        /**
         * If the value is already true, shows a toast and stops. In the teacher path the peer
         * moves to the "studenthandraise" role. Listener callbacks switch to the main dispatcher
         * before they touch state. On error the row goes back to pending. On success it becomes
         * ACCEPTED/true, the counter goes up, and the row is moved toward the top. A missing peer
         * or role means no request is made.
         */
        private fun acceptHandRaise(
            participants: RoomParticipants,
            isTeacher: Boolean,
            roles: List<HMSRole>,
            updateHandRaiseCounter: (Boolean) -> Unit,
            onNotifyItemChanged: (position: Int, changeListPosition: Boolean) -> Unit
        ) {
            if (participants.handRaiseStatusAccepted == true) {
                Toast.makeText(
                    participantView.root.context,
                    participantView.root.context.getString(R.string.call_on_progress_one_participant_warning),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            // Cleared before the request, so an accepted row draws the enabled-mic icon until
            // other code sets isMuted again.
            participants.isMuted = false
            if (isTeacher) {
                val newRole = roles.firstOrNull { it.name == "studenthandraise" }
                participants.hmsPeer?.let { peer ->
                    newRole?.let { role ->
                        HmsManager.sdk?.changeRole(peer, role, true, object : HMSActionResultListener {
                            override fun onError(error: HMSException) {
                                Logger.d("@@RoomRVAdapter", "changeRole to handRaise: onError: ${error.description}")
                                CoroutineScope(Dispatchers.Main).launch {
                                    participants.handRaiseStatusAccepted = false
                                    onNotifyItemChanged(absoluteAdapterPosition, false)
                                }
                            }

                            override fun onSuccess() {
                                Logger.d("@@RoomRVAdapter", "changeRole to handRaise: onSuccess:")
                                CoroutineScope(Dispatchers.Main).launch {
                                    participants.requestStatus = ParticipantRequestStatus.ACCEPTED.ordinal
                                    participants.handRaiseStatusAccepted = true
                                    updateHandRaiseCounter(true)
                                    onNotifyItemChanged(absoluteAdapterPosition, true)
                                }
                            }

                        })
                    }
                }
            } else {
                // Only requestStatus changes here and nothing is notified. The row shows
                // acceptance on its next bind, when the non-teacher rule in bind turns ACCEPTED
                // into true.
                participants.requestStatus = ParticipantRequestStatus.ACCEPTED.ordinal
                participants.connectionID?.let {
                    LiveClassManager.instance.acceptHandRaise(it)
                }
            }
        }

        /**
         * In the teacher path the row is cleared to null at once. The target role is
         * "studentwebrtc" or "student", chosen by isWebRtcEnabled. A peer already in either
         * student role only gets an HR_REQ_REJ message. Any other peer is moved back by
         * changeRole: an error sets pending, and success lowers the counter and sets REJECTED. In
         * the non-teacher path a numeric status goes to LiveClassManager.
         */
        private fun rejectHandRaise(
            participants: RoomParticipants,
            isTeacher: Boolean,
            isWebRtcEnabled: Boolean,
            roles: List<HMSRole>,
            updateHandRaiseCounter: (Boolean) -> Unit,
            onNotifyItemChanged: (position: Int, changeListPosition: Boolean) -> Unit
        ) {
            if (isTeacher) {
                participants.handRaiseStatusAccepted = null
                Logger.d("@@RoomRVAdapter", "participantView.ivMicDeny ")
                val studentRoleType = when (isWebRtcEnabled) {
                    true -> "studentwebrtc"
                    else -> "student"
                }
                val newRole = roles.firstOrNull { it.name == studentRoleType }
                Logger.d("@@RoomRVAdapter", "onBindViewHolder: student role = ${newRole?.name}")

                val hmsPeer = participants.hmsPeer
                hmsPeer?.let { peer ->
                    Logger.d("@@RoomRVAdapter", "participant.hmsPeer: name: ${peer.name}; role: ${peer.hmsRole.name}; id: ${peer.customerUserID}")
                    newRole?.let { role ->
                        Logger.d("@@RoomRVAdapter", "student : ${peer.name}; role match = ${(peer.hmsRole.name == "student")}")
                        // This path is reached only when the student role was found, because it
                        // sits inside newRole?.let, even though it sends a message instead of
                        // changing the role.
                        if (peer.hmsRole.name == "student" || peer.hmsRole.name == "studentwebrtc") {
                            val message = HandRaiseMessage(HandRaiseStatus.HR_REQ_REJ.name, peer.customerUserID)
                            participants.hmsPeer?.let { HmsManager.sendHandRaiseMessage(message, it) }
                        } else {
                            HmsManager.sdk?.changeRole(peer, role, true, object : HMSActionResultListener {
                                override fun onError(error: HMSException) {
                                    Logger.d("@@RoomRVAdapter", "changeRole to $studentRoleType: onError: ${error.description}")
                                    CoroutineScope(Dispatchers.Main).launch {
                                        participants.handRaiseStatusAccepted = false
                                        onNotifyItemChanged(absoluteAdapterPosition, false)
                                    }
                                }

                                override fun onSuccess() {
                                    Logger.d("@@RoomRVAdapter", "changeRole to $studentRoleType: onSuccess:")
                                    CoroutineScope(Dispatchers.Main).launch {
                                        updateHandRaiseCounter(false)
                                        participants.requestStatus = ParticipantRequestStatus.REJECTED.ordinal
                                        onNotifyItemChanged(absoluteAdapterPosition, false)
                                    }
                                }

                            })
                        }
                    }
                }
            } else {
                // Sends 96 when the row is currently accepted and 97 otherwise. Only the 97 case
                // clears the row to null here; after 96 the value stays true.
                val newStatus = when (participants.handRaiseStatusAccepted)  {
                    true -> 96
                    else -> 97
                }

                participants.connectionID?.let { LiveClassManager.instance.updateHandRaiseStatus(it, newStatus) }
                if (newStatus == 97) {
                    participants.handRaiseStatusAccepted = null
                }
            }

            // Runs right away in both paths, without reordering, so the row redraws before any
            // role-change callback. Those callbacks notify a second time when they arrive.
            onNotifyItemChanged(absoluteAdapterPosition, false)
        }

        /**
         * Only the tvBlockUser item does anything. For a participant already blocked, it calls
         * onBlockStatusUpdate straight away with no confirmation. Otherwise it opens a
         * confirmation dialog; confirming logs an analytics event, with student_name when a name
         * is known, and then calls onBlockStatusUpdate. The dialog object is built on every click,
         * including the direct path where it is never shown.
         */
        private fun setupBlockMenu(
            view: View,
            participant: RoomParticipants,
            isBlockedUser: (String) -> Boolean,
            onBlockStatusUpdate: (connectionId: String, position: Int, name: String?) -> Unit,
            childFragmentManager: FragmentManager
        ) {
            popupMenu = PopupMenu2(
                R.layout.popup_layout_block_user,
                view,
                object : PopupMenu2.PopupMenuListener {
                    override fun onItemClick(id: Int) {
                        if (id == R.id.tvBlockUser) {
                            val context = itemView.context
                            val dialog = NewCommonMessageDialog.newInstance(
                                leftOption = context?.getString(R.string.no_cancel),
                                rightOption = context?.getString(R.string.yes_block_delete),
                                dialogMessage = context?.getString(R.string.are_you_sure_want_to_block_user),
                                detailMessage = context?.getString(R.string.blocked_user_description),
                            )

                            dialog.setListener(object : CommonMessageDialogListener {
                                override fun onRightOptionClicked() {
                                    val map = HashMap<String, Any>()
                                    participant.name?.let { map["student_name"] = it }
                                    Analytics.trackEvent("block_live_class_user_click", map, itemView.context)
                                    // absoluteAdapterPosition is read at confirmation time, so it
                                    // reflects where the row is now. It is -1
                                    // (RecyclerView.NO_POSITION) if the holder is no longer bound.
                                    onBlockStatusUpdate(participant.connectionID, absoluteAdapterPosition, participant.name)
                                    dialog.dismiss()
                                }

                                override fun onLeftOptionClicked() {
                                    dialog.dismiss()
                                }
                            })

                            if (isBlockedUser(participant.connectionID)) {
                                onBlockStatusUpdate(participant.connectionID, absoluteAdapterPosition, participant.name)
                            } else {
                                dialog.show(childFragmentManager, "TAG_CONFIRMATION_DIALOG")
                            }
                        }
                    }

                    override fun onDismiss() {
                    }
                })
        }

        /**
         * Null until the first bind calls setupBlockMenu. Until then handleBlockUserClick does
         * nothing, because both of its popupMenu calls are safe calls.
         */
        var popupMenu: PopupMenu2? = null
        private fun handleBlockUserClick(
            isBlockedUser: (String) -> Boolean,
            participant: RoomParticipants,
            view: View
        ) {
            // Updates the menu label to block or unblock for the current state, then shows the
            // popup.
            val tvBlock: TextView? = popupMenu?.findViewById<View?>(R.id.tvBlockUser) as? TextView
            tvBlock?.text = when (isBlockedUser(participant.connectionID)) {
                true -> participantView.root.context.getString(R.string.menu_unblock_user)
                else -> participantView.root.context.getString(R.string.menu_block_user)
            }
            popupMenu?.show()
        }

        /**
         * Passes straight to rejectHandRaise; the clicked view is not used.
         */
        private fun handleHandRaiseReject(
            participant: RoomParticipants,
            isTeacher: Boolean,
            isWebRtcEnabled: Boolean,
            roles: List<HMSRole>,
            updateHandRaiseCounter: (Boolean) -> Unit,
            onNotifyItemChanged: (position: Int, changeListPosition: Boolean) -> Unit,
            view: View
        ) {
            rejectHandRaise(participant, isTeacher, isWebRtcEnabled, roles, updateHandRaiseCounter, onNotifyItemChanged)
        }

        /**
         * Does nothing when the value is null, because the buttons are hidden then. When the value
         * is true, the cross button withdraws the acceptance through rejectHandRaise. When it is
         * false, the tick accepts only if isHandRaiseLimitAvailable returns true; otherwise a
         * short toast explains that another request cannot be accepted.
         */
        private fun handleHandRaiseAccept(
            participant: RoomParticipants,
            isTeacher: Boolean,
            isWebRtcEnabled: Boolean,
            roles: List<HMSRole>,
            updateHandRaiseCounter: (Boolean) -> Unit,
            onNotifyItemChanged: (position: Int, changeListPosition: Boolean) -> Unit,
            isHandRaiseLimitAvailable: () -> Boolean,
            view: View
        ) {
            participant.handRaiseStatusAccepted?.let {
                if (ViewUtils.isTrue(it)) {
                    rejectHandRaise(participant, isTeacher, isWebRtcEnabled, roles, updateHandRaiseCounter, onNotifyItemChanged)
                } else {
                    val canAccept = isHandRaiseLimitAvailable()
                    if (canAccept) acceptHandRaise(participant, isTeacher, roles, updateHandRaiseCounter, onNotifyItemChanged)
                    else Toast.makeText(
                        participantView.root.context, participantView.root.context.getString(R.string.unable_to_accept_multiple_hand_requests), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        /**
         * Null hides the accept, symbol and reject views. True shows a cross, a blue-stroked
         * container and a mic icon that follows isMuted, and hides reject. False shows the
         * hand-raise symbol, a tick, and the reject button. The container background is reset
         * first so a reused row never keeps the stroke.
         */
        private fun updateHandRaiseButtons(
            participant: RoomParticipants,
        ) {
            participantView.apply {
                handRaiseContainer.background = null
                when (participant.handRaiseStatusAccepted) {
                    null -> {
                        ViewUtils.hide(ivHandRaiseAcceptReject)
                        ViewUtils.hide(ivStudentsActivitySymbol)
                        ViewUtils.hide(ivHandRaiseReject)
                    }
                    else -> {
                        if (participant.handRaiseStatusAccepted == true) {
                            ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_cross_liveclass_people)
                            handRaiseContainer.background = ContextCompat.getDrawable(participantView.root.context, R.drawable.bg_round_liveclass_people_white_stroke_blue)

                            when (participant.isMuted) {
                                true -> updateStudentActivityIcon(R.drawable.ic_live_class_mic_disabled, R.drawable.circular_bg_live_class_buttons_disabled, true)
                                else -> updateStudentActivityIcon(R.drawable.ic_live_class_mic_enabled, R.drawable.circular_bg_live_class_buttons_enabled, true)
                            }
                            ViewUtils.hide(ivHandRaiseReject)
                        } else {
                            updateStudentActivityIcon(R.drawable.ic_liveclass_handraise_req, null, false)
                            ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_tick_liveclass_people)
                            ViewUtils.show(ivHandRaiseReject)
                        }
                        ViewUtils.show(ivHandRaiseAcceptReject)
                    }
                }
            }
        }
    }

    private fun notifyItemDataChanged(position: Int, moveToFront: Boolean) {
        // Moves the changed participant to index 1, leaving index 0 in place; with one item or
        // fewer there is nothing to reorder. Example: five rows and an accept at position 3 puts
        // that row second and shifts rows 1 and 2 down by one. Each row passes its participant's
        // index at the time of the call, which is -1 once a refresh has dropped it.
        if (moveToFront && position >= 0 && alRoomParticipants.size > 1) {
            val participant = alRoomParticipants.removeAt(position)
            alRoomParticipants.add(1, participant)

            // Move same in LiveClassManager
            val index = LiveClassManager.instance.participants.indexOf(participant)
            // The same object is found in LiveClassManager.instance.participants and moved to
            // index 1 there too, so both lists keep the same order.
            val liveParticipant = LiveClassManager.instance.participants.removeAt(index)
            LiveClassManager.instance.participants.add(1, liveParticipant)
        }
        // Runs whether or not a move happened, so every visible row is bound again and recomputes
        // its hand-raise value.
        notifyDataSetChanged()
    }

    /**
     * The lambda drops the position the holder reports and looks up the participant's index in the
     * list again. Earlier moves may have shifted rows since this bind.
     */
    override fun onBindViewHolder(holder: ParticipantViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val participant = alRoomParticipants[position]
        holder.bind(
            participant, isBlockedUser, isTeacher, roles, isWebRtcEnabled,
            childFragmentManager, onBlockStatusUpdate, isHandRaiseLimitAvailable,
            updateHandRaiseCounter
        ) { _, moveToFront -> notifyItemDataChanged(alRoomParticipants.indexOf(participant), moveToFront) }
    }

    /**
     * Inflated with attachToParent false, because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val itemCallsBinding = ParticipantItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        parent.context

        return ParticipantViewHolder(itemCallsBinding)
    }

    /**
     * Finds the row with indexOf, which matches by equals. It refreshes that one row and does
     * nothing when the participant is not in the list.
     */
    fun notifyParticipantChanged(participant: RoomParticipants) {
        val index = alRoomParticipants.indexOf(participant)
        if (index > -1) {
            notifyItemChanged(index)
        }
    }

    /**
     * The id is the row index, not a participant key, so a row's id changes whenever participants
     * are moved or refilled.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Clears the list before calling checkIfNoPeerJoined, so that callback sees an empty adapter
     * list. The new items are added afterwards, then the whole list is redrawn.
     */
    fun updateParticipants(updatedList: CopyOnWriteArrayList<RoomParticipants>, checkIfNoPeerJoined: () -> Unit) {
        alRoomParticipants.clear()
        checkIfNoPeerJoined()
        alRoomParticipants.addAll(updatedList)
        notifyDataSetChanged()
    }

    companion object
}
