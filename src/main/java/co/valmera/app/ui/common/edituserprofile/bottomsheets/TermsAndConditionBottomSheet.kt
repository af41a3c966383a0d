/*
 * Fetches terms content from TermsAndConditionViewModel, shows it in a non-dismissable bottom
 * sheet, and reports acceptance through TermsAcceptedCallback. onCreateView inflates the binding
 * and gets the view model. setupClickListeners starts the fetch and wires the two buttons, then
 * observeViewModel subscribes to results. onTermsResult toggles progress, passes the response's
 * data to bindTerms, or shows the error message. Cancel and the back key only dismiss, while
 * accept dismisses and then calls onTermsAccepted.
 */
package co.valmera.app.ui.common.edituserprofile.bottomsheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import callback.TermsAcceptedCallback
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.ui.base.BaseBottomSheetDialogFragmentNew
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.ImageUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.mvp.Resource
import app.mvp.ViewModelFactory
import app.binding.TermsConditionBottomSheetBinding
import viewmodel.TermsAndConditionViewModel

/**
 * The callback is invoked only from onAcceptClicked.
 */
class TermsAndConditionBottomSheet(
    var vmFactory: ViewModelFactory,
    private var bottomSheetCallback: TermsAcceptedCallback,
) : BaseBottomSheetDialogFragmentNew() {

    lateinit var viewModel: TermsAndConditionViewModel
    lateinit var tcBinding: TermsConditionBottomSheetBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyleSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setCancelable(false)
            setOnKeyListener { _, keyCode, event ->
                handleBackKey(this, keyCode, event)
            }
            setCanceledOnTouchOutside(false)
            behavior.apply {
                // isHideable false stops the sheet from being dragged down and hidden. Together
                // with setCancelable(false), this leaves the buttons and back key as the ways to
                // close it.
                isHideable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        tcBinding = TermsConditionBottomSheetBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, vmFactory)[TermsAndConditionViewModel::class.java]

        setupClickListeners()
        observeViewModel()
        return tcBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun closeSheet() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        viewModel.termsResult().observe(viewLifecycleOwner) { onTermsResult(it) }
    }

    /**
     * The star projection lets any Resource reach this method. data is cast to the response model
     * only in the SUCCESS branch.
     */
    private fun onTermsResult(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                showProgress()
            }

            ResourceStatus.SUCCESS -> {
                dismissProgress()
                // If data is a non-null object of another type, the cast throws
                // ClassCastException.
                val data = (resource.data as TermsAndConditionResponseModel?)?.data
                bindTerms(data)
            }

            ResourceStatus.ERROR -> {
                dismissProgress()
                showToast(resource.error?.message)
            }
        }
    }

    /**
     * A null model returns early and leaves the inflated layout's own texts in place.
     */
    private fun bindTerms(terms: CardResponseModel?) {
        if (terms == null) return

        tcBinding.tvHeading.text = terms.heading
        tcBinding.tvSubHeading.text = terms.subHeading
        tcBinding.tvDesc.text = terms.description

        // emblem1 supplies the cancel button's label and colour, with color_3C4852 passed to
        // setEmblemColor as an extra argument. A null emblem1 leaves the button as inflated.
        terms.emblem1?.let { tcBinding.tvCancel.text = it.text
            ImageUtils.setEmblemColor(
                tcBinding.tvCancel,
                it.color,
                ImageUtils.getColorCompat(requireContext(), R.color.color_3C4852)
            )
        }

        // emblem2 fills the accept button in the same way, so the server decides the labels of
        // both actions.
        terms.emblem2?.let { tcBinding.tvUpdate.text = it.text
            ImageUtils.setEmblemColor(
                tcBinding.tvUpdate,
                it.color,
                ImageUtils.getColorCompat(requireContext(), R.color.color_3C4852)
            )
        }

    }

    /**
     * Returns true only for the back key, which dismisses the sheet without notifying the
     * callback.
     */
    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        var handled = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handled = true
            closeSheet()
        }
        return handled
    }

    private fun onCloseClicked(view: View) {
        closeSheet()
    }

    /**
     * The sheet is dismissed first, and the callback still runs afterwards on the same click.
     */
    private fun onAcceptClicked(view: View) {
        closeSheet()
        bottomSheetCallback.onTermsAccepted()
    }

    /**
     * fetchTerms is requested before observeViewModel attaches the observer in onCreateView. The
     * result reaches onTermsResult only if the observable delivers its latest value to observers
     * that subscribe later.
     */
    private fun setupClickListeners() {
        viewModel.fetchTerms()
        tcBinding.tvCancel.setOnClickListener { onCloseClicked(it) }
        tcBinding.tvUpdate.setOnClickListener { onAcceptClicked(it) }
    }
}
