/*
 * Edits a caller-owned list of test sections in place. Each row's text watchers write straight
 * into the section bound to that row, and adding or removing a row changes the same list that
 * getSections returns. Marks edits and removals call onMarksUpdated; name edits do not.
 */
package adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.tests.TestSections

/**
 * The sections of a class test, each with an editable name and marks; [Callback.onMarksUpdated]
 * fires whenever a section's marks change or a section is removed.
 */
class TestSectionsAdapter(
    private val context: Context,
    private val sections: ArrayList<TestSections>,
    private val allowMarkEditing: Boolean,
    private val allowSectionRemoveAndManualMarkChange: Boolean,
    private val listener: Callback
) : RecyclerView.Adapter<TestSectionsAdapter.SectionViewHolder>() {

    interface Callback {
        fun onMarksUpdated()
    }

    fun addSection() {
        sections.add(TestSections())
        // Notifies only the new last index, so the existing rows are not rebound.
        notifyItemInserted(sections.size - 1)
    }

    /**
     * Returns the live list, not a copy; changes made through it bypass the adapter's
     * notifications.
     */
    fun getSections(): ArrayList<TestSections> = sections

    /** Every section has a name and marks above zero. */
    fun areSectionsValid(): Boolean = sections.all {
        // toIntOrNull accepts no spaces or decimals: "12" passes, but " 12", "1.5", "0" and values
        // beyond the Int range all count as 0 and fail. An empty list passes.
        !it.name.isNullOrBlank() && (it.maxMarks?.toIntOrNull() ?: 0) > 0
    }

    override fun getItemCount(): Int = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder =
        SectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_test_section, parent, false))

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(sections[position])
    }

    inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val etName: EditText = view.findViewById(R.id.et_section_name)
        private val etMarks: EditText = view.findViewById(R.id.et_section_marks)
        private val ivRemove: ImageView = view.findViewById(R.id.iv_remove_section)
        private var section: TestSections? = null

        /**
         * Watchers are added once per holder, not once per bind, so recycled rows never stack
         * listeners.
         */
        init {
            etName.addTextChangedListener(Watcher { section?.name = it })
            etMarks.addTextChangedListener(Watcher { marks ->
                section?.let {
                    it.maxMarks = marks
                    listener.onMarksUpdated()
                }
            })
            ivRemove.setOnClickListener {
                // Skips taps on a row that is already leaving the adapter, so a second tap during
                // the removal is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    sections.removeAt(position)
                    notifyItemRemoved(position)
                    listener.onMarksUpdated()
                }
            }
        }

        fun bind(item: TestSections) {
            // Clearing section first makes the watcher callbacks from setText skip, so binding
            // neither copies text into the wrong section nor fires onMarksUpdated. It must come
            // before setText.
            section = null
            etName.setText(item.name)
            etMarks.setText(item.maxMarks)
            section = item
            etMarks.isEnabled = allowMarkEditing
            ivRemove.visibility = if (allowSectionRemoveAndManualMarkChange) View.VISIBLE else View.GONE
        }
    }

    private class Watcher(private val onChanged: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * A null Editable is passed on as an empty string.
         */
        override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty())
    }
}
