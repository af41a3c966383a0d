/*
 * Runs the chat panel of a live session: a message list, an input bar with emoji, send and hand
 * raise buttons, a pinned message strip, and labels for private chat and blocked state.
 * onCreateView inflates the binding and builds the adapter over the view model's message list. It
 * also starts the LiveClassManager observers, which call onMessageInserted or onMessageRemoved to
 * keep the adapter in step through shownMessages. For non-host users, onViewCreated adds session
 * metadata observers; these update the pinned, private, blocked and chat-enabled state, then end
 * in updateHandRaise. updateHandRaise sets messageAllowed, which updateSendButtons reads to choose
 * between the send and hand raise buttons. The scroll fields (userScrolled, autoScrolling,
 * unreadCount) are shared by the scroll listener and the insert handler, and decide whether a new
 * message scrolls the list or raises the unread badge.
 */
package co.valmera.app.ui.antmedia.ui.session.fragments

import adapter.ChatRVAdapter
import analytics.Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.ParticipantRequestStatus
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.ui.antmedia.ui.session.HandRaiseStatus
import co.valmera.app.utils.ImageUtils
import com.bumptech.glide.Glide
import com.vanniktech.emoji.EmojiPopup
import databinding.ChatFragmentBinding
import events.ChatOptionClickEvents
import helpers.DateFormatter
import helpers.Logger
import hms.HmsManager
import live.LiveClassManager
import sessionevents.ChatDisabledEvent
import sessionevents.ChatEnabledEvent
import viewmodel.ChatViewModel
import viewmodel.LiveSessionViewModel
import di.payment.ViewUtils
import java.util.ArrayList
import java.util.HashMap

/**
 * The fragment is itself the click listener for a fixed set of container views. A click on any of
 * them only turns the input off.
 */
class ChatFragment : Fragment(), View.OnClickListener {

    /**
     * Built in setUpEmojiPopup during onCreateView. It is only read from the emoji button's click
     * handler, so it is always set by the time it is used.
     */
    private lateinit var emojiPopup: EmojiPopup

    /**
     * Resolved from the activity on first use, so it is the same instance the hosting activity and
     * its other fragments see. It must not be touched before the fragment is attached.
     */
    private val viewModel: LiveSessionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
    }

    /**
     * Assigned in onCreateView. updateHandRaiseUi is the only method that checks isInitialized;
     * every other method assumes the view has already been inflated.
     */
    private lateinit var chatFragmentBinding: ChatFragmentBinding
    /**
     * Set in onCreate, before onCreateView hands it to the layout binding.
     */
    private lateinit var chatViewModel: ChatViewModel

    /**
     * True once the scroll listener sees the list stop short of the last item. While it is set,
     * new messages raise the unread badge instead of scrolling the list. It is cleared when the
     * list comes to rest on the last message.
     */
    private var userScrolled = false
    /**
     * Counts messages inserted while userScrolled is true. The badge shows "99+" once the count
     * passes 99, and the count resets to zero when the list settles at the bottom.
     */
    private var unreadCount = 0
    /** How many messages the list has been told of: those it was built with, then each insert. */
    private var shownMessages = 0
    /**
     * Set just before the list smooth-scrolls to a new message. This stops the scroll listener
     * from treating the scroll it causes as user scrolling and showing the scroll-to-bottom
     * button.
     */
    private var autoScrolling = false
    /**
     * Read by updateSendButtons. While false, the send button is always shown and the hand raise
     * button is hidden. It is written by updateHandRaise, updateHandRaiseUi and the blocked
     * handling in onSessionMetaDataChanged.
     */
    private var messageAllowed: Boolean = false
    /**
     * Holds the value returned by updateHandRaiseUi. It is false while the button shows the raised
     * or accepted image, so updateMessagePanelLayout gives that image zero padding instead of the
     * icon padding.
     */
    private var handRaiseVisible: Boolean = true

    companion object Factory {
        /**
         * Takes no arguments and sets no state; everything the fragment needs comes from the
         * activity-scoped view models and LiveClassManager.
         */
        fun createFragment(): ChatFragment {
            return ChatFragment()
        }
    }

    /**
     * Posts to the main looper, so the call is safe from any thread. The update runs on a later
     * pass of the UI thread, not during this call.
     */
    fun postMetaDataUpdate(metaData: HMSMetaDataValues) {
        Handler(Looper.getMainLooper()).post {
            updatePinnedChat(metaData)
        }
    }

    /**
     * Compares against the current member's own user id as text. It is handed to the adapter as a
     * predicate for each message's sender.
     */
    fun isMessageFromTutor(userId: String): Boolean {
        return userId == viewModel.memberData.userId.toString()
    }

    /**
     * The when expression returns the new handRaiseVisible value. HR_REQ loads the request image
     * through Glide and HR_ACC sets the cancel image; both clear padding and background and return
     * false. Any other status restores the round blue button with 12dp padding and returns true.
     */
    private fun updateHandRaiseUi(handRaiseStatus: HandRaiseStatus) {
        if (!this::chatFragmentBinding.isInitialized) {
            return
        }

        handRaiseVisible = when (handRaiseStatus) {
            HandRaiseStatus.HR_REQ -> {
                setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, ImageUtils.dpToPx(0f))
                Glide.with(requireContext()).load(R.drawable.ic_new_hand_raise_student_1).into(chatFragmentBinding.messagePanel.ibHandRaise)
                chatFragmentBinding.messagePanel.ibHandRaise.background = null
                false
            }
            HandRaiseStatus.HR_ACC -> {
                setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, ImageUtils.dpToPx(0f))
                chatFragmentBinding.messagePanel.ibHandRaise
                    .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_new_hand_raise_cancel))
                chatFragmentBinding.messagePanel.ibHandRaise.background = null
                false
            }
            else -> {
                // When the metadata hand raise flag is off, the local raised flag is cleared
                // before updateHandRaise runs. That way its isHandRaised() read comes after the
                // reset.
                if(!viewModel.metaData.hr){
                    viewModel.setHandRaised(false)
                    messageAllowed = false
                    updateHandRaise(false)
                }
                setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, ImageUtils.dpToPx(12f))
                chatFragmentBinding.messagePanel.ibHandRaise.background = ContextCompat.getDrawable(requireContext(), R.drawable.liveclass_bg_rounded_blue)
                chatFragmentBinding.messagePanel.ibHandRaise.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_liveclass_hand_raise))
                true
            }
        }
    }

    /**
     * Called with the view model's current metadata at view creation, and later through
     * postMetaDataUpdate. A null pin leaves the strip as it is, while a pin with empty text hides
     * it. Private chat uses the tutor wording of the label. Blocked ids go to the adapter.
     */
    private fun updatePinnedChat(hmsMetaData: HMSMetaDataValues) {
        hmsMetaData.pin?.let {
            if(it.m.isNotEmpty()) {
                chatFragmentBinding.pinnedMessage = it.m
                // A time text without "AM" or "PM" is read as a numeric timestamp with toLong and
                // formatted. Text that already has a marker is shown as given.
                chatFragmentBinding.pinnedTime = if (!it.t.contains("PM") && !it.t.contains("AM")) {
                    val timeStamp = DateFormatter.format(it.t.toLong(), DateFormatter.timeFormat)
                    timeStamp
                } else {
                    it.t
                }
                ViewUtils.show(chatFragmentBinding.tvTimeStamp)
                ViewUtils.show(chatFragmentBinding.containerPinnedChats)
            } else {
                ViewUtils.hide(chatFragmentBinding.containerPinnedChats)
            }
        }

        // The pc flag drives both the view model's private chat state and the label on every
        // metadata pass.
        if (hmsMetaData.pc) {
            viewModel.setPrivateChatEnabled(true)

            ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
            chatFragmentBinding.tvPrivateChatLabel.text =
                getString(R.string.private_chat_label_text_for_tutor)
        } else {
            viewModel.setPrivateChatEnabled(false)
            ViewUtils.hide(chatFragmentBinding.containerPrivateChatLabel)
        }
        hmsMetaData.blocked?.let { blocked ->
            updateBlockedList(blocked)
        }
        // Runs after the pc check, so a private chat session forces the label and the enabled
        // state on even when pc is false.
        if (viewModel.isPrivateChatSession()) {
            Logger.d("ChatFragment", "observeChangeInSessionMetaDataValues: pcSession true")
            viewModel.setPrivateChatEnabled(true)
            ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
            chatFragmentBinding.tvPrivateChatLabel.text =
                getString(R.string.private_chat_label_text_for_tutor)
        }
    }

    /**
     * A null view and ids not listed here are ignored. The listed ids are the same views
     * registered in setClickListeners.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.clHeader,
                R.id.tvOptionMenuName,
                R.id.flFabNCount,
                R.id.llLiveClassFirstEmptyCase,
                R.id.llLiveClassEmpty,
                R.id.rvChat,
                R.id.containerPrivateChatLabel,
                R.id.tvTutorChatLabel,
                R.id.clPinnedChat,
                R.id.containerPinnedChats,
                R.id.llLiveSessionChatParent -> {
                    viewModel.setInputActive(false)
                }
            }
        }
    }

    /**
     * A view registered here without its id in onClick's list would get clicks that do nothing.
     */
    private fun setClickListeners() {
        chatFragmentBinding.clHeader.setOnClickListener(this)
        chatFragmentBinding.tvOptionMenuName.setOnClickListener(this)
        chatFragmentBinding.flFabNCount.setOnClickListener(this)
        chatFragmentBinding.llLiveClassFirstEmptyCase.setOnClickListener(this)
        chatFragmentBinding.llLiveClassEmpty.setOnClickListener(this)
        chatFragmentBinding.rvChat.setOnClickListener(this)
        chatFragmentBinding.containerPrivateChatLabel.setOnClickListener(this)
        chatFragmentBinding.tvTutorChatLabel.setOnClickListener(this)
        chatFragmentBinding.clPinnedChat.setOnClickListener(this)
        chatFragmentBinding.containerPinnedChats.setOnClickListener(this)
        chatFragmentBinding.llLiveSessionChatParent.setOnClickListener(this)
    }

    /**
     * Makes the view a square of the given pixel size. The params are written back so the view is
     * laid out again with the new size.
     */
    private fun setViewSize(view: View, size: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = size
        layoutParams.width = size
        view.layoutParams = layoutParams
    }

    /**
     * Applies one padding value to all four sides.
     */
    private fun setViewPadding(view: View, padding: Int) {
        view.setPadding(padding, padding, padding, padding)
    }

    /**
     * Both observers are bound to the view lifecycle, so they stop when the view is destroyed. The
     * chat list value is a flag telling an insert (true) from a removal (false).
     */
    private fun observeChatLiveData() {
        LiveClassManager.instance.chatEnabledLiveData.observe(
            viewLifecycleOwner,
            this::onChatEnabledChanged
        )
        LiveClassManager.instance.chatListLiveData.observe(
            viewLifecycleOwner,
            this::onChatListChanged
        )
    }

    /**
     * The popup is built on the binding's root view and attached to the message edit text.
     * resetEmojiIcon is handed to the builder before build.
     */
    private fun setUpEmojiPopup() {
        emojiPopup = EmojiPopup.Builder.fromRootView(chatFragmentBinding.root)
            .c { resetEmojiIcon() }.build(chatFragmentBinding.messagePanel.etEmoji)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpViewListeners() {
        chatFragmentBinding.messagePanel.ibEmoji.setOnClickListener(this::onEmojiButtonClicked)
        viewModel.chatLayoutLiveData.observe(viewLifecycleOwner, this::onChatLayoutChanged)

        // Hand raise status events are only observed for users who are not the host.
        if (!viewModel.isHost()) {
            viewModel.chatEventsLiveData.observe(viewLifecycleOwner, this::onChatEvent)
        }

        chatFragmentBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                Log.e("ChatFragment", "Current state is: $newState")

                // The list is considered at the bottom only when the last message is fully visible
                // and scrolling has stopped. For example, with 10 messages, resting at position 9
                // hides the button and badge and resets the counters. Resting at position 5, or
                // reporting -1 when no item is fully visible, shows the button unless an automatic
                // scroll is running.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val position = layoutManager.findLastCompletelyVisibleItemPosition()

                Log.e("ChatFragment", "Current position is: $position")

                if (LiveClassManager.instance.messages.size - 1 == position && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    chatFragmentBinding.scrollToBottom.visibility = View.GONE
                    chatFragmentBinding.tvUnreadCount.visibility = View.GONE
                    userScrolled = false
                    autoScrolling = false
                    unreadCount = 0
                } else if (position < LiveClassManager.instance.messages.size && !autoScrolling) {
                    chatFragmentBinding.scrollToBottom.visibility = View.VISIBLE
                    userScrolled = true
                }
            }
        })

        // Applies the chat enabled value present right now, without waiting for the observer to
        // deliver it. As with setSendEnabled, true locks the input.
        LiveClassManager.instance.chatEnabledLiveData.value?.let {
            setSendEnabled(it)
        }

        chatFragmentBinding.messagePanel.etEmoji.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Non-empty text gets the active send icon and dark text and hint colours; empty text
            // gets the disabled icon and grey colours. Colours are skipped when the fragment has
            // no context.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence?.length!! > 0) {
                    chatFragmentBinding.messagePanel.ibSend.setImageResource(R.drawable.ic_new_send_active)

                    context?.let {
                        chatFragmentBinding.messagePanel.etEmoji.setHintTextColor(
                            ContextCompat.getColor(it, R.color.color_0A1629)
                        )

                        chatFragmentBinding.messagePanel.etEmoji.setTextColor(
                            ContextCompat.getColor(it, R.color.color_0A1629)
                        )
                    }
                } else {
                    chatFragmentBinding.messagePanel.ibSend.setImageResource(R.drawable.ic_new_send_disabled)
                    context?.let {
                        chatFragmentBinding.messagePanel.etEmoji.setHintTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.colorGray
                            )
                        )

                        chatFragmentBinding.messagePanel.etEmoji.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.colorSecondaryText
                            )
                        )
                    }
                }

                // Passes true only for empty text, so the hand raise button can replace send only
                // while nothing is typed.
                updateSendButtons(charSequence!!.isEmpty())
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        chatFragmentBinding.messagePanel.ibSend.setOnClickListener(this::onSendClicked)

        chatFragmentBinding.scrollToBottom.setOnClickListener(this::onScrollToBottomClicked)
        // Double and single taps both report the tap to the view model. A single tap also opens
        // the panel for a student while chat is not disabled.
        val gestureDetector =
            GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    Logger.d("@@LiveSessionActivity", "onDoubleTap: " + e.action)
                    viewModel.onChatTapped("ChatFragment")
                    return true
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    viewModel.onChatTapped("ChatFragment")
                    if (!viewModel.isTutor() && !LiveClassManager.instance.chatDisabled.get()) {
                        viewModel.setChatPanelOpen(true)
                    }
                    return super.onSingleTapUp(e)
                }
            })
        // The listener returns the detector's result. A touch the detector reports as handled,
        // such as a double tap, does not go on to the edit text's own handling.
        chatFragmentBinding.messagePanel.etEmoji.setOnTouchListener{_ , e ->
            gestureDetector.onTouchEvent(e)
        }

        // Only tutors react to this value: true hides the tutor label and false shows it.
        viewModel.tutorChatLabelLiveData.observe(viewLifecycleOwner) {
            if (viewModel.isTutor()) {
                if (it) {
                    ViewUtils.hide(chatFragmentBinding.containerTutorChatLabel)
                } else {
                    ViewUtils.show(chatFragmentBinding.containerTutorChatLabel)
                }
            }
        }

        chatFragmentBinding.llGotItParent.btnGotIt.setOnClickListener(this::onGotItClicked)
        chatFragmentBinding.messagePanel.ibHandRaise.setOnClickListener(this::onHandRaiseClicked)
    }

    // true locks the input: no cursor, no keyboard, and a tap shows the chat disabled toast
    private fun setSendEnabled(enabled: Boolean) {
        // Tutors are never locked. When unlocking, a blocked student returns early, so the panel
        // stays as it was.
        if (!viewModel.isTutor()) {
            if (enabled) {
                chatFragmentBinding.messagePanel.ibEmoji.isClickable = false
                chatFragmentBinding.messagePanel.etEmoji.isClickable = false
                chatFragmentBinding.messagePanel.etEmoji.isCursorVisible = false
                chatFragmentBinding.messagePanel.etEmoji.showSoftInputOnFocus = false
                chatFragmentBinding.messagePanel.ibSend.isEnabled = false
                chatFragmentBinding.messagePanel.etEmoji.setOnClickListener(this::onDisabledInputClicked)
            } else {
                if (viewModel.isUserBlocked(viewModel.memberData.userId.toString())) {
                    return
                }
                chatFragmentBinding.messagePanel.ibEmoji.isClickable = true
                chatFragmentBinding.messagePanel.etEmoji.isClickable = true
                chatFragmentBinding.messagePanel.etEmoji.isCursorVisible = true
                chatFragmentBinding.messagePanel.etEmoji.showSoftInputOnFocus = true
                chatFragmentBinding.messagePanel.ibSend.isEnabled = true
                chatFragmentBinding.messagePanel.etEmoji.setOnClickListener(null)
            }
        }
    }

    /**
     * Routes the disabled flag to onChatDisabledChanged for as long as the view lives.
     */
    private fun observeChatEnabled() {
        LiveClassManager.instance.chatDisabledLiveData.observe(
            viewLifecycleOwner,
            this::onChatDisabledChanged
        )
    }

    private fun resetEmojiIcon() {
        chatFragmentBinding.messagePanel.ibEmoji.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
    }

    /**
     * The chat view model comes from the activity, so it outlives this fragment's view and is
     * ready before onCreateView binds it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatViewModel = ViewModelProvider(requireActivity()).get(ChatViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order matters. The adapter and shownMessages are set up before the list observers
        // start, so the first insert event counts from a known size. The text watcher is
        // registered before the draft is restored, so setting the draft updates the send icon and
        // colours.
        chatFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.chat_fragment,
            container,
            false
        )

        chatFragmentBinding.viewModel = chatViewModel
        chatFragmentBinding.lifecycleOwner = this
        setClickListeners()
        setUpRecyclerView()
        observeChatLiveData()
        setUpViewListeners()
        setUpEmojiPopup()

        // restore the draft text if any
        val draft = LiveClassManager.draftMessage
        if (draft.isNotEmpty()) {
            chatFragmentBinding.messagePanel.etEmoji.setText(draft)
        }

        // Draws the pinned, private and blocked state from the metadata the view model holds at
        // creation.
        updatePinnedChat(viewModel.metaData)

        chatFragmentBinding.btnClose.setOnClickListener(this::onCloseClicked)
        observeChatEnabled()

        return chatFragmentBinding.root
    }

    /**
     * Clearing the draft here means it only survives view recreation within this fragment
     * instance, not the fragment's destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveClassManager.draftMessage = ""
    }

    override fun onPause() {
        super.onPause()
        // Only non-empty text is saved, so clearing the field does not erase a draft saved
        // earlier.
        if (chatFragmentBinding.messagePanel.etEmoji.text?.isNotEmpty()!!) {
            LiveClassManager.draftMessage = chatFragmentBinding.messagePanel.etEmoji.text.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        chatFragmentBinding.tvReadMore.setOnClickListener(this::onReadMoreClicked)

        // Only tutors get the control that removes a pinned message.
        if (viewModel.isTutor()) {
            ViewUtils.show(chatFragmentBinding.icClosePinnedMessage)
            chatFragmentBinding.icClosePinnedMessage.setOnClickListener(this::onClosePinnedClicked)
        } else {
            ViewUtils.hide(chatFragmentBinding.icClosePinnedMessage)
        }

        if (viewModel.memberData.hasSeenWelcome) {
            viewModel.setEmptyStateVisible(false)
        }

        // The metadata observers and the blocked, chat-enabled and hand raise handling they drive
        // are skipped for the host.
        if (!viewModel.isHost()) {
            observeViewModel()
        }
        updateChatVisibility()
    }

    /**
     * Both observers are bound to the view lifecycle.
     */
    private fun observeViewModel() {
        viewModel.metaDataLiveData.observe(
            viewLifecycleOwner,
            this::onMetaDataReceived
        )
        viewModel.sessionMetaDataLiveData.observe(
            viewLifecycleOwner,
            this::onSessionMetaDataChanged
        )
    }

    private fun setUpRecyclerView() {
        val context: Context = requireActivity()
        chatFragmentBinding.rvChat.layoutManager = LinearLayoutManager(context)
        // Records how many messages the adapter starts with. onMessageInserted only notifies about
        // items past this count.
        shownMessages = viewModel.messages.size
        chatFragmentBinding.rvChat.adapter = ChatRVAdapter(
            viewModel.messages,
            viewModel.isTutor(),
            ArrayList<String>(),
            childFragmentManager,
            this::isMessageFromTutor,
            this::onChatOptionClicked,
            this::onChatItemClicked,
            viewModel.isHost()
        )
        // Posted with no delay, so the jump to the last message runs after the adapter is attached
        // rather than during setup.
        chatFragmentBinding.rvChat.postDelayed(this::scrollToBottom, 0)
    }

    private fun showChatDisabledToast() {
        val toast = Toast.makeText(requireContext(), resources.getString(R.string.chat_disabled), Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * For example, hr false with no raised hand calls updateSendButtons(false) and leaves
     * messageAllowed false. updateSendButtons runs before messageAllowed is reassigned, so it
     * reads the value from before this call. messageAllowed ends true whenever a hand is raised,
     * whatever hr is.
     */
    fun updateHandRaise(hr: Boolean) {
        if (hr) {
            updateSendButtons(true)
        } else {
            updateSendButtons(viewModel.isHandRaised())
        }
        messageAllowed = if (viewModel.isHandRaised()) true else hr
    }

    /**
     * There are three states: messages exist and the list shows; no messages on the first visit
     * shows the welcome; no messages afterwards shows the plain empty view. The welcome sets
     * hasSeenWelcome, so later calls with no messages show the plain empty view. In the welcome,
     * tutors get the input bar while students get the got-it prompt.
     */
    private fun updateChatVisibility() {
        if (viewModel.messages.size > 0) {
            ViewUtils.show(chatFragmentBinding.rvChat)
            ViewUtils.hide(chatFragmentBinding.llLiveClassEmpty)
            ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
        } else {
            if (!viewModel.memberData.hasSeenWelcome) {
                viewModel.memberData.hasSeenWelcome = true;
                viewModel.setEmptyStateVisible(true)
                ViewUtils.hide(chatFragmentBinding.rvChat)
                ViewUtils.hide(chatFragmentBinding.llLiveClassEmpty)

                if (viewModel.isTutor()) {
                    ViewUtils.show(chatFragmentBinding.messagePanel.root)
                    ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
                    ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
                } else {
                    ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                    ViewUtils.show(chatFragmentBinding.llLiveClassFirstEmptyCase)
                    ViewUtils.show(chatFragmentBinding.llGotItParent.root)
                }
            } else {
                ViewUtils.hide(chatFragmentBinding.rvChat)
                ViewUtils.show(chatFragmentBinding.llLiveClassEmpty)
                ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
            }
        }
    }

    /**
     * The is check also rules out null, so blocked ids reach the adapter only when it is a
     * ChatRVAdapter.
     */
    private fun updateBlockedList(blocked: ArrayList<String>) {
        if (chatFragmentBinding.rvChat.adapter != null && chatFragmentBinding.rvChat.adapter is ChatRVAdapter) {
            (chatFragmentBinding.rvChat.adapter as ChatRVAdapter).setBlockedUsers(blocked)
        }
    }

    /**
     * The open panel uses 48dp buttons, 12dp icon padding, 16dp message padding and 16sp text. The
     * closed panel uses 32dp, 8.5dp, 8dp and 12sp. messagePaddingTop is applied on all four sides
     * of the message container through setViewPadding.
     */
    private fun updateMessagePanelLayout(chatPanelOpen: Boolean) {
        val messagePaddingTop: Int
        val buttonSize: Int;
        val iconPadding: Int;
        val textSize: Float;
        if(chatPanelOpen){
            messagePaddingTop = ImageUtils.dpToPx(16f)
            buttonSize = ImageUtils.dpToPx(48f)
            iconPadding = ImageUtils.dpToPx(12f)
            textSize = 16f
        } else {
            messagePaddingTop = ImageUtils.dpToPx(8f)
            buttonSize = ImageUtils.dpToPx(32f)
            iconPadding = ImageUtils.dpToPx(8.5f)
            textSize = 12f
        }

        setViewSize(chatFragmentBinding.messagePanel.ibEmoji, buttonSize)
        setViewSize(chatFragmentBinding.messagePanel.ibSend, buttonSize)
        setViewSize(chatFragmentBinding.messagePanel.ibHandRaise, buttonSize)

        setViewPadding(chatFragmentBinding.messagePanel.llMessageParent, messagePaddingTop)

        setViewPadding(chatFragmentBinding.messagePanel.ibEmoji, iconPadding)
        // Zero padding while handRaiseVisible is false lets the raised or accepted image fill the
        // button.
        if(handRaiseVisible) setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, iconPadding)
        else setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, ImageUtils.dpToPx(0f))

        chatFragmentBinding.messagePanel.etEmoji.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * The parameter hides the field of the same name. Exactly one of send and hand raise is shown.
     * Hand raise wins only when messages are allowed, the panel is open, the text is empty, the
     * flag is true and the view model allows raising a hand.
     */
    private fun updateSendButtons(handRaiseVisible: Boolean) {
        if (!messageAllowed || !viewModel.isChatPanelOpen()) {
            ViewUtils.show(chatFragmentBinding.messagePanel.ibSend)
            ViewUtils.hide(chatFragmentBinding.messagePanel.ibHandRaise)
        }else if (chatFragmentBinding.messagePanel.etEmoji.text.toString().isEmpty() && handRaiseVisible && viewModel.canRaiseHand()) {
            ViewUtils.hide(chatFragmentBinding.messagePanel.ibSend)
            ViewUtils.show(chatFragmentBinding.messagePanel.ibHandRaise)
        } else {
            ViewUtils.show(chatFragmentBinding.messagePanel.ibSend)
            ViewUtils.hide(chatFragmentBinding.messagePanel.ibHandRaise)
        }
    }

    private fun onMetaDataReceived(metaDataValues: HMSMetaDataValues) {
        // Goes through the main looper post, so updatePinnedChat runs on a later UI pass.
        postMetaDataUpdate(metaDataValues)
    }

    /**
     * Applies the same pin handling as updatePinnedChat, but with the student wording for the
     * private chat label. A private chat session forces the label on; otherwise the pc flag
     * decides.
     */
    private fun onSessionMetaDataChanged(metaDataValues: HMSMetaDataValues?) {
        metaDataValues?.pin?.let {
            if (it.m.isNotEmpty()) {
                chatFragmentBinding.pinnedMessage = it.m
                chatFragmentBinding.pinnedTime = if (!it.t.contains("PM") && !it.t.contains("AM")) {
                    DateFormatter.format(it.t.toLong(), DateFormatter.timeFormat)
                } else {
                    it.t
                }
                ViewUtils.show(chatFragmentBinding.tvTimeStamp)
                ViewUtils.show(chatFragmentBinding.containerPinnedChats)
            } else {
                ViewUtils.hide(chatFragmentBinding.containerPinnedChats)
            }
        }

        if (viewModel.isPrivateChatSession()) {
            Logger.d("ChatFragment", "observeChangeInSessionMetaDataValues: pcSession true")
            viewModel.setPrivateChatEnabled(true)
            ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
            chatFragmentBinding.tvPrivateChatLabel.text =
                getString(R.string.private_chat_label_text_for_student)
        } else {
            Logger.d("##", "observeChangeInSessionMetaDataValues: pcSession false")
            metaDataValues?.let {
                if (it.pc) {
                    viewModel.setPrivateChatEnabled(true)
                    ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
                    chatFragmentBinding.tvPrivateChatLabel.text =
                        getString(R.string.private_chat_label_text_for_student)
                } else {
                    viewModel.setPrivateChatEnabled(false)
                    ViewUtils.hide(chatFragmentBinding.containerPrivateChatLabel)
                }
            }
        }

        val chat = metaDataValues!!.chat;
        if (!viewModel.isTutor()) {
            // Only students relay the chat flag, as enabled or disabled events on the manager's
            // event bus.
            if (chat) {
                LiveClassManager.instance.eventBus.post(ChatEnabledEvent())
            } else {
                LiveClassManager.instance.eventBus.post(ChatDisabledEvent())
            }
        }

        // Nothing in this block runs when the blocked list is null. A blocked user sees the
        // blocked panel and loses messageAllowed. Otherwise, isUserAllowed decides between the
        // got-it prompt and the input bar, and canRaiseHand can grant messageAllowed.
        metaDataValues.blocked?.let { blocked ->
            if (blocked.contains(viewModel.memberData.userId.toString())) {
                ViewUtils.show(chatFragmentBinding.blockedPanel.root)
                ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                messageAllowed = false
                ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
            } else {
                ViewUtils.hide(chatFragmentBinding.blockedPanel.root)
                if (viewModel.isUserAllowed()) {
                    ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                    ViewUtils.show(chatFragmentBinding.llGotItParent.root)
                } else {
                    ViewUtils.show(chatFragmentBinding.messagePanel.root)
                    ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
                }
                if (viewModel.canRaiseHand()) {
                    messageAllowed = true
                }
            }
            updateSendButtons(!blocked.contains(viewModel.memberData.userId.toString()))

            // The current disabled flag is passed straight through, so a disabled chat locks the
            // input.
            if (LiveClassManager.instance.chatDisabled.get()) {
                setSendEnabled(true)
            } else {
                setSendEnabled(false)
            }
            updateBlockedList(blocked)
        }
        // Runs last and reassigns messageAllowed from the hand raise state, replacing what the
        // blocked handling set.
        updateHandRaise(metaDataValues.hr)
    }

    /**
     * Skips updates while detached. The value is passed through, so true locks the input.
     */
    private fun onChatEnabledChanged(aBoolean: Boolean?) {
        if (isAdded) {
            setSendEnabled(aBoolean!!)
        }
    }

    /**
     * Visibility is only refreshed while attached. The adapter notification then runs on the UI
     * thread, directly when already on it.
     */
    private fun onChatListChanged(inserted: Boolean) {
        if (isAdded) {
            updateChatVisibility()
        }

        if (inserted) {
            requireActivity().runOnUiThread { onMessageInserted() }
        } else {
            requireActivity().runOnUiThread { onMessageRemoved() }
        }
    }

    private fun onMessageInserted() {
        // The messages added since the list last heard: none when the last change is delivered
        // again to a new view, several when changes were posted together.
        val size = LiveClassManager.instance.messages.size
        // For example, with shownMessages at 5 and 8 messages, items 5 to 7 are announced and
        // shownMessages becomes 8. A repeat delivery with size 8 announces nothing.
        if (chatFragmentBinding.rvChat.adapter != null && size > shownMessages) {
            chatFragmentBinding.rvChat.adapter!!.notifyItemRangeInserted(shownMessages, size - shownMessages)
        }
        shownMessages = size

        // The badge rises by one per call, even when several messages arrived together.
        if (userScrolled) {
            unreadCount++
            val text = if (unreadCount > 99) "99+" else unreadCount.toString()
            chatFragmentBinding.tvUnreadCount.text = text
            chatFragmentBinding.tvUnreadCount.visibility = View.VISIBLE
        } else {
            // Set before the scroll starts. It stays set until the listener sees the list at rest
            // on the last message.
            autoScrolling = true
            val lastPosition = LiveClassManager.instance.messages.size - 1
            if (lastPosition >= 0) {
                chatFragmentBinding.rvChat.smoothScrollToPosition(lastPosition)
            }
        }
    }

    /**
     * The removed position is read from the manager's lastRemovedIndex. Resetting shownMessages to
     * the current size keeps later insert counts in step.
     */
    private fun onMessageRemoved() {
        if (chatFragmentBinding.rvChat.adapter != null) {
            chatFragmentBinding.rvChat.adapter!!.notifyItemRemoved(
                LiveClassManager.instance.lastRemovedIndex
            )
        }
        shownMessages = LiveClassManager.instance.messages.size
    }

    /**
     * The icon is chosen before toggling. A popup that is showing will close, so the emoji icon
     * returns; otherwise the keyboard icon shows. For a student with the panel closed, the first
     * tap only opens the panel.
     */
    private fun onEmojiButtonClicked(view: View) {
        val emojiButton = view as ImageButton
        Logger.d("@@", "setUpListeners: ")

        if (viewModel.isChatPanelOpen() || viewModel.isTutor()) {
            if (emojiPopup.isShowing) {
                emojiButton.setImageResource(R.drawable.ic_liveclass_emoji_keyboard);
            } else {
                emojiButton.setImageResource(R.drawable.ic_keyboard);
            }

            emojiPopup.toggle()
        } else {
            viewModel.setChatPanelOpen(true)
        }
    }

    /**
     * Tutors and blocked students are left alone. True shows the input bar; false replaces it with
     * the blocked panel carrying the chat disabled text.
     */
    private fun onChatDisabledChanged(aBoolean: Boolean) {
        if (!viewModel.isTutor() && !viewModel.isUserBlocked(viewModel.memberData.userId.toString())) {
            if (aBoolean) {
                ViewUtils.hide(chatFragmentBinding.blockedPanel.root)
                ViewUtils.show(chatFragmentBinding.messagePanel.root)
            } else {
                ViewUtils.show(chatFragmentBinding.blockedPanel.root)
                chatFragmentBinding.blockedPanel.tvBlocked.text =
                    getString(R.string.chat_disabled)
                ViewUtils.hide(chatFragmentBinding.messagePanel.root)
            }
        }
    }

    /**
     * Does nothing for tutors, while detached, or while chat is disabled. Each branch clears the
     * other kind of background before setting its own. Opening re-runs updateHandRaise from the
     * metadata; closing passes false, so the send button shows.
     */
    private fun onChatLayoutChanged(chatPanelOpen: Boolean) {

        if (!isAdded || viewModel.isTutor() || LiveClassManager.instance.chatDisabled.get()) {
            return
        }

        if (chatPanelOpen) {
            chatFragmentBinding.llLiveSessionChatParent.setBackgroundResource(0);
            context?.let {
                chatFragmentBinding.llLiveSessionChatParent.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.white
                    )
                );
            }
            ViewUtils.hide(chatFragmentBinding.clHeader);
            ViewUtils.hide(chatFragmentBinding.view3);

            updateHandRaise(viewModel.metaData.hr)

        } else {
            chatFragmentBinding.llLiveSessionChatParent.setBackgroundColor(0);
            chatFragmentBinding.llLiveSessionChatParent.setBackgroundResource(R.drawable.less_rounded_corners);
            ViewUtils.show(chatFragmentBinding.clHeader);
            ViewUtils.show(chatFragmentBinding.view3);
            updateSendButtons(false);
        }

        updateMessagePanelLayout(chatPanelOpen)
    }

    /**
     * This is the edit text's click listener only while setSendEnabled has locked the input.
     */
    private fun onDisabledInputClicked(view: View) {
        showChatDisabledToast()
    }

    /**
     * Only registered for non-hosts in setUpViewListeners.
     */
    private fun onChatEvent(status: HandRaiseStatus) {
        updateHandRaiseUi(status)
    }

    private fun sendMessage(message: String) {
        // The host's messages go through LiveClassManager to the tutor. Everyone else sends
        // through HmsManager, with a privacy flag forced on in a private chat session and
        // otherwise taken from the metadata pc value.
        if (viewModel.isHost()) {
            LiveClassManager.instance.sendMessageToTutor(message)
        } else {
            val isPrivateMessage = if(viewModel.isPrivateChatSession()) true
            else viewModel.metaData.pc

            HmsManager.sendChatMessage(
                Messages(
                    "",
                    message,
                    "",
                    ParticipantRequestStatus.OUTGOING_MESSAGE.ordinal,
                    "",
                    false
                ),
                isPrivateMessage,
                viewModel.isTutor()
            )
        }
    }

    private fun onSendClicked(view: View) {
        // Blank or whitespace-only text is not sent. The field is always cleared, which through
        // the text watcher resets the send icon.
        val text = chatFragmentBinding.messagePanel.etEmoji.text.toString().trim().toString()
        if (text.isNotEmpty()) {
            requireActivity().runOnUiThread { sendMessage(text) }
        }
        chatFragmentBinding.messagePanel.etEmoji.setText("")
    }

    private fun onScrollToBottomClicked(view: View) {
        // Jumps without animation to the last index, unlike the smooth scroll used for new
        // messages.
        chatFragmentBinding.rvChat.scrollToPosition(
            LiveClassManager.instance.messages.size - 1
        )
    }

    private fun onCloseClicked(view: View) {
        // The close is always reported. The panel state only changes while the fragment is
        // attached.
        viewModel.markPanelClosed("ChatFragment")
        if (isAdded) {
            viewModel.setChatPanelOpen(false)
        }
    }

    private fun onGotItClicked(view: View?) {
        ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
        ViewUtils.show(chatFragmentBinding.messagePanel.root)
        ViewUtils.show(chatFragmentBinding.llLiveClassEmpty)
        ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
        // The empty view is shown first, then hidden again if messages already exist.
        if (LiveClassManager.instance.messages.size > 0) {
            ViewUtils.hide(chatFragmentBinding.llLiveClassEmpty)
        }
        viewModel.setEmptyStateVisible(false)
    }

    private fun onHandRaiseClicked(view: View) {
        // Requests a raised hand and records an analytics event keyed with the student's id.
        viewModel.requestHandRaise(false)
        val bundle = HashMap<String, Any?>()
        bundle["student_id"] = viewModel.memberData.userId;
        Analytics.track("live_class_hand_raise", bundle, requireContext())
    }

    private fun scrollToBottom() {
        chatFragmentBinding.rvChat.scrollToPosition(
            LiveClassManager.instance.messages.size - 1
        )
    }

    private fun onChatOptionClicked(event: ChatOptionClickEvents) {
        // Pin and block events go to the view model; any other option event is ignored.
        if (event is ChatOptionClickEvents.PinChatClickEvent) {
            viewModel.pinMessage(event.pinnedMessage)
        } else if (event is ChatOptionClickEvents.BlockUserClickEvent) {
            viewModel.blockUser(event.userId, event.userName)
        }
    }

    private fun onChatItemClicked() {
        viewModel.setInputActive(false)
    }

    private fun onReadMoreClicked(view: View) {
        // The view tag holds the expanded state. Its initial null counts as collapsed, so the
        // first click expands the message to four scrollable lines.
        if (chatFragmentBinding.tvReadMore.tag == true) {
            chatFragmentBinding.tvPinnedMessage.movementMethod = null
            chatFragmentBinding.tvPinnedMessage.maxLines = 1
            chatFragmentBinding.tvReadMore.text = getString(R.string.live_class_read_more);
            chatFragmentBinding.tvReadMore.tag = false
        } else {
            chatFragmentBinding.tvPinnedMessage.movementMethod = ScrollingMovementMethod()
            chatFragmentBinding.tvPinnedMessage.maxLines = 4
            chatFragmentBinding.tvReadMore.text = getString(R.string.live_class_read_less);
            chatFragmentBinding.tvReadMore.tag = true
        }
    }

    private fun onClosePinnedClicked(view: View) {
        // Hides the strip right away, as well as passing an empty text to pinMessage.
        viewModel.pinMessage("")
        ViewUtils.hide(chatFragmentBinding.containerPinnedChats)
    }
}
