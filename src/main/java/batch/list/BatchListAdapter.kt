/*
 * Shows a list of batch cards, each with its name, an optional label description, up to three
 * student avatars, a student count, and a footer under the final card only. Every row is bound
 * straight from the `batches` list. `updateBatches` either replaces or appends to that list and
 * then redraws every row. A tap on a card goes through handleBatchClick to the optional listener,
 * which gets the batch bound to that card.
 */
package batch.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BatchItemBinding
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.utils.ImageUtils
import co.hodor.lcvsw.R
import di.payment.ViewUtils

class BatchListAdapter(batchesList: ArrayList<BatchesListingModel.BatchNew>, listener: BatchClickListener?) : RecyclerView.Adapter<BatchListAdapter.BatchViewHolder>() {

    /**
     * The list passed to the constructor is kept as it is, so the clear and addAll calls in
     * updateBatches also change the caller's list.
     */
    var batches: ArrayList<BatchesListingModel.BatchNew> = batchesList
    var listener: BatchClickListener? = listener
    inner class BatchViewHolder(val binding: BatchItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Passes the batch on to the listener. When no listener is set, a tap does nothing.
     */
    fun handleBatchClick(batch: BatchesListingModel.BatchNew, view: View) {
        listener?.onBatchClicked(batch)
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]
        with(holder.binding.tvBatchInfo){visibility = View.VISIBLE}
        holder.binding.tvBatchName.text = batch.name

        // TextUtils.isEmpty is true for both null and "". Views are recycled, so the else branch
        // is needed to hide a label left visible by an earlier batch.
        if (!TextUtils.isEmpty(batch.labelDesc)) {
            holder.binding.tvLabelDesc.visibility = View.VISIBLE
            holder.binding.tvLabelDesc.text = batch.labelDesc
        } else {
            holder.binding.tvLabelDesc.visibility = View.GONE
        }

        // Bind student avatars
        val students = batch.students
        bindStudentAvatars(students, holder)

        // Student count text
        if (students != null && students.size > 0) {
            holder.binding.tvStudentCount.text = holder.itemView.context
                .getString(R.string.x_students, batch.currentStudentsCount)
            holder.binding.tvStudentCount.visibility = View.VISIBLE
        } else {
            holder.binding.tvStudentCount.visibility = View.GONE
        }

        // Both extra info rows are hidden on every bind.
        holder.binding.extraInfoFirst.visibility = View.GONE
        holder.binding.extraInfoSecond.visibility = View.GONE

        // With 5 batches, only position 4 gets isLastItem true, so only that card's footer follows
        // the true case.
        val isLastItem = position == batches.size - 1
        holder.binding.layoutLastItem.root.visibility = ViewUtils.toVisibility(isLastItem)

        // Each bind replaces the click handler, so a recycled card always reports the batch it is
        // bound to now.
        holder.binding.layoutBatchItem.setOnClickListener {
            handleBatchClick(batch, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =  BatchItemBinding.inflate(inflater, parent, false)
        return BatchViewHolder(binding)
    }

    override fun getItemCount() = batches.size

    /**
     * Slots are filled in order, and each one is shown only when the slot before it is filled.
     * Every branch hides the slots past the list's end, because recycled holders may still show
     * old avatars. Example: a list of 2 shows avatars one and two and hides three.
     */
    private fun bindStudentAvatars(
        list: ArrayList<StudentBaseModel>?,
        holder: BatchViewHolder
    ) {
        if (list != null && list.size > 0) {
            ImageUtils.loadProfileImage(
                holder.binding.ivStudentOne,
                list[0].profilePic,
                list[0].name
            )
            holder.binding.ivStudentOne.visibility = View.VISIBLE

            if (list.size >= 2 && list[1] != null) {
                ImageUtils.loadProfileImage(
                    holder.binding.ivStudentTwo,
                    list[1].profilePic,
                    list[1].name
                )
                holder.binding.ivStudentTwo.visibility = View.VISIBLE

                if (list.size >= 3 && list[2] != null) {
                    ImageUtils.loadProfileImage(
                        holder.binding.ivStudentThree,
                        list[2].profilePic,
                        list[2].name
                    )
                    holder.binding.ivStudentThree.visibility = View.VISIBLE
                } else {
                    holder.binding.ivStudentThree.visibility = View.GONE
                }
            } else {
                holder.binding.ivStudentTwo.visibility = View.GONE
                holder.binding.ivStudentThree.visibility = View.GONE
            }
        } else {
            holder.binding.ivStudentOne.visibility = View.GONE
            holder.binding.ivStudentTwo.visibility = View.GONE
            holder.binding.ivStudentThree.visibility = View.GONE
        }
    }

    /**
     * With isSearching true, the list's contents are replaced, and a null argument leaves the list
     * empty. With false, new batches are appended after the existing ones.
     */
    fun updateBatches(batches: ArrayList<BatchesListingModel.BatchNew>?, isSearching: Boolean) {
        if (isSearching) {
            this.batches.clear()
            if (batches != null) {
                this.batches.addAll(batches)
            }
        } else {
            if (this.batches == null) {
                this.batches = ArrayList()
            }
            if (batches != null) {
                this.batches.addAll(batches)
            }
        }
        // Every row is redrawn, so the footer moves to whichever card is now last.
        notifyDataSetChanged()
    }

    /**
     * Implemented by the screen that owns the adapter. It receives the batch whose card was
     * tapped.
     */
    interface BatchClickListener {
        fun onBatchClicked(batchData: BatchesListingModel.BatchNew)
    }
}
