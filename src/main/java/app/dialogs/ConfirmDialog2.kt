/*
 * Builds its whole layout in code when the dialog is created: a centred vertical column of
 * optional icon, title, optional message, optional note and then the buttons. Each button
 * dismisses the dialog before it tells the listener, and it passes back the requestCode given at
 * construction, so one listener can serve several dialogs. Cancelling and touching outside follow
 * the cancelable and cancelOnTouchOutside flags.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A confirmation dialog: icon, title, message, a confirm button and (when showCancel) a cancel
 * button. The listener is told which button was pressed, with the caller's request code.
 */
class ConfirmDialog2(
    context: Context,
    private val requestCode: Int,
    private val iconResId: Int,
    private val titleText: String,
    private val textToShow: String,
    private val yesButtonText: String,
    private val listener: ConfirmDialogListener,
    private val showCancel: Boolean = false,
    private val cancelText: String = "",
    private val cancelable: Boolean = true,
    private val cancelOnTouchOutside: Boolean = true,
    private val infoText: String? = null
) : Dialog(context) {

    /**
     * Callers implement one of the two pairs: onConfirm/onCancel or onPositiveClick/onNegativeClick.
     */
    interface ConfirmDialogListener {
        /**
         * By default this forwards to onPositiveClick, so a listener that overrides only the click
         * pair still hears a confirm.
         */
        fun onConfirm(requestCode: Int) {
            onPositiveClick(requestCode)
        }

        fun onCancel(requestCode: Int) {
            onNegativeClick(requestCode)
        }

        /**
         * The click pair is empty by default, so a listener that overrides neither pair ignores
         * both buttons.
         */
        fun onPositiveClick(id: Int) {}

        fun onNegativeClick(id: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(cancelable)
        // A touch outside closes the dialog only when the dialog is cancelable at all; with
        // cancelable false, touches outside are ignored even if cancelOnTouchOutside is true.
        setCanceledOnTouchOutside(cancelable && cancelOnTouchOutside)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        // This is 16 dp of padding converted to pixels and truncated: at density 2.75 it gives 44.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        root.setPadding(pad, pad, pad, pad)

        val icon = ImageView(context)
        // A resource id of zero means no icon; the view is set to gone rather than left empty, so
        // it takes no space.
        if (iconResId != 0) icon.setImageResource(iconResId) else icon.visibility = View.GONE
        root.addView(icon)

        val title = TextView(context)
        title.text = titleText
        title.gravity = Gravity.CENTER
        root.addView(title)

        val message = TextView(context)
        message.text = textToShow
        message.gravity = Gravity.CENTER
        // The title always shows, even when it is empty; only the message hides when its text is
        // empty.
        if (textToShow.isEmpty()) message.visibility = View.GONE
        root.addView(message)

        // A note under the message, e.g. that the change takes a while.
        if (!infoText.isNullOrEmpty()) {
            val info = TextView(context)
            info.text = infoText
            info.gravity = Gravity.CENTER
            root.addView(info)
        }

        val yes = Button(context)
        yes.text = yesButtonText
        yes.setOnClickListener {
            dismiss()
            listener.onConfirm(requestCode)
        }
        root.addView(yes)

        if (showCancel) {
            val cancel = Button(context)
            cancel.text = cancelText
            cancel.setOnClickListener {
                dismiss()
                listener.onCancel(requestCode)
            }
            root.addView(cancel)
        }
        setContentView(root)
    }
}
