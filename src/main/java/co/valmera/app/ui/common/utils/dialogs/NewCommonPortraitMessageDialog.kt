/*
 * Shows the same two-button message dialog flow as NewCommonMessageDialog, but inflates the
 * portrait binding. newInstance packs the two labels and two messages as string arguments.
 * onCreateView copies them into the public fields and the views, and sends label clicks to the
 * CommonMessageDialogListener from setListener. The listener lives only in the field, so after
 * recreation clicks do nothing until setListener is called again, and no click closes the dialog
 * in this class.
 */
package co.valmera.app.ui.common.utils.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.NewCommonPortraitMessageDialogBinding
import co.valmera.app.R
import listeners.CommonMessageDialogListener
import di.payment.ViewUtils

class NewCommonPortraitMessageDialog : DialogFragment() {

    private var binding: NewCommonPortraitMessageDialogBinding? = null
    /**
     * Overwritten from the arguments by populateViews on each onCreateView; direct assignments
     * made earlier do not survive it.
     */
    var leftOption: String? = null
    var rightOption: String? = null
    var dialogMessage: String? = null
    var detailMessage: String? = null

    private var listener: CommonMessageDialogListener? = null

    companion object {
        fun newInstance(
            leftOption: String?,
            rightOption: String?,
            dialogMessage: String?,
            detailMessage: String?
        ): NewCommonPortraitMessageDialog {
            val dialog = NewCommonPortraitMessageDialog()
            val args = Bundle()
            args.putString("LEFT_OPTION", leftOption)
            args.putString("RIGHT_OPTION", rightOption)
            args.putString("DIALOG_MESSAGE", dialogMessage)
            args.putString("DETAIL_MESSAGE", detailMessage)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * onLeftClick and onRightClick read this field when clicked, so it may be set after the dialog
     * is shown; null turns both clicks into no-ops.
     */
    fun setListener(listener: CommonMessageDialogListener?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewCommonPortraitMessageDialogBinding.inflate(inflater, container, false)
        populateViews()
        // Sets the rounded white window background, only when a dialog exists.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r16)
        return binding?.root
    }

    private fun populateViews() {
        // Throws IllegalStateException if arguments were never set, as happens when the instance
        // is not made by newInstance.
        leftOption = requireArguments().getString("LEFT_OPTION")
        rightOption = requireArguments().getString("RIGHT_OPTION")
        dialogMessage = requireArguments().getString("DIALOG_MESSAGE")
        detailMessage = requireArguments().getString("DETAIL_MESSAGE")

        binding?.tvMessage?.text = dialogMessage
        // TextUtils.isEmpty is true for null or zero length, which hides the detail view;
        // otherwise the view is shown with the text.
        if (TextUtils.isEmpty(detailMessage)) {
            binding?.tvDetailMessage?.let { ViewUtils.hide(it) }
        } else {
            binding?.tvDetailMessage?.let { ViewUtils.show(it) }
            binding?.tvDetailMessage?.text = detailMessage
        }

        // Click handling is bound regardless of label text, so even a null label leaves a
        // clickable view.
        binding?.tvLeftOption?.setOnClickListener(::onLeftClick)
        binding?.tvRightOption?.setOnClickListener(::onRightClick)

        binding?.tvLeftOption?.text = leftOption
        binding?.tvRightOption?.text = rightOption
    }

    private fun onLeftClick(view: View) {
        listener?.onLeftOptionClicked()
    }

    private fun onRightClick(view: View) {
        listener?.onRightOptionClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
