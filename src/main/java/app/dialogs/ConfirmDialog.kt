/*
 * Shows a title and a message with one OK button that only dismisses the dialog and reports
 * nothing back to the caller; either text may be null.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import app.binding.DialogConfirmBinding

class ConfirmDialog(context: Context, private var message: String?, private var title: String?) : Dialog(context) {

    private lateinit var binding: DialogConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back press and outside touch are ignored, so the OK button is the only way to close this
        // dialog.
        setCancelable(false)
        binding.apply {
            tvTitle.text = title
            tvMessage.text = message
            btnOk.setOnClickListener { handleOkClick(it) }
        }
    }

    private fun handleOkClick(v: View) {
        dismiss()
    }
}
