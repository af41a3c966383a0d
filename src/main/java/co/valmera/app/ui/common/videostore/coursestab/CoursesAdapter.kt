/*
 * Adapts a mutable list of store courses into rows of name and formatted price, and tells the
 * listener which course was tapped; the list is shared with callers through getItems.
 */
package co.valmera.app.ui.common.videostore.coursestab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import courses.CourseListListener

/** A store tab's courses: name and price; a tap opens the course. */
class CoursesAdapter(
    private val context: Context,
    private val courses: ArrayList<CourseBaseModel>,
    private val listener: CourseListListener
) : RecyclerView.Adapter<CoursesAdapter.CourseHolder>() {

    /**
     * Returns the live list, so changes made through it skip adapter notifications.
     */
    fun getItems(): ArrayList<CourseBaseModel> = courses

    fun addItems(list: List<CourseBaseModel>) {
        val start = courses.size
        courses.addAll(list)
        // Only the new range is notified: with 5 courses, adding 3 reports an insert at position 5
        // of 3 items.
        notifyItemRangeInserted(start, list.size)
    }

    fun clearItems() {
        courses.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = courses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseHolder =
        CourseHolder(LayoutInflater.from(context).inflate(R.layout.item_store_course, parent, false))

    override fun onBindViewHolder(holder: CourseHolder, position: Int) {
        val course = courses[position]
        holder.name.text = course.name
        holder.price.text = context.getString(R.string.store_course_price, course.price.toString())
        // The listener is reset on every bind so it always carries the course now shown in the
        // row.
        holder.itemView.setOnClickListener { listener.onCourseClicked(course) }
    }

    class CourseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_course_name)
        val price: TextView = itemView.findViewById(R.id.tv_course_price)
    }
}
