/*
 * Shows batches as cards. Each card has the name, an optional label, up to three student avatars,
 * either a student count or an Add Student button, a requested-to-join count, and a footer on the
 * last card only. Taps on the add button, the card and the requested text go through private
 * handlers to the BatchClickListener set by setClickListener. Until one is set, taps do nothing.
 * updateBatches either replaces or extends the list and then redraws every row.
 */
package app.batch.list

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.BatchItemBinding

import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.batchV2.BatchesListingModel.BatchNew
import co.valmera.app.utils.ImageUtils
import co.valmera.app.R

import di.payment.ViewUtils

import java.util.ArrayList

/**
 * The list passed in is used directly, not copied, so a refreshing updateBatches clears and
 * refills the caller's list as well.
 */
class BatchListAdapter(private val context: Context, private var batches: ArrayList<BatchNew>) : RecyclerView.Adapter<BatchListAdapter.BatchViewHolder>() {

    private var clickListener: BatchClickListener? = null

    interface BatchClickListener {
        fun onActionClicked(batch: BatchNew, shouldShowRequested: Boolean)
        fun onInfoClicked(batch: BatchNew, show: Boolean)
    }
    inner class BatchViewHolder(val binding: BatchItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val binding = BatchItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BatchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]
        holder.binding.tvBatchName.text = batch.name
        // The label text is set only when labelDesc is non-empty; otherwise the view is just
        // hidden.
        holder.binding.tvBatchLabel.visibility = ViewUtils.toVisibility(!TextUtils.isEmpty(batch.labelDesc))
        if(!TextUtils.isEmpty(batch.labelDesc)) {
            holder.binding.tvBatchLabel.text = batch.labelDesc
        }
        // Set up student avatars
        val students = batch.students
        bindStudentAvatars(students, holder)

        // Click handlers
        holder.binding.tvAddStudent.setOnClickListener { view -> this.onPrimaryButtonClick(position, batch, view) }
        holder.binding.batchCard.setOnClickListener { view -> this.onSecondaryButtonClick(position, batch, view) }

        holder.binding.tvRequestedStudents.setOnClickListener { view -> this.onInfoButtonClick(position, batch, view) }

        // The count and the Add Student button exclude each other: a batch with students shows the
        // count, an empty or null list shows the button.
        val showStudent = students != null && students.size > 0
        holder.binding.tvStudentCount.visibility = ViewUtils.toVisibility(showStudent)
        holder.binding.tvAddStudent.visibility = ViewUtils.toVisibility(!showStudent)
        if (showStudent) {
            // The number comes from currentStudentsCount, not from the list size, with null read
            // as 0. For example, 12 selects the plural form and fills in 12.
            holder.binding.tvStudentCount.text = context.resources.getQuantityString(
                R.plurals.student,
                batch.currentStudentsCount?: 0, batch.currentStudentsCount?: 0)
        } else {
            holder.binding.tvAddStudent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_circle_outline_color_primary, 0, 0, 0) // Set Add Student icon
        }

        // Requested students are shown only when the count is non-null and greater than 0, as
        // judged by the ViewUtils helpers.
        val showRequested = ViewUtils.isNotNull(batch.requestedStudentsCount) && ViewUtils.isGreater(batch.requestedStudentsCount, 0)
        holder.binding.tvRequestedStudents.visibility = ViewUtils.toVisibility(showRequested)
        if(showRequested) {
            holder.binding.tvRequestedStudents.text = context.getString(R.string.x_asked_to_join, batch.requestedStudentsCount)
        }

        // The footer appears only on the final row. With 5 batches, that is position 4.
        val lastItem = position == batches.size - 1
        holder.binding.layoutFooter.root.visibility = ViewUtils.toVisibility(lastItem)
    }

    fun setClickListener(batchClickedListener: BatchClickListener) {
        clickListener = batchClickedListener
    }

    override fun getItemCount(): Int {
        return batches.size
    }

    /**
     * Shows the first three students in list order and sets every avatar's visibility on each
     * path, so a recycled row keeps no stale avatar. With 2 students, the third view is hidden.
     * With 5 students, three are shown and the rest are not.
     */
    private fun bindStudentAvatars(list: ArrayList<StudentBaseModel>?, holder: BatchViewHolder) {
        holder.binding.ivStudentOne.visibility = ViewUtils.toVisibility(ViewUtils.isGreater(list?.size, 0))
        if (list != null && list.size > 0) {
            var model = list[0]
            ImageUtils.loadProfileImage(
                holder.binding.ivStudentOne, model.profilePic, model.name)

            val hasMoreThanOne = list.size >= 2
            holder.binding.ivStudentTwo.visibility = ViewUtils.toVisibility(hasMoreThanOne)

            if(hasMoreThanOne) {
                model = list[1]
                ImageUtils.loadProfileImage(
                    holder.binding.ivStudentTwo, model.profilePic, model.name
                )

                val hasMoreThanTwo = list.size >= 3
                holder.binding.ivStudentThree.visibility = ViewUtils.toVisibility(hasMoreThanTwo)
                if(hasMoreThanTwo) {
                    model = list[2]
                    ImageUtils.loadProfileImage(
                        holder.binding.ivStudentThree, model.profilePic, model.name
                    )
                }
            } else {
                holder.binding.ivStudentThree.visibility = View.GONE
            }

        } else {
            holder.binding.ivStudentTwo.visibility = View.GONE
            holder.binding.ivStudentThree.visibility = View.GONE
        }
    }

    /**
     * Position -1 is RecyclerView's no-position value, so such taps are dropped, as are taps made
     * with no listener set.
     */
    private fun notifyBatchAction(position: Int, bn: BatchNew, shouldShowRequested: Boolean) {
        if (clickListener != null && position != -1) {
            clickListener!!.onActionClicked(bn, shouldShowRequested)
        }
    }

    /**
     * The add button reports shouldShowRequested as true, while a tap on the card reports false.
     */
    private fun onPrimaryButtonClick(position: Int, batch: BatchNew, view: View) {
        notifyBatchAction(position, batch, true)
    }

    private fun onSecondaryButtonClick(position: Int, batch: BatchNew, view: View) {
        notifyBatchAction(position,  batch,false)
    }

    /**
     * An info tap always passes true as show.
     */
    private fun onInfoButtonClick(position: Int, batch: BatchNew, view: View) {
        if(clickListener != null && position != -1) {
            clickListener?.onInfoClicked(batch, true)
        }
    }

    /**
     * With refresh true the contents are replaced; otherwise the new batches are appended after
     * the current ones.
     */
    fun updateBatches(batchList: ArrayList<BatchNew>, refresh: Boolean) {
        if(refresh) {
            this.batches.clear()
            this.batches.addAll(batchList)
        } else {
            // When the list is empty, a fresh list is assigned before appending. From then on the
            // adapter no longer shares the caller's list.
            if(batches.isEmpty()) {
                batches = ArrayList()
            }
            this.batches.addAll(batchList)
        }
        notifyDataSetChanged()
    }
}
