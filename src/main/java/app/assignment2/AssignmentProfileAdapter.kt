/*
 * Feeds a RecyclerView with one filter header at adapter position 0 followed by one row per
 * assignment, so every adapter position past 0 maps to list index position minus 1. The header is
 * bound with the caller's click lambda, the assignment count and a selected flag set through
 * setHeaderSelected, while row taps go to the optional OnAssignmentClickListener.
 */
package app.assignment2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.hodor.lcvsw.R

class AssignmentProfileAdapter(private val clickListener: (Unit) -> Unit) :
    RecyclerView.Adapter<AssignmentViewHolder>() {

    private var items: ArrayList<AssignmentModel> = ArrayList(0)
    private var callback: OnAssignmentClickListener? = null
    private var headerSelected = false

    /**
     * Each position becomes its own view type, so only position 0 reaches the header branch in
     * onCreateViewHolder and rows are never recycled across positions.
     */
    override fun getItemViewType(position: Int): Int = position

    fun setCallback(callback: OnAssignmentClickListener) {
        this.callback = callback
    }

    fun setHeaderSelected(selected: Boolean) {
        headerSelected = selected
        notifyItemChanged(0) // update header
    }

    interface OnAssignmentClickListener {
        fun onAssignmentClick(assignment: AssignmentModel)
    }

    /**
     * Uses the position captured when the row was bound; with three assignments, adapter position
     * 3 reports items[2].
     */
    private fun onItemClick(position: Int, holder: AssignmentViewHolder, view: View) {
        // Subtract 1 because header at position 0
        callback?.onAssignmentClick(items[position - 1])
        trackEvent(holder.itemView.context, "Profile_Assignment_Click")
    }

    /**
     * One more than the list for the header, so an empty list still shows the header with a count
     * of 0.
     */
    override fun getItemCount(): Int = items.size + 1

    fun setAssignments(items: ArrayList<AssignmentModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AssignmentViewHolder, position: Int) {
        if (position == 0) {
            // The header gets the assignment count, not the adapter count, so it never counts
            // itself.
            holder.bindFilterCount(clickListener, items.size,headerSelected)
        } else {
            // subtract 1 because index0 is header
            val assignmentModel = items[position - 1]
            holder.bindAssignment(assignmentModel)
            holder.itemView.setOnClickListener {
                onItemClick(position, holder, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentViewHolder {
        return if (viewType == 0) {
            // Header
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_assignment_profile_header, parent, false)
            AssignmentViewHolder(view)
        } else {
            // Normal assignment item
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_student_profile_assignment_item, parent, false)
            AssignmentViewHolder(view)
        }
    }

    // Event tracking hook; does nothing here
    fun trackEvent(context: Context, eventName: String) {}

    companion object
}
