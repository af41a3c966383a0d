/*
 * Builds its rows in code from the entries last given to setItems. It closes itself before
 * reporting a tap, so the callback can open another sheet or screen.
 */
package co.valmera.app.ui.common.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import callbacks.ProfileCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * An options sheet: setItems shows the entries on the given fragment manager, and a tap reports
 * the entry and the data string to the callback.
 */
class MyBottomSheet() : BottomSheetDialogFragment() {

    /**
     * Set only by the two-argument constructor. The framework recreates the fragment through the
     * no-argument one, after which manager and callback are null and items is empty, so no rows
     * are built.
     */
    private var manager: FragmentManager? = null
    private var callback: ProfileCallback? = null
    private var items: List<MyBottomSheetDTO> = emptyList()
    private var data: String? = null

    constructor(manager: FragmentManager, callback: ProfileCallback) : this() {
        this.manager = manager
        this.callback = callback
    }

    fun setItems(items: List<MyBottomSheetDTO>, data: String?) {
        this.items = items
        this.data = data
        // Without a manager the items are stored but the sheet is not shown.
        manager?.let { show(it, "MyBottomSheet") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        // 16dp in pixels, for example 32 at a density of 2.0.
        val pad = (16 * resources.displayMetrics.density).toInt()
        for (item in items) {
            val row = TextView(requireContext())
            row.text = item.title
            row.setPadding(pad, pad, pad, pad)
            // The icon, when given, sits at the row's start.
            item.icon?.let { row.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
            row.setOnClickListener {
                dismiss()
                callback?.onBottomSheetItemClick(item, data)
            }
            root.addView(row)
        }
        return root
    }
}
