/*
 * Shows a confirmation bottom sheet after a free test is saved, switching its message to the
 * edited-success text when built with isEdited true. The close and done buttons both dismiss the
 * sheet and then notify the SaveCallback, so the caller gets the same acknowledgement from either
 * button. The dialog opens fully expanded and cannot be dragged hidden.
 */
package co.valmera.app.ui.common.freeresources.freetest.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FreeTestSaveBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseBottomSheetDialogFragmentNew
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FreeTestSaveBottomSheet constructor(
    private val callback: SaveCallback,
    private val isEdited: Boolean
): BaseBottomSheetDialogFragmentNew() {

    /**
     * Assigned in onCreateView before bindViews runs, so bindViews can use it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FreeTestSaveBinding

    /**
     * we'll bind all views here
     */
    private fun bindViews(){
        with(binding){
            closeButton.setOnClickListener(::onCloseClicked)
            doneButton.setOnClickListener(::onDoneClicked)
            // When false, the layout's own message text is left as it is.
            if (isEdited) {
                messageText.text=(getString(R.string.test_edited_successfully))
            }
        }
    }

    private fun onCloseClicked(view: View?){
        // The sheet is dismissed before the caller is told, so the callback runs with the sheet
        // already closing.
        dismiss()
        callback.onSaveAcknowledged()
    }

    private fun onDoneClicked(view: View) {
        dismiss()
        callback.onSaveAcknowledged()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                peekHeight = 400
                // With hiding off, a downward drag cannot hide the sheet, so the buttons close it.
                isHideable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FreeTestSaveBinding.inflate(inflater, container, false)
        bindViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the opener of the sheet, and called once per close or done tap.
     */
    interface SaveCallback {
        fun onSaveAcknowledged()
    }
    companion object {

    }
}
