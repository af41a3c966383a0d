/*
 * Shows a single-action dialog with an icon, title, description and one button whose label comes
 * from the caller. The views are filled once in onCreate. A click on the button dismisses the
 * dialog and then notifies the listener, so the listener runs while the dialog is already closing.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.DrawableRes
import app.binding.DialogActionBinding

class ActionDialog(context: Context, @DrawableRes private var iconRes: Int, private var titleText: String,
                   private var descriptionText: String, private var btn_text: String,
                   private var listner: ActionDialogListener,
                   private var cancelable: Boolean) : Dialog(context) {

    private lateinit var binding: DialogActionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature must be dropped before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogActionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(cancelable)
        populateViews()
    }

    private fun populateViews() {
        binding.apply {
            ivIcon.setImageResource(iconRes)
            tvTitle.text = titleText
            tvDescription.text = descriptionText
            btnAction.text = btn_text
            btnAction.setOnClickListener { handleButtonClick(it) }
        }
    }

    private fun handleButtonClick(v: View) {
        dismiss()
        listner.onButtonClick()
    }

    interface ActionDialogListener {
        fun onButtonClick()
    }
}
