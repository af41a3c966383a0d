/*
 * Shows a dialog with a headline and a detail text that the user cannot cancel. newInstance stores
 * both strings in the arguments, and onCreateView copies them into the views. setMessages lets the
 * caller replace the texts on the dialog while it is showing.
 */
package co.valmera.app.ui.antmedia.ui.session.newLive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import databinding.DialogNewProgressTimerBinding
import co.valmera.app.R

class NewProgressTimerFragment : DialogFragment() {
    private var _binding: DialogNewProgressTimerBinding? = null

    private val binding get() = _binding!!

    companion object {
        /**
         * Create the dialog through this factory, because onCreateView calls requireArguments,
         * which throws if no arguments bundle was set.
         */
        fun newInstance(dialogMessage: String, detailMessage: String): NewProgressTimerFragment {
            val fragment = NewProgressTimerFragment()
            val args = Bundle()
            args.putString("DIALOG_MESSAGE", dialogMessage)
            args.putString("DETAIL_MESSAGE", detailMessage)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Call this only while the view exists, since binding throws when _binding is null. The
     * arguments are not changed, so a recreated dialog shows the texts from newInstance again.
     */
    fun setMessages(dialogMessage: String, detailMessage: String) {
        setMessageTexts(dialogMessage, detailMessage)
    }

    private fun setMessageTexts(dialogMessage: String, detailMessage: String) {
        binding.tvDialogMessage.text = dialogMessage
        binding.tvDetailMessage.text = detailMessage
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogNewProgressTimerBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r30)

        // If a key is missing, toString turns it into the text "null" instead of failing.
        val dialogMessage = requireArguments().getString("DIALOG_MESSAGE").toString()
        val detailMessage = requireArguments().getString("DETAIL_MESSAGE").toString()
        setMessageTexts(dialogMessage, detailMessage)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Setting this in onStart stops back presses and outside taps from closing the dialog, so
        // only code can dismiss it.
        dialog?.setCancelable(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
