/*
 * Lets the user edit a list of filters in a fully expanded bottom sheet and hands the list back on
 * Apply. setFilters stores a clone of each item in a new list, which onResume passes to the
 * adapter. Tapping a filter opens AllFiltersActivity with request code 1234, and onActivityResult
 * merges the returned selection into that filter before refreshing its row. Clear resets ranges
 * and selections without dismissing; Close dismisses without calling the listener.
 */
package co.valmera.app.ui.common.videostore.genericfilters

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import filter.FilterAdapter
import filter.FilterItem

class GenericFiltersBottomSheet : BottomSheetDialogFragment() {

    private var recyclerView: RecyclerView? = null
    private var applyButton: Button? = null
    private var closeButton: ImageView? = null
    private var clearButton: TextView? = null
    private var adapter: FilterAdapter? = null

    private var filters = ArrayList<FilterItem>()

    fun setFilters(
        data: ArrayList<FilterItem>
    ) {
        // Replaces the whole list; the new list reaches the adapter at the next onResume.
        this.filters = ArrayList<FilterItem>().apply {
            data.forEach {
                add(it.clone())
            }
        }
    }
    
    private var listener: FilterListener? = null

    fun setFilterListener(
        listener: FilterListener?
    ) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_generic_filters_bottom_sheet, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1234 is the request code used when a filter row is tapped.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            data?.let {
                // Identifies the row the activity was opened for.
                val position = data.getIntExtra("POSITION", -1)
                if (data.getSerializableExtra("SELECTED_IDS") != null
                    && data.getSerializableExtra("SELECTED_IDS") is HashMap<*, *>
                ) {
                    // selectedIds is replaced by the returned map, but selectedItems becomes the
                    // union of the old items and the returned values, so items are added and never
                    // removed here; the HashSet drops duplicates. Example: old items {A, B} with
                    // only B returned give selectedIds {B} and selectedItems {A, B}.
                    filters[position].selectedIds.clear()
                    val selectedIds: HashMap<Int, NameId> =
                        data.getSerializableExtra("SELECTED_IDS") as HashMap<Int, NameId>

                    val selectedItems = HashSet<NameId>().apply {
                        filters[position].selectedItems?.let {
                            addAll(it)
                        }
                    }
                    selectedIds.forEach {
                        selectedItems.add(it.value)
                        filters[position].selectedIds[it.key] = it.value
                    }
                    filters[position].selectedItems?.clear()
                    filters[position].selectedItems?.addAll(selectedItems)

                    // Selected items first
                    if (filters[position].type.equals("check", true)) {
                        // The comparator returns 1 when only o2 is selected and -1 when only o1
                        // is, so selected items move ahead of unselected ones; in the example
                        // above B sorts before A.
                        filters[position].selectedItems?.sortWith { o1, o2 ->
                            val o1Selected =
                                o1 != null && filters[position].selectedIds.containsKey(o1.id)
                            val o2Selected =
                                o2 != null && filters[position].selectedIds.containsKey(o2.id)
                            (if (o2Selected) 1 else 0) - if (o1Selected) 1 else 0
                        }
                    }
                }
                // The row is refreshed even when the result carries no selection map.
                adapter?.notifyItemChanged(position)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from AllFiltersActivity, and hands the
        // current list to the adapter.
        adapter?.setItems(filters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.rvGenericFilters)
        recyclerView?.apply {
            ViewCompat.setNestedScrollingEnabled(this, false)
        }

        adapter = FilterAdapter(object : FilterAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, model: FilterItem) {
                val intent = Intent(requireContext(), AllFiltersActivity::class.java)
                intent.putExtra("EXTRA_TYPE_ID", model.typeId)
                intent.putExtra("EXTRA_TITLE", model.title)
                intent.putExtra("EXTRA_TYPE", model.type)
                // Passes the current map so the activity starts from the existing selection.
                intent.putExtra("SELECTED_IDS", model.selectedIds)
                intent.putExtra("POSITION", position)
                startActivityForResult(intent, 1234)
            }

            override fun onAddClick() {}
        })

        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }

        // Expand the bottom sheet fully once the dialog is shown
        val dialog = dialog
        // Expanded when the dialog is shown so the sheet opens at full height instead of partly
        // collapsed.
        dialog?.setOnShowListener { dialog1: DialogInterface ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Close and Apply Buttons
        applyButton = view.findViewById(R.id.btn_apply_filter)
        applyButton?.setOnClickListener {
            // The listener receives this sheet's own list instance.
            listener?.onFiltersApplied(filters)
            dismiss()
        }

        closeButton = view.findViewById(R.id.close)
        closeButton?.setOnClickListener {
            dismiss()
        }

        clearButton = view.findViewById(R.id.clear_filters)
        clearButton?.setOnClickListener {
            // Range filters get 0 for both bounds, and every filter's selectedIds is emptied;
            // selectedItems is left as it is.
            filters.forEach {
                if (it.type.equals("range", true)) {
                    it.minValue = 0
                    it.maxValue = 0
                }
                it.selectedIds.clear()
            }
            adapter?.notifyDataSetChanged()
        }
    }

    interface FilterListener {
        /**
         * Called only from the Apply button, just before the sheet dismisses.
         */
        fun onFiltersApplied(
            filters: ArrayList<FilterItem>
        )
    }
}
