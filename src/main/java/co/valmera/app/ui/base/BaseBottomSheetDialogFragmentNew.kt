package co.valmera.app.ui.base

import android.app.ProgressDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import helpers.AppUtils

open class BaseBottomSheetDialogFragmentNew : BottomSheetDialogFragment() {

    private var progressDialog: ProgressDialog? = null

    fun showSnackbar(text: String) {
        // Anchored on this sheet's own view, so the snackbar shows in the sheet's window;
        // requireView throws before the view exists.
        AppUtils.showSnackbar(requireContext(), requireView(), text)
    }

    fun showProgress() {
        // Same replace-then-show order as the other base sheet, keeping at most one loader
        // tracked.
        dismissProgress()
        progressDialog = AppUtils.showLoadingDialog(activity)
    }

    fun dismissProgress() {
        progressDialog?.apply {
            if (isShowing) {
                cancel()
            }
        }
    }

    fun showToast(message: String?) {
        AppUtils.showToast(requireContext(), message)
    }
}
