/*
 * Shows a four-item action menu for one video template: WhatsApp share, share, download and
 * delete. bindOptions fills each item's label and icon, and setClickListeners forwards each tap to
 * the listener given through setListener and then dismisses the sheet. Delete, share and download
 * also send an analytics event tagged with the video and tutor. The WhatsApp share sends no event.
 * With no listener set, taps only dismiss, and tracked events leave out tutor_id.
 */
package co.valmera.app.ui.tutor.grow.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import analytics.Analytics
import co.valmera.app.R
import co.valmera.app.data.model.grow.videos.MyVideoTemplateModel
import co.valmera.app.ui.base.BaseBottomSheetDialogFragment
import app.binding.VideoOptionsSheetBinding
import androidx.core.content.res.ResourcesCompat

class VideoOptionsBottomSheet(private val video: MyVideoTemplateModel
) : BaseBottomSheetDialogFragment() {
    private var listener: VideoOptionsListener? = null
    private var _binding: VideoOptionsSheetBinding? = null
    private val binding get() = _binding!!


    /**
     * The video id, category and tutor id go into the map only when they are non-null, while
     * screen_name is always present. The event is sent with the fragment's context, so it must run
     * while the fragment is attached, which is why every handler tracks before calling dismiss.
     */
    private fun trackEvent(eventName: String) {
        val eventPropertiesHashMap: HashMap<String, Any> = HashMap()
        video.videoId?.let { eventPropertiesHashMap["video_id"] = it }
        video.categoryType?.let { eventPropertiesHashMap["category"] = it }
        listener?.getTutorId()?.let { eventPropertiesHashMap["tutor_id"] = it }
        eventPropertiesHashMap["screen_name"] = "growth_videos_listing"
        Analytics.sendEvent(eventName, eventPropertiesHashMap, requireContext())
    }

    interface VideoOptionsListener {
        fun onDeleteClick(videoId: String)
        fun onDownloadClick()
        fun onShareRequested(isWhatsAppShare: Boolean)
        fun getTutorId(): Int?
    }

    fun setListener(listener: VideoOptionsListener) {
        this.listener = listener
    }

    private fun setClickListeners() {
        binding.deleteVideo.root.setOnClickListener {
            // The delete callback fires only when the video has an id, but the delete event is
            // tracked either way.
            video.videoId?.let { it1 -> listener?.onDeleteClick(it1) }
            trackEvent("grow_video_delete_click")
            dismiss()
        }

        binding.whatsappShare.root.setOnClickListener {
            // Unlike the other three options, this path records no analytics event.
            listener?.onShareRequested(/* isWhatsApp = */ true)
            dismiss()
        }

        binding.shareVideo.root.setOnClickListener {
            listener?.onShareRequested(/* isWhatsApp = */ false)
            trackEvent("grow_video_share_click")
            dismiss()
        }

        binding.downloadVideo.root.setOnClickListener {
            listener?.onDownloadClick()
            trackEvent("grow_video_download_click")
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's own layoutInflater is used here rather than the inflater parameter.
        _binding = VideoOptionsSheetBinding.inflate(layoutInflater , container , false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released in onDestroy rather than onDestroyView, so it keeps a reference
        // to the views between those two callbacks.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            bindOptions()
            setClickListeners()
    }

    private fun bindOptions() {
        binding.apply {
            // Bind WhatsApp Share option
            val whatsappText = resources.getString(R.string.whatsapp_share)
            bindOption(whatsappText, whatsappShare.root, R.drawable.ic_whatsapp_green)

            // Bind Share option
            val shareText = resources.getString(R.string.share_video)
            bindOption(shareText, shareVideo.root, R.drawable.ic_share_new_gray)

            // Bind Download option
            val downloadText = resources.getString(R.string.download_video)
            bindOption(downloadText,downloadVideo.root, R.drawable.ic_download_svg)

            // Bind Delete option
            val deleteText = resources.getString(R.string.delete_video)
            bindOption(deleteText,deleteVideo.root, R.drawable.ic_chat_delete_new)
        }
    }

    /**
     * Every option includes the same item layout, so the search for item_text and icon is limited
     * to that option's root to reach its own copies. The drawable is loaded with no theme.
     */
    private fun bindOption(text: String, view: View, @DrawableRes icon: Int) {
        view.findViewById<TextView>(R.id.item_text).text = text
        view.findViewById<ImageView>(R.id.icon).setImageDrawable(
            ResourcesCompat.getDrawable(resources, icon, null)
        )
    }

    /**
     * Only calls super. The binding is cleared in onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
