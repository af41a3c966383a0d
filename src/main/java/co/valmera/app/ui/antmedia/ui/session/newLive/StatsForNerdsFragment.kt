/*
 * A small dialog, pinned top-left on a transparent background, shows live playback statistics from
 * the activity-scoped LiveSessionViewModel. onCreate fetches the shared view model, and
 * onCreateView sizes the window, inflates the binding and then subscribes to statsData. Each
 * emitted stats object goes to onStatsChanged, which picks the WebRTC or the HLS layout and
 * rewrites labels, values and row visibility in the same shared views. Closing the dialog in any
 * way sets dismissEvent on the shared view model so other observers of that model can react.
 */
package co.valmera.app.ui.antmedia.ui.session.newLive

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentStatsForNerdsBinding
import co.valmera.app.R
import co.valmera.app.data.model.hms.HMSStudentStats
import extensions.hasValue
import extensions.hide
import extensions.show
import logging.Logger
import viewmodel.LiveSessionViewModel

class StatsForNerdsFragment : DialogFragment(){

    /**
     * Assigned only in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, which is why setupListeners runs after inflation.
     */
    private lateinit var binding: FragmentStatsForNerdsBinding
    /**
     * Scoped to the activity, so statsData and dismissEvent are the same instances the host
     * activity and its other fragments use.
     */
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel

    companion object {
        fun newInstance(): StatsForNerdsFragment {
            return StatsForNerdsFragment()
        }
    }

    /**
     * Publishes dismissEvent before closing so the shared model records the close even as this
     * fragment is torn down.
     */
    private fun onCloseClicked(view: View) {
        mLiveSessionViewModel.dismissEvent.value = true
        dismiss()
    }

    /**
     * The WebRTC layout wins if any one of the three flags is true, and the HLS layout is used
     * only when all three are false. For example, isHlsStream true with WebRTC off still goes to
     * showWebRtcStats, which then shows the per-track rows because isWebRtcEnabled is false.
     */
    private fun onStatsChanged(stats: HMSStudentStats) {
        if (mLiveSessionViewModel.isWebRtcEnabled() ||
            mLiveSessionViewModel.isHlsEnabled() || mLiveSessionViewModel.isHlsStream()
        ) {
            showWebRtcStats(stats)
        } else {
            showHlsStats(stats)
        }
    }

    /**
     * Reuses the rows laid out for WebRTC: the downlink row is relabelled as frame drops, the
     * bitrate row as a single bitrate, and every per-track jitter, packet-loss and video-bitrate
     * row is hidden.
     */
    private fun showHlsStats(stats: HMSStudentStats) {
        Logger.d("StatsForNerdsFragment", "showHlsStats: ")
        binding.tvWidthValue.text =
            if (stats.video_width.hasValue()) "${stats.video_width} px" else "NA"
        binding.tvHeightValue.text =
            if (stats.video_height.hasValue()) "${stats.video_height} px" else "NA"
        // Unlike width and height, a missing frame rate hides both the label and the value instead
        // of showing "NA".
        if (stats.frame_rate.hasValue())
            binding.tvFPSValue.text = "${stats.frame_rate} fps"
        else {
            binding.tvFPSValue.hide()
            binding.tvFps.hide()
        }
        binding.tvDownLink.text = getString(R.string.frame_drops)
        binding.tvDownLinkValue.text = stats.dropped_frames
        binding.tvPacketsLostV.hide()
        binding.tvPacketsLostA.hide()
        binding.tvPacketsLostAValue.hide()
        binding.tvPacketsLostVValue.hide()
        binding.tvJitterV.hide()
        binding.tvJitterA.hide()
        binding.tvJitterVValue.hide()
        binding.tvJitterAValue.hide()
        binding.tvBitrateV.hide()
        binding.tvBitrateVValue.hide()
        binding.tvBitrate.text = getString(R.string.bitrate)
        binding.tvBitrateValue.text = "${stats.bitrate} Kbps"
    }

    /**
     * Fills every field first and then decides visibility, so the text stays current whichever
     * rows end up shown.
     */
    private fun showWebRtcStats(stats: HMSStudentStats) {
        Logger.d("StatsForNerdsFragment", "showWebRtcStats: ")
        binding.tvBitrateVValue.text = "${stats.bitrateV} Kb/s"
        binding.tvBitrateValue.text = "${stats.bitrateA} Kb/s"
        binding.tvDownLinkValue.text = stats.packetsLost
        binding.tvWidthValue.text =
            if (stats.video_width.hasValue()) "${stats.video_width} px" else "NA"
        binding.tvHeightValue.text =
            if (stats.video_height.hasValue()) "${stats.video_height} px" else "NA"
        binding.tvFPSValue.text =
            if (stats.frame_rate.hasValue()) "${stats.frame_rate} fps" else "NA"
        binding.tvJitterVValue.text = stats.jitterV.toString()
        binding.tvJitterAValue.text = stats.jitterA.toString()
        binding.tvDownLink.text = getString(R.string.packets_lost)
        binding.tvDownLinkValue.text = stats.packetsLost.toString()
        binding.tvPacketsLostAValue.text = stats.packetsLostA.toString()
        binding.tvPacketsLostVValue.text = stats.packetsLostV.toString()

        // With WebRTC enabled only the combined packets-lost row remains. Otherwise the per-track
        // audio and video jitter and loss rows are shown and the combined row is hidden.
        if (mLiveSessionViewModel.isWebRtcEnabled()) {
            binding.tvJitterV.hide()
            binding.tvJitterA.hide()
            binding.tvJitterVValue.hide()
            binding.tvJitterAValue.hide()
            binding.tvPacketsLostV.hide()
            binding.tvPacketsLostA.hide()
            binding.tvPacketsLostAValue.hide()
            binding.tvPacketsLostVValue.hide()
        } else {
            binding.tvJitterV.show()
            binding.tvJitterA.show()
            binding.tvJitterVValue.show()
            binding.tvJitterAValue.show()
            binding.tvPacketsLostV.show()
            binding.tvPacketsLostA.show()
            binding.tvPacketsLostAValue.show()
            binding.tvPacketsLostVValue.show()
            binding.tvDownLink.hide()
            binding.tvDownLinkValue.hide()
        }
    }

    /**
     * Fetched here so it exists before onCreateView registers observers and before any dismissal
     * callback reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLiveSessionViewModel =
            ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window attributes are changed on the object returned by the getter and then
        // reassigned through also, so the window applies the new width and soft-input mode.
        dialog?.window?.setGravity(Gravity.TOP or Gravity.START)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.attributes?.apply {
            this.width = WindowManager.LayoutParams.WRAP_CONTENT
            this.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        }.also {
            dialog?.window?.attributes = it
        }

        binding = FragmentStatsForNerdsBinding.inflate(inflater, container, false)

        setupListeners()
        return binding.root
    }

    /**
     * Runs for every dismissal, including back press and touches outside the dialog, not only the
     * close icon.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mLiveSessionViewModel.dismissEvent.value = true
        super.onDismiss(dialog)
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener { onCloseClicked(it) }

        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed and
        // never writes into a stale binding.
        mLiveSessionViewModel.statsData.observe(viewLifecycleOwner) {
            onStatsChanged(it)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
