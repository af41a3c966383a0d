/*
 * Shows course batches in a RecyclerView, one row per batch with its name, course, subject, tutor
 * name and counts of videos, files and tests, and passes row taps to a CourseBatchListener. The
 * adapter keeps the caller's list itself rather than a copy. addBatches and clearBatches change
 * that list and then redraw every row. onCreateViewHolder inflates a row and its holder looks up
 * the views once, and onBindViewHolder then fills them from the batch at that position.
 */
package course.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.data.model.videostore.course.CourseDetailModel
import co.hodor.lcvsw.R

/**
 * Because inflater has a default but comes before courseBatchListener, a caller that leaves out
 * inflater must pass courseBatchListener by name.
 */
class CourseBatchAdapter(private val context: Context,
                         private val batches: ArrayList<CourseDetailModel.CourseDetailBatchModel>,
                         private val inflater: LayoutInflater = LayoutInflater.from(context),
                         private val courseBatchListener: CourseBatchListener)
    : RecyclerView.Adapter<CourseBatchAdapter.CourseBatchViewHolder>()
{

    interface CourseBatchListener {
        fun onBatchClicked(model: CourseDetailModel.CourseDetailBatchModel)
    }

    override fun getItemCount(): Int = batches.size

    /**
     * New batches go after the existing ones with no duplicate check, so a batch added twice shows
     * as two rows.
     */
    fun addBatches(batchList: ArrayList<CourseDetailModel.CourseDetailBatchModel>) {
        batches.addAll(batchList)
        notifyDataSetChanged()
    }

    fun clearBatches() {
        batches.clear()
        notifyDataSetChanged()
    }

    /**
     * Every text view is assigned on each bind, null included, so a recycled row never keeps the
     * previous batch's text.
     */
    override fun onBindViewHolder(holder: CourseBatchViewHolder, position: Int) {
        val batchModel = batches[position]

        holder.batchNameView.text = batchModel.name
        holder.courseNameView.text = batchModel.course
        holder.subjectNameView.text = batchModel.subject
        holder.tutorNameView.text = batchModel.tutor?.name
        // run passes the count as both the plural quantity and the format argument: videos = 3
        // picks the plural form for 3 and inserts 3. A null resources or count sets the text to
        // null.
        holder.numVideosView.text = batchModel.resources?.videos?.run { context.resources.getQuantityString(R.plurals.x_videos_no, this, this) }
        holder.numFilesView.text = batchModel.resources?.files?.run { context.resources.getQuantityString(R.plurals.x_files_no, this, this) }
        holder.numTestsView.text = batchModel.resources?.tests?.run { context.resources.getQuantityString(R.plurals.x_test_no, this, this) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseBatchViewHolder {
        val view = inflater.inflate(R.layout.item_video_course_overview_batch, parent, false)

        return CourseBatchViewHolder(view)
    }

    /**
     * It is inner so the click handler can read the adapter's batches and courseBatchListener.
     */
    inner class CourseBatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val batchNameView = view.findViewById<TextView>(R.id.tv_batch_name)
        val courseNameView = view.findViewById<TextView>(R.id.tv_course_name)
        val subjectNameView = view.findViewById<TextView>(R.id.tv_subject_name)
        val tutorImageView = view.findViewById<ImageView>(R.id.iv_tutor_dp)
        val tutorNameView = view.findViewById<TextView>(R.id.tv_tutor_name)
        val numVideosView = view.findViewById<TextView>(R.id.tv_num_videos)
        val numFilesView = view.findViewById<TextView>(R.id.tv_num_files)
        val numTestsView = view.findViewById<TextView>(R.id.tv_num_tests)

        init {
            view.setOnClickListener {
                // After clearBatches or other data changes, a tapped holder can report NO_POSITION
                // before layout runs, and indexing batches with it would fail.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                courseBatchListener.onBatchClicked(batches[adapterPosition])
            }
        }
    }
}
