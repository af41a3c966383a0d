/*
 * Holds one course plan row's binding and, after bindClick, sends any tap on the row to the
 * listener without saying which plan.
 */
package app.ui.courseplan

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCoursePlanBinding

class CoursePlanViewHolder(val binding: ItemCoursePlanBinding,
                           private val listener: CoursePlanClickListener) : RecyclerView.ViewHolder(binding.root) {


    fun bindClick() {
        itemView.setOnClickListener { listener.onPlanClicked() }
    }
}
