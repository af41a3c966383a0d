/*
 * Shows a bottom sheet of download and share actions and forwards each tap to an
 * OnClickShareListener. The listener comes from the host activity in onCreateView when the
 * activity implements the interface; otherwise it stays as whatever a caller put in the public
 * field. onViewCreated then asks the listener whether to hide the WhatsApp option and wires the
 * buttons, and each action button closes the sheet before notifying the listener.
 */
package co.valmera.app.ui.tutor.grow.posters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DownloadAndShareBottomSheetBinding
import co.valmera.app.ui.base.BaseBottomSheetDialogFragment
import extensions.toVisibility

class DownloadAndShareBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var binding: DownloadAndShareBottomSheetBinding
    /**
     * Public so a caller can assign it, but onCreateView overwrites it whenever the host activity
     * implements the interface.
     */
    var listener : OnClickShareListener ?= null

    companion object {
        fun newInstance(): DownloadAndShareBottomSheet {
            return DownloadAndShareBottomSheet()
        }
    }

    interface OnClickShareListener {
        fun onDownloadClicked()
        fun onWhatsAppClicked()
        fun onShareClicked()
        fun onMoreClicked()
        /**
         * Returning true hides both the WhatsApp button and its label; it is asked once each time
         * the view is created.
         */
        fun shouldHideShareOptions(): Boolean
    }

    private fun updateShareOptionsVisibility() {
        // With no listener the expression is null, so the result then rests on how toVisibility
        // maps null.
        binding.whatsAppButton.visibility = (listener?.shouldHideShareOptions()?.not()).toVisibility()
        binding.whatsAppLabel.visibility = (listener?.shouldHideShareOptions()?.not()).toVisibility()
    }

    private fun setClickListeners(){
        binding.apply {
            closeButton.setOnClickListener {
                dismiss()
            }
            downloadButton.setOnClickListener {
                // Each action dismisses first and then notifies; with a null listener the tap only
                // closes the sheet.
                dismiss()
                listener?.onDownloadClicked()
            }
            whatsAppButton.setOnClickListener {
                dismiss()
                listener?.onWhatsAppClicked()
            }
            shareButton.setOnClickListener {
                dismiss()
                listener?.onShareClicked()
            }
            moreButton.setOnClickListener {
                dismiss()
                listener?.onMoreClicked()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DownloadAndShareBottomSheetBinding.inflate(inflater,container,false)
        if (activity is OnClickShareListener) {
            listener = activity as OnClickShareListener
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the listener taken from the activity is already in place for
        // both calls.
        updateShareOptionsVisibility()
        setClickListeners()
    }
}
