/*
 * Builds the in-session settings screen for a live class, with switches for chat replies, private
 * chat, hand-raise requests and their notification sound, camera and mic spinners, and a live
 * microphone level indicator. Launch flags travel in the argument bundle from newInstance and are
 * copied into fields in onAttach. onCreateView then reads them while wiring the views. Switch
 * clicks and spinner picks are written to the activity-scoped LiveSessionViewModel or announced
 * through HmsManager and the LiveClassManager event bus, and several also send an Analytics event.
 * Audio buffers from AudioMonitor become a level through AudioLevelMeter and are drawn on the main
 * looper, with monitoring running between onResume and onPause.
 */
package co.valmera.app.ui.antmedia.ui.session.fragments

import analytics.Analytics
import android.content.Context
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import audio.AudioDataListener
import audio.AudioMonitor
import audiolevel.AudioLevelMeter
import binding.SettingsFragmentBinding
import co.valmera.app.R
import events.ChatDisabledEvent
import events.ChatEnabledEvent
import hms.HmsManager
import liveclass.LiveClassManager
import logging.Logger
import di.payment.ViewUtils
import viewmodels.LiveSessionViewModel
import viewmodels.SettingsViewModel
import java.util.HashMap
import kotlin.math.sqrt

/**
 * Registered as the click listener on four switches, and onClick tells them apart by view id.
 */
class SettingsFragment : Fragment(), View.OnClickListener {
    /**
     * These defaults hold only until onAttach overwrites them from the arguments, and they stay as
     * declared when there is no bundle.
     */
    private var isChatAllowed: Boolean = true
    private var isHandRaisedSoundAllowed: Boolean = true
    private var isRaiseHandRequestAllowed: Boolean = true
    private var isHMS: Boolean = false
    private lateinit var settingsFragmentBinding: SettingsFragmentBinding
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel
    /**
     * Stays -1 until onAttach sets the passed type, or 0 when there are no arguments, and each
     * camera spinner selection rewrites it.
     */
    private var cameraType: Int = -1
    /**
     * Starts true, so the first tap on the expand icon collapses the video and audio group.
     */
    private var isExpanded = true
    /**
     * The monitor, meter and handler stay null until initHelpers runs from onCreateView, so every
     * use goes through a safe call.
     */
    private var audioMonitor: AudioMonitor? = null
    private var audioLevelMeter: AudioLevelMeter? = null
    private var handler: Handler? = null
    private var isHybridMode = false

    companion object {
        /**
         * One value shared by every instance through the companion. While it is true the level
         * indicator is held at -1 instead of following the audio, and nothing in this class
         * changes it.
         */
        var micMuted: Boolean = true

        /**
         * Each flag goes into the bundle under the key onAttach reads back. A key that does not
         * match silently reads as false or 0.
         */
        fun newInstance(isChatAllowed: Boolean, isHandRaisedSoundAllowed: Boolean, isRaiseHandRequestAllowed: Boolean, isFromAgora: Boolean, isHMS: Boolean, isHandraiseEnable: Boolean, cameraType: Int,isHybridMode : Boolean): SettingsFragment {
            val fragment = SettingsFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("isHandRaisedSoundAllowed", isHandRaisedSoundAllowed)
                putBoolean("isChatAllowed", isChatAllowed)
                putBoolean("isRaiseHandRequestAllowed", isRaiseHandRequestAllowed)
                putBoolean("isFromAgora", isFromAgora)
                putBoolean("isHMS", isHMS)
                putBoolean("isHandraiseEnable", isHandraiseEnable)
                putInt("PARAM_CAMERA_TYPE", cameraType)
                putBoolean("isHybridMode",isHybridMode)
            }
            return fragment
        }
    }

    /**
     * Lazy, so the listener, which keeps a reference to this fragment, is created only when
     * initHelpers first reads it.
     */
    private val audioLevelListener by lazy {
        AudioLevelListener(this)
    }

    lateinit var settingsViewModel: SettingsViewModel
    /**
     * Runs before onCreate and onCreateView, so the flags are in their fields by the time
     * setupViews reads them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            isHandRaisedSoundAllowed = it.getBoolean("isHandRaisedSoundAllowed")
        }
        arguments?.let {
            isChatAllowed = it.getBoolean("isChatAllowed")
        }
        arguments?.let {
            isRaiseHandRequestAllowed = it.getBoolean("isRaiseHandRequestAllowed")
        }
        val isFromAntMedia = arguments?.getBoolean("isFromAgora")
        arguments?.let {
            isHMS = it.getBoolean("isHMS")
        }
        val isHandRaiseEnable = arguments?.getBoolean("isHandraiseEnable")
        // The elvis default covers a missing bundle, and getInt also returns 0 for a missing key
        // in a present bundle.
        cameraType = arguments?.getInt("PARAM_CAMERA_TYPE") ?: 0

        arguments?.let {
            isHybridMode = it.getBoolean("isHybridMode")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must happen before onCreateView, which binds settingsViewModel into the layout and
        // reads mLiveSessionViewModel in setupViews.
        settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        // Both models are scoped to the activity so this screen shares state with the live
        // session.
        mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        settingsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false)
        settingsFragmentBinding.viewModel = settingsViewModel
        settingsFragmentBinding.lifecycleOwner = this

        // Order matters here. setupViews and observeMetaData need the view models from onCreate,
        // and initHelpers must finish before onResume starts the audio monitor.
        setupViews()
        observeMetaData()
        setupSpinners()
        initHelpers()

        return settingsFragmentBinding.root
    }

    /**
     * Seeds each switch from the flags or the live-session view model and picks the matching
     * description text, then attaches listeners. The private-chat switch is locked while a waiting
     * room is on, and hybrid mode hides the private chat and hand-raise request rows at the end.
     */
    private fun setupViews() {
        settingsFragmentBinding.switchHandRaiseSound.isChecked = isHandRaisedSoundAllowed
        if (isChatAllowed) {
            settingsFragmentBinding.tvChatDescription.text = resources.getString(R.string.turn_off_chat_description)
        } else {
            settingsFragmentBinding.tvChatDescription.text = resources.getString(R.string.turn_on_chat_description)
        }
        settingsFragmentBinding.switchHandRaiseSound.setOnClickListener(this)
        settingsFragmentBinding.switchRepliesChat.setOnClickListener(this)
        settingsFragmentBinding.switchHandRaiseRequest.setOnClickListener(this)
        settingsFragmentBinding.switchNotificationSound.setOnClickListener(this)
        settingsFragmentBinding.switchHandRaiseRequest.isChecked = mLiveSessionViewModel.liveClassSettings().hr
        settingsFragmentBinding.switchRepliesChat.isChecked = mLiveSessionViewModel.liveClassSettings().chat
        if (isRaiseHandRequestAllowed) {
            ViewUtils.show(settingsFragmentBinding.groupRaiseHandRequest)
        } else {
            ViewUtils.hide(settingsFragmentBinding.groupRaiseHandRequest)
        }

        settingsFragmentBinding.switchNotificationSound.isChecked = mLiveSessionViewModel.isNotificationSoundEnabled()

        // The description names the action the next toggle would take, so a checked switch shows
        // the turn-off text.
        if (settingsFragmentBinding.switchNotificationSound.isChecked) {
            settingsFragmentBinding.tvHandRaiseNotificationDescription.text = resources.getString(R.string.toggle_to_turn_off_notification_sound)
        } else {
            settingsFragmentBinding.tvHandRaiseNotificationDescription.text = resources.getString(R.string.toggle_to_turn_on_notification_sound)
        }

        settingsFragmentBinding.switchPrivateChat.isChecked = mLiveSessionViewModel.isPrivateChatEnabled()

        // A checked-change listener also fires on programmatic isChecked updates, such as those
        // from observeMetaData, and this one only logs. The view model is updated from the click
        // listener below.
        settingsFragmentBinding.switchPrivateChat.setOnCheckedChangeListener { _, b ->
            Logger.d("SettingsFragment", "switchPrivateChat checked to: $b")
        }

        // With a waiting room the switch is forced on and disabled, and no click listener is
        // attached, so private chat cannot be changed from here.
        if (mLiveSessionViewModel.isWaitingRoomEnabled()) {
            showWaitingRoomState()
            settingsFragmentBinding.switchPrivateChat.isEnabled = false
        } else {
            settingsFragmentBinding.switchPrivateChat.isEnabled = true
            settingsFragmentBinding.switchPrivateChat.setOnClickListener {
                // The click has already toggled the switch, so status holds the new state.
                val status = settingsFragmentBinding.switchPrivateChat.isChecked
                mLiveSessionViewModel.updatePrivateChat(status)

                val params = HashMap<String, Any>()
                params["private_chat_status"] = status
                Analytics.trackEvent("private_chat_click", params, requireContext())

                mLiveSessionViewModel.setPrivateChatSetting(status)
            }
        }
        settingsFragmentBinding.switchNotificationSound.isChecked = mLiveSessionViewModel.isNotificationSoundEnabled()

        // isAdded guards only the second call, so stopPrivateChat runs even if the fragment has
        // been detached.
        settingsFragmentBinding.btnEndPrivateChat.setOnClickListener {
            mLiveSessionViewModel.stopPrivateChat()
            if (isAdded) {
                mLiveSessionViewModel.setPrivateChatEnabled(false)
            }
        }


        // Runs after the listeners are attached, so the hidden switches keep their listeners and
        // checked state and only their visibility changes.
        if (isHybridMode){
            ViewUtils.hide(settingsFragmentBinding.tvPrivateChat)
            ViewUtils.hide(settingsFragmentBinding.tvPrivateChatDescription)
            ViewUtils.hide(settingsFragmentBinding.switchPrivateChat)
            ViewUtils.hide(settingsFragmentBinding.viewBorder)
            ViewUtils.hide(settingsFragmentBinding.tvHandRaiseRequest)
            ViewUtils.hide(settingsFragmentBinding.tvNotificationSound)
            ViewUtils.hide(settingsFragmentBinding.tvHandRaiseNotificationDescription)
            ViewUtils.hide(settingsFragmentBinding.viewBorder1)
            ViewUtils.hide(settingsFragmentBinding.switchNotificationSound)
            ViewUtils.hide(settingsFragmentBinding.switchHandRaiseRequest)
        }
    }

    /**
     * Tied to viewLifecycleOwner, so observation ends with the view. Each emitted model overwrites
     * the private-chat switch, including the value just set in setupViews.
     */
    private fun observeMetaData() {
        mLiveSessionViewModel.metaDataLiveData().observe(viewLifecycleOwner) { metaDataModel ->
            settingsFragmentBinding.switchPrivateChat.isChecked = metaDataModel.pc
        }
    }

    private fun showWaitingRoomState() {
        settingsFragmentBinding.switchPrivateChat.isChecked = true
        settingsFragmentBinding.tvPrivateChatDescription.text = getString(R.string.You_cannot_toggle_private_chat_waiting_room)
        settingsFragmentBinding.tvPrivateChatDescription.setTextColor(Color.parseColor("#EF691E"))
    }

    /**
     * AudioMonitor gets the lazy listener, which forwards data to the meter and handler made here.
     * The handler is bound to the main looper so that view updates run on the UI thread.
     */
    private fun initHelpers() {
        audioMonitor = AudioMonitor(audioLevelListener)
        audioLevelMeter = AudioLevelMeter()
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * Acts only when the view model allows it. It then checks the switch, stores true and logs an
     * analytics event. The view must already exist, because settingsFragmentBinding is lateinit.
     */
    fun enablePrivateChatIfAllowed() {
        if (mLiveSessionViewModel.canEnablePrivateChat()) {
            settingsFragmentBinding.switchPrivateChat.isChecked = true
            mLiveSessionViewModel.setPrivateChatSetting(true)

            val params = HashMap<String, Any>()
            params["status"] = true
            Analytics.trackEvent("live_class_private_chat", params, requireContext())
        }
    }

    /**
     * topScore is the clicked view. It is force-unwrapped, so a null view throws.
     */
    override fun onClick(topScore: View?) {
        when (topScore!!.id) {
            R.id.switchRepliesChat -> {
                // HMS sessions keep the view model and HmsManager in step and post a chat event.
                // They also adjust private chat to match.
                if (isHMS) {
                    if (settingsFragmentBinding.switchRepliesChat.isChecked) {
                        mLiveSessionViewModel.setRepliesChat(true)
                        HmsManager.setRepliesEnabled(true)
                        settingsFragmentBinding.tvChatDescription.text = resources.getString(R.string.turn_off_chat_description)
                        LiveClassManager.instance().eventBus().post(ChatEnabledEvent())
                        // While a waiting room is on, private chat is left as it is.
                        if (!mLiveSessionViewModel.isWaitingRoomEnabled()) {
                            enablePrivateChatIfAllowed()
                        }
                    } else {
                        mLiveSessionViewModel.setRepliesChat(false)
                        HmsManager.setRepliesEnabled(false)
                        settingsFragmentBinding.tvChatDescription.text = resources.getString(R.string.turn_on_chat_description)
                        LiveClassManager.instance().eventBus().post(ChatDisabledEvent())
                        if (!mLiveSessionViewModel.isWaitingRoomEnabled()) {
                            mLiveSessionViewModel.updatePrivateChat(mLiveSessionViewModel.isPrivateChatEnabled())
                            // Private chat is switched off only if it was on, with the switch, the
                            // stored setting and an analytics event updated together.
                            if (mLiveSessionViewModel.isPrivateChatEnabled()) {
                                settingsFragmentBinding.switchPrivateChat.isChecked = false
                                mLiveSessionViewModel.setPrivateChatSetting(false)

                                val params = HashMap<String, Any>()
                                params["status"] = false
                                Analytics.trackEvent("live_class_private_chat", params, requireContext())
                            }
                        }
                    }
                } else {
                    // Non-HMS sessions announce the change through sendStatusMessage with the
                    // switch state, in place of the view model and HmsManager calls.
                    if (settingsFragmentBinding.switchRepliesChat.isChecked) {
                        settingsFragmentBinding.tvChatDescription.text = resources.getString(R.string.turn_off_chat_description)
                        LiveClassManager.instance().sendStatusMessage(true, 98, resources.getString(R.string.chat_enabled))
                        LiveClassManager.instance().eventBus().post(ChatEnabledEvent())
                    } else {
                        LiveClassManager.instance().sendStatusMessage(false, 98, resources.getString(R.string.chat_disabled))
                        LiveClassManager.instance().eventBus().post(ChatDisabledEvent())
                    }
                }
                // Runs after either branch and passes on the switch's new state.
                if(isHybridMode){
                    LiveClassManager.instance().setHybridChatEnabled(settingsFragmentBinding.switchRepliesChat.isChecked)
                }
            }
            // Both view model setters get the same new switch state, and the choice is then
            // tracked.
            R.id.switchHandRaiseRequest -> {
                mLiveSessionViewModel.setHandRaiseRequest(settingsFragmentBinding.switchHandRaiseRequest.isChecked)
                mLiveSessionViewModel.setHandRaiseRequestStatus(settingsFragmentBinding.switchHandRaiseRequest.isChecked)

                val params = HashMap<String, Any>()
                params["status"] = settingsFragmentBinding.switchHandRaiseRequest.isChecked
                Analytics.trackEvent("live_class_hand_raise", params, requireContext())
            }
            R.id.switchNotificationSound -> {
                // Notification sound can change only while hand-raise requests are on. Otherwise
                // the click is undone by unchecking the switch, with no view model call or
                // analytics event.
                if (settingsFragmentBinding.switchHandRaiseRequest.isChecked) {
                    if (settingsFragmentBinding.switchNotificationSound.isChecked) {
                        settingsFragmentBinding.tvHandRaiseNotificationDescription.text = resources.getString(R.string.toggle_to_turn_off_notification_sound)
                    } else {
                        settingsFragmentBinding.tvHandRaiseNotificationDescription.text = resources.getString(R.string.toggle_to_turn_on_notification_sound)
                    }
                    mLiveSessionViewModel.setNotificationSound(settingsFragmentBinding.switchNotificationSound.isChecked)

                    val params = HashMap<String, Any>()
                    params["status"] = settingsFragmentBinding.switchNotificationSound.isChecked
                    Analytics.trackEvent("live_class_notification_sound", params, requireContext())
                } else {
                    settingsFragmentBinding.switchNotificationSound.isChecked = false
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives raw audio buffers from AudioMonitor, feeds them to the fragment's AudioLevelMeter
     * and posts the resulting level to the main-thread handler for drawing.
     */
    private class AudioLevelListener(
            private val fragment: SettingsFragment,
    ) : AudioDataListener {

        companion object {
            /**
             * The dot index is the truncated square root of the level divided by 10. For example,
             * 2500 gives sqrt 50 and dot 5, while 99 gives 9 and dot 0. A null level leaves the
             * dots unchanged, and micMuted forces -1.
             */
            private fun updateAudioLevel(fragment: SettingsFragment, audioLevel: Int?) {
                if (micMuted) {
                    fragment.settingsFragmentBinding.audioProgressDots.setCurrentProgressDot(-1)
                } else {
                    audioLevel?.let {
                        val sqrtAudioLevel: Int = sqrt(audioLevel.toDouble()).toInt()
                        fragment.settingsFragmentBinding.audioProgressDots.setCurrentProgressDot(sqrtAudioLevel / 10)
                    }
                }
            }
        }

        override fun onAudioData(audioData: ByteArray) {
            fragment.audioLevelMeter?.setAudioData(audioData)
            // The level is computed on whichever thread delivers the buffer, and only the view
            // update is posted to the main looper.
            val audioLevel = fragment.audioLevelMeter?.currentLevel()
            fragment.handler?.post { updateAudioLevel(fragment, audioLevel) }
        }
    }

    /**
     * Called from onCreateView after setupViews. Fills the camera spinner and reports picks to the
     * view model, gives the mic spinner entries only, and wires the expand and collapse icon.
     */
    fun setupSpinners() {
        val cameraDevicesAdapter = ArrayAdapter.createFromResource(requireActivity(), R.array.live_class_camera_devices, android.R.layout.simple_spinner_item)
        cameraDevicesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        settingsFragmentBinding.spinnerCameraDevices.adapter = cameraDevicesAdapter
        settingsFragmentBinding.spinnerCameraDevices.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first spinner entry selects the back camera, any other the front one
                cameraType = if (position == 0)
                    CameraCharacteristics.LENS_FACING_BACK
                else
                    CameraCharacteristics.LENS_FACING_FRONT
                if (cameraType != position) {
                    mLiveSessionViewModel.onCameraChanged(cameraType)
                }
                // Tracked on every selection, whether or not the view model was notified.
                val params = HashMap<String, Any>()
                params["status"] = cameraType
                Analytics.trackEvent("live_class_camera_change", params, requireContext())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The listener is already set, so the selection made here can reach onItemSelected like a
        // user pick and also fire the analytics event.
        settingsFragmentBinding.spinnerCameraDevices.setSelection(ViewUtils.indexFor(cameraType))

        // No selection listener is attached to the mic spinner, so picks there have no effect in
        // this class.
        val micDevicesAdapter = ArrayAdapter.createFromResource(requireActivity(), R.array.live_class_mic_devices, android.R.layout.simple_spinner_item)
        micDevicesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        settingsFragmentBinding.spinnerMicDevices.adapter = micDevicesAdapter

        // The flag and the icon rotation flip together on each tap, with 180 degrees marking the
        // collapsed state.
        settingsFragmentBinding.ivExpandCollapse.setOnClickListener {
            if (isExpanded) {
                isExpanded = false
                settingsFragmentBinding.ivExpandCollapse.rotation = 180F
                ViewUtils.hide(settingsFragmentBinding.grpVideoAudio)
            } else {
                settingsFragmentBinding.ivExpandCollapse.rotation = 0F
                isExpanded = true
                ViewUtils.show(settingsFragmentBinding.grpVideoAudio)
            }
        }


    }

    /**
     * Stops audio capture once the fragment leaves the foreground, and onResume restarts it. Both
     * calls do nothing if initHelpers has not run.
     */
    override fun onPause() {
        super.onPause()
        audioMonitor?.stop()
    }

    override fun onResume() {
        super.onResume()
        audioMonitor?.start()
    }
}
