/*
 * Collects an email address, checks it locally, asks EmailViewModel to verify it, and closes once
 * the reply says the address is not already in use. onCreateView inflates the binding and gets the
 * view model before calling setupViews and then observeViewModel. setupViews wires the text
 * watcher and click handlers. Submit sends the text to verifyEmail, and onVerifyEmailResult reacts
 * to each result. The back key, the close icon and the back icon all end in closeSheet, which
 * hides the keyboard before dismissing. With alreadyRegistered true, the sheet opens with a
 * warning text and a red outline on the field.
 */
package co.valmera.app.ui.common.edituserprofile.bottomsheets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.R
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.ui.base.BaseBottomSheetDialogFragmentNew
import co.valmera.app.ui.base.ResourceStatus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import helpers.AppUtils
import app.mvp.Resource
import app.mvp.ViewModelFactory
import app.binding.EmailBottomSheetBinding
import di.payment.ViewUtils
import app.ui.text.NoopTextWatcher
import viewmodel.EmailViewModel

/**
 * vmFactory is used only by ViewModelProvider in onCreateView, and alreadyRegistered is read only
 * in setupViews.
 */
class EmailAddressBottomSheet(
    var vmFactory: ViewModelFactory,
    private var alreadyRegistered: Boolean,
) : BaseBottomSheetDialogFragmentNew() {

    /**
     * Both lateinit fields are assigned in onCreateView, so any handler that reads them before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EmailViewModel
    lateinit var emailBinding: EmailBottomSheetBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyleSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog cannot be cancelled and ignores outside touches, so the key listener is the
        // only path through which the back key closes it.
        return BottomSheetDialog(requireContext(), theme).apply {
            setCancelable(false)
            setOnKeyListener { _, keyCode, event ->
                handleBackKey(this, keyCode, event)
            }
            setCanceledOnTouchOutside(false)
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        emailBinding = EmailBottomSheetBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, vmFactory)[EmailViewModel::class.java]

        // setupViews runs after the binding and view model are assigned because it reads
        // emailBinding through updateSubmitButtonState.
        setupViews()
        observeViewModel()
        return emailBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun closeSheet() {
        hideKeyboard()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * On SUCCESS with exists true, the server message is shown and the sheet stays open. Any other
     * exists value closes the sheet.
     */
    private fun onVerifyEmailResult(resource: Resource<Any>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.ERROR -> {
                dismissProgress()
                showToast(resource.error?.message)
            }

            ResourceStatus.SUCCESS -> {
                dismissProgress()

                // An `as` cast to a nullable type still throws ClassCastException if data is a
                // non-null value of another type.
                val exits = (resource.data as VerifyEmailResponseModel?)?.data?.exists
                if (ViewUtils.isTrue(exits)) {
                    showToast((resource.data as VerifyEmailResponseModel?)?.message)
                } else {
                    onVerificationSuccess()
                }
            }
        }
    }

    /**
     * Returns true only for the back key, which consumes it. Every other key returns false and is
     * left to the dialog.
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

    private fun onBackClicked(view: View) {
        closeSheet()
    }

    /**
     * The text must be non-empty and must pass isValidEmail. Otherwise a toast asks for a valid
     * address and no request is sent.
     */
    private fun onSubmitClicked(view: View) {
        if (emailBinding.etEmail.text.toString().isNotEmpty() && ViewUtils.isValidEmail(
                emailBinding.etEmail.text.toString()
            )
        ) {
            viewModel.verifyEmail(emailBinding.etEmail.text.toString())
        } else {
            showToast(getString(R.string.enter_valid_email_id))
        }
    }

    /**
     * A single watcher instance is kept in a field so the remove-then-add pair in setupViews
     * always refers to the same object.
     */
    private val emailTextWatcher = NoopTextWatcher { updateSubmitButtonState() }

    /**
     * Once any text is typed, the gray outline replaces the red one set in setupViews. It is not
     * reverted if the field is cleared again.
     */
    private fun updateSubmitButtonState() {
        emailBinding.tvSubmit.isEnabled = ViewUtils.isValidInput(emailBinding.etEmail.text.toString())

        if (emailBinding.etEmail.text.toString().length > 0) {
            val backgroundDrawable = AppUtils.getDrawable(
                R.drawable.shape_rectangle_filled_white_outline_gray_r6, context
            )

            emailBinding.etEmail.background = backgroundDrawable
        }
    }

    private fun hideKeyboard() {
        // view?.run skips the work when the fragment has no view, for example after it has been
        // destroyed.
        view?.run {
            val inputManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputManager?.hideSoftInputFromWindow(emailBinding.rootView.windowToken, 0)
        }
    }

    private fun observeViewModel() {
        viewModel.verifyEmailResult().observe(viewLifecycleOwner) { onVerifyEmailResult(it) }
    }

    private fun onVerificationSuccess() {
        closeSheet()
    }

    private fun setupViews() {
        if (alreadyRegistered) {
            emailBinding.tvAlreadyRegistered.text = getString(R.string.email_id_already_registered)
            emailBinding.tvRazorpayMessage.text =
                getString(R.string.email_already_razorpay_registered)

            val backgroundDrawable = AppUtils.getDrawable(
                R.drawable.shape_rectangle_red_outline, context
            )
            emailBinding.etEmail.background = backgroundDrawable
        }

        emailBinding.etEmail.requestFocus()
        // The field is cleared before the watcher is attached, so no callback fires here. The
        // explicit updateSubmitButtonState call then sets the initial state: with empty text, the
        // background is left unchanged.
        emailBinding.etEmail.setText("")
        updateSubmitButtonState()


        // Removing the watcher first means the field ends with exactly one copy of it registered.
        emailBinding.etEmail.removeTextChangedListener(emailTextWatcher)
        emailBinding.etEmail.addTextChangedListener(emailTextWatcher)
        emailBinding.ivClose.setOnClickListener { onCloseClicked(it) }
        emailBinding.ivBack.setOnClickListener { onBackClicked(it) }
        emailBinding.tvSubmit.setOnClickListener { onSubmitClicked(it) }
    }
}
