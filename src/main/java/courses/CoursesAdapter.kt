/*
 * Binds the ArrayList of CourseModel given to the constructor into a RecyclerView and forwards row
 * taps and receipt taps to a CourseClickListener. Because the adapter keeps that very list,
 * updateCourses empties and refills the caller's list too. Rows are inflated with the adapter's
 * own context.
 */
package courses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.utils.ImageUtils

/** The courses of a profile: picture and name; a tap opens the course, the receipt action its receipt. */
class CoursesAdapter(
    private val context: Context,
    private val courses: ArrayList<CourseModel>,
    private val listener: CourseClickListener
) : RecyclerView.Adapter<CoursesAdapter.CourseHolder>() {

    interface CourseClickListener {
        fun onReceiptClick(courseBaseModel: CourseModel)

        fun onCourseClick(courseBaseModel: CourseModel)
    }

    /** Shows [list] instead of the courses shown; null shows none. */
    fun updateCourses(list: ArrayList<CourseModel>?) {
        courses.clear()
        list?.let { courses.addAll(it) }
        // Rebinds every row, because no per-item change is computed when the whole list is
        // swapped.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = courses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseHolder =
        CourseHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_course, parent, false))

    override fun onBindViewHolder(holder: CourseHolder, position: Int) {
        val course = courses[position]
        holder.name.text = course.name
        ImageUtils.loadImage(holder.image, course.imageUrl, R.drawable.store_no_course)
        // Both listeners are set again on every bind and capture this bind's course, so a recycled
        // holder always reports the course it currently shows.
        holder.itemView.setOnClickListener { listener.onCourseClick(course) }
        // The receipt view has its own click listener, so a tap on it does not also fire the row's
        // course click.
        holder.receipt.setOnClickListener { listener.onReceiptClick(course) }
    }

    class CourseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_course)
        val name: TextView = itemView.findViewById(R.id.tv_course_name)
        val receipt: TextView = itemView.findViewById(R.id.tv_receipt)
    }
}
