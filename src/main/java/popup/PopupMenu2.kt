/*
 * Inflates a layout into a focusable dropdown window and reports taps on it. init walks the whole
 * view tree once, before the menu is shown. Every view with an id gets a handler that reports its
 * id and then closes the window, which fires onDismiss.
 */
package popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A small menu drawn from the layout [layoutRes], shown under [anchor] by [show]: a tap on any
 * of its views that has an id reports that id, and the menu closes.
 */
class PopupMenu2(
    layoutRes: Int,
    private val anchor: View,
    private val listener: PopupMenuListener
) : PopupWindow(
    LayoutInflater.from(anchor.context).inflate(layoutRes, null),
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {

    interface PopupMenuListener {
        fun onItemClick(id: Int)
        fun onDismiss()
    }

    init {
        setClickListeners(contentView)
        setOnDismissListener { listener.onDismiss() }
    }

    private fun setClickListeners(view: View) {
        // Views without an id get no handler, so tapping them leaves the menu open.
        if (view.id != View.NO_ID) {
            view.setOnClickListener {
                listener.onItemClick(it.id)
                // The listener sees onItemClick before the dismissal triggers onDismiss.
                dismiss()
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setClickListeners(view.getChildAt(i))
            }
        }
    }

    /** The view of the menu with [id], or null. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewById(id: Int): T = contentView.findViewById<View>(id) as T

    /** Shows the menu under its anchor. */
    fun show() {
        // The menu is placed below the anchor passed to the constructor.
        showAsDropDown(anchor)
    }
}
