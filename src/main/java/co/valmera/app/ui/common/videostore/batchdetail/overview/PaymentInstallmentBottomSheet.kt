/*
 * Shows an installment payment alert in a bottom sheet. The alert given to the constructor fills
 * the icon, heading, text and two buttons once the view exists; taps are reported through
 * CloseListener or opened as deeplinks. Alert state 3 changes both buttons: the secondary button
 * is hidden and the purchase button takes over its text and deeplink.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import co.valmera.app.R
import co.valmera.app.data.model.videostore.overview.GetOverviewModel.InstallmentAlert
import co.valmera.app.utils.ImageUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.BottomSheetPaymentInstallmentBinding
import helpers.DeeplinkNavigator
import extensions.hasText
import extensions.toVisibility

class PaymentInstallmentBottomSheet(
    private val installmentAlert: InstallmentAlert,
    private val onBottomSheetCloseListener: CloseListener
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetPaymentInstallmentBinding

    private fun populateViews() {
        // The icon is hidden when it has no text, and the image is loaded only when it does, with
        // a local placeholder.
        binding.icon.visibility = installmentAlert.icon.hasText().toVisibility()
        if (installmentAlert.icon.hasText()) {
            ImageUtils.loadImageWithPlaceholder(
                binding.icon,
                installmentAlert.icon,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_installments_icon)
            )
        }
        binding.heading.text = installmentAlert.heading
        binding.text.text = installmentAlert.text

        // The secondary button appears only when a button model exists and the alert state is not
        // 3.
        if (installmentAlert.buttonModel != null && installmentAlert.alertState != 3) {
            binding.button.visibility = View.VISIBLE
            binding.button.text = installmentAlert.buttonModel?.text
            binding.button.setOnClickListener {
                installmentAlert.buttonModel?.deeplink?.let {
                    DeeplinkNavigator.openDeeplink(requireContext(), it, null)
                }
            }
        } else {
            binding.button.visibility = View.GONE
        }

        // In alert state 3 the purchase button takes over the deeplink button's text and action
        if (installmentAlert.alertState != 3)
            binding.purchaseButton.text = installmentAlert.purchaseText
        else
            binding.purchaseButton.text = installmentAlert.buttonModel?.text
        binding.purchaseButton.setOnClickListener {
            if (installmentAlert.alertState != 3) {
                // In other states a tap reports the purchase amount as a Long; a null amount does
                // nothing.
                installmentAlert.purchaseAmount?.let {
                    onBottomSheetCloseListener.onPayInstallment(it.toLong())
                }
            } else {
                installmentAlert.buttonModel?.deeplink?.let {
                    DeeplinkNavigator.openDeeplink(requireContext(), it, null)
                }
            }
        }

        binding.closeButton.setOnClickListener {
            // Only this button calls onSheetClosed; closing the sheet any other way does not
            // notify the listener.
            onBottomSheetCloseListener.onSheetClosed()
            this.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // populateViews runs from onViewCreated, after this assignment, so the lateinit binding is
        // always set when it is read.
        binding = BottomSheetPaymentInstallmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
    }

    interface CloseListener {
        fun onSheetClosed()
        fun onPayInstallment(amount: Long)
    }

    companion object {
        /**
         * Calls the constructor with the same two arguments.
         */
        fun create(
            installmentAlert: InstallmentAlert,
            onBottomSheetCloseListener: CloseListener
        ): PaymentInstallmentBottomSheet {
            return PaymentInstallmentBottomSheet(installmentAlert, onBottomSheetCloseListener)
        }
    }
}
