/*
 * Shows a two-button confirmation dialog built from four strings that newInstance packs into the
 * arguments bundle. onCreateView inflates the binding and then calls setupViews, which reads the
 * strings back, fills the texts and wires each button to the public listener. A click only
 * notifies the listener, so closing the dialog is up to the caller.
 */
package co.valmera.app.ui.antmedia.ui.session.newLive.endSession

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import databinding.EndSessionBinding
import extensions.hide
import extensions.show
import listeners.CommonMessageDialogListener

class EndSessionDialogFragment : DialogFragment() {

    private var binding: EndSessionBinding? = null

    private var leftOption: String? = null
    private var rightOption: String? = null
    private var dialogMessage: String? = null
    private var detailMessage: String? = null

    /**
     * The caller sets this after newInstance. It is not kept in the arguments bundle, so a
     * recreated dialog has it null and clicks then do nothing.
     */
    var listener: CommonMessageDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EndSessionBinding.inflate(inflater, container, false)
        setupViews()
        return binding?.root
    }

    private fun setupViews() {

        // requireArguments throws when no arguments were set, and newInstance always sets them.
        leftOption = requireArguments().getString(Companion.LEFT_OPTION)
        rightOption = requireArguments().getString(Companion.RIGHT_OPTION)
        dialogMessage = requireArguments().getString(Companion.DIALOG_MESSAGE)
        detailMessage = requireArguments().getString(Companion.DETAIL_MESSAGE)

        binding?.tvDialogMessage?.text = dialogMessage
        // isEmpty is true for null as well as for an empty string, so passing a null detailMessage
        // to newInstance hides this view.
        if(TextUtils.isEmpty(detailMessage)){
            binding?.tvDetailMessage?.hide()
        }else{
            binding?.tvDetailMessage?.show()
            binding?.tvDetailMessage?.text =  detailMessage
        }

        binding?.btnLeft?.setOnClickListener {
            listener?.onLeftOptionClicked()
        }
        binding?.btnRight?.setOnClickListener {
            listener?.onRightOptionClicked()
        }

        binding?.btnLeft?.text = leftOption
        binding?.btnRight?.text = rightOption
    }

    companion object {
        private const val LEFT_OPTION = "LEFT_OPTION"
        private const val RIGHT_OPTION = "RIGHT_OPTION"
        private const val DIALOG_MESSAGE = "DIALOG_MESSAGE"
        private const val DETAIL_MESSAGE = "DETAIL_MESSAGE"

        fun newInstance(leftOption: String, rightOption: String, dialogMessage: String, detailMessage: String?) =
            EndSessionDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(LEFT_OPTION, leftOption)
                    putString(RIGHT_OPTION, rightOption)
                    putString(DIALOG_MESSAGE, dialogMessage)
                    // detailMessage may be null; putString stores the null and getString returns
                    // it as null.
                    putString(DETAIL_MESSAGE, detailMessage)
                }
            }
    }
}
