/*
 * Fills one recycler row in one of two layouts: an assignment card or a filter header. The card
 * shows the topic, the creator line, the formatted submission date, and a status label whose
 * background is tinted with the assignment's own color. The header shows a count, a dot for an
 * active filter, and a tappable area. Each bind method looks up its views by id on every call. It
 * must only be used with a row whose layout holds those ids.
 */
package app.assignment2

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ImageUtils
import co.hodor.lcvsw.R

class AssignmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @SuppressLint("SetTextI18n")
    fun bindAssignment(assignment: AssignmentModel) {
        itemView.findViewById<TextView>(R.id.tvAssignmentName).text = assignment.topic
        // The created_by text and the tutor name are joined with no separator added, so any
        // spacing must come from the string resource itself.
        itemView.findViewById<TextView>(R.id.tvCreatorName).text = ValmeraApplication.appContext.getString(R.string.created_by) + assignment.tutorName
        itemView.findViewById<TextView>(R.id.tvDate).text = DateUtils2.formatDate(assignment.submissionDate)
        itemView.findViewById<TextView>(R.id.tv_hw_status).text = assignment.statusToShow

        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse. The
        // tint goes onto the status label's background drawable, not onto its text.
        ImageUtils.tintDrawable(itemView.findViewById<TextView>(R.id.tv_hw_status).background, Color.parseColor(assignment.statusColor))
    }

    /**
     * The filter flag only decides whether the dot is visible. The click listener is called with
     * Unit on each tap of the filter area.
     */
    fun bindFilterCount(clickListener: (Unit) -> Unit, count: Int, filter: Boolean) {
        if (filter) {
            itemView.findViewById<ImageView>(R.id.iv_dot).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.iv_dot).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.tvAssignmentText).text = itemView.context.getString(R.string.assignment_count, count)
        itemView.findViewById<RelativeLayout>(R.id.ll_filter).setOnClickListener {
            clickListener(Unit)
        }
    }
}
