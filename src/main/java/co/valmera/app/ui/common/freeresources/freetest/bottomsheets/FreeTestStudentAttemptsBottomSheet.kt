/*
 * Lets the user set the number of attempts for a free test, either a number or unlimited. The text
 * passed in pre-fills the field, and a value equal to "unlimited" in any case also ticks the
 * checkbox and turns off typed input. Toggling the checkbox switches the field between the
 * unlimited string and an empty numeric entry. Save hands the field's text to
 * PaymentCallback.onPaymentFailed and dismisses, while close only dismisses and sends nothing
 * back.
 */
package co.valmera.app.ui.common.freeresources.freetest.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FreeTestAttemptCountBinding
import app.payment.PaymentCallback
import co.valmera.app.R
import co.valmera.app.ui.base.BaseBottomSheetDialogFragmentNew
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import di.payment.ViewUtils

class FreeTestStudentAttemptsBottomSheet constructor(
    private val freeTestBottomSheetCallback: PaymentCallback,
    private val attemptsText: String
) : BaseBottomSheetDialogFragmentNew() {

    private lateinit var binding: FreeTestAttemptCountBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                peekHeight = 400
                isHideable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FreeTestAttemptCountBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        // Only text that ViewUtils reports as not empty is copied into the field.
        val attempts = ViewUtils.isNotEmpty(attemptsText)
        if(attempts) {
            binding.etNoOfAttempts.setText(attemptsText)
        }

        // For example, "Unlimited" or "UNLIMITED" match and lock the field, while "5" leaves it
        // numeric with the box unchecked.
        val isUnlimited = attemptsText.equals("unlimited", ignoreCase = true)
        if(isUnlimited) {
            // TYPE_NULL stops keyboard input, so the unlimited value cannot be edited by typing.
            binding.etNoOfAttempts.inputType = InputType.TYPE_NULL
            binding.cbUnlimitedCheck.isChecked = true
        } else {
            binding.etNoOfAttempts.inputType = InputType.TYPE_CLASS_NUMBER
            binding.cbUnlimitedCheck.isChecked = false
        }

        binding.cbUnlimitedCheck.setOnClickListener(::onUnlimitedToggled)
        binding.btnSave.setOnClickListener(::onSaveClicked)
        binding.closeButton.setOnClickListener(::onCancelClicked)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onUnlimitedToggled(view: View) {
        // The click listener runs after the checkbox has toggled, so isChecked already holds the
        // new state.
        if(binding.cbUnlimitedCheck.isChecked) {
            binding.etNoOfAttempts.apply {
                inputType = InputType.TYPE_NULL
                setText(getString(R.string.unlimited))
            }
        } else {
            binding.etNoOfAttempts.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                // Clearing the field means the user types a fresh count and does not edit the
                // unlimited text.
                setText("")
            }
        }
        // Called in both branches, even when the field has just been locked.
        ViewUtils.showKeyboard(binding.etNoOfAttempts)
    }

    private fun onSaveClicked(v: View) {
        // Sent as typed, with no check here, so it can be empty when the box is unchecked and
        // nothing was entered.
        val attemptsTxt = binding.etNoOfAttempts.text.toString()
        freeTestBottomSheetCallback.onPaymentFailed(attemptsTxt)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
