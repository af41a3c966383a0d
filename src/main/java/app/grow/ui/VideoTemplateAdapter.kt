/*
 * Lists video templates in a RecyclerView, showing each one's name and thumbnail, and passes row
 * taps to a listener set through setClickListener. updateTemplates changes the held list in place.
 * It then diffs a snapshot of the old contents against the list with VideoTemplateDiffCallback, so
 * only the affected rows are notified.
 */
package app.grow.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemVideoTemplateBinding
import co.valmera.app.data.model.grow.videos.VideoTemplate
import co.valmera.app.utils.ImageUtils

class VideoTemplateAdapter(
    private var templates: ArrayList<VideoTemplate>? = arrayListOf()
) : RecyclerView.Adapter<VideoTemplateAdapter.VideoTemplateViewHolder>() {

    private var clickListener: OnTemplateClickListener? = null

    fun setClickListener(listener: OnTemplateClickListener?) {
        clickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoTemplateViewHolder {
        val binding = ItemVideoTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideoTemplateViewHolder(binding)
    }

    override fun getItemCount(): Int = templates?.size ?: 0

    override fun onBindViewHolder(
        holder: VideoTemplateViewHolder,
        position: Int
    ) {
        templates?.get(position)?.let {
            holder.bind(it)
        }

        // The tap reads the template at the position captured when the row was bound.
        holder.binding.root.setOnClickListener {
            templates?.let {
                clickListener?.onTemplateClick(it[position])
            }
        }
    }

    /**
     * With isUpdate the list is cleared after the snapshot, so the old rows are dispatched as
     * removals and every new template as an insert. Otherwise items append, e.g. 3 existing plus 2 yields
     * old 3, new 5, two inserts.
     */
    fun updateTemplates(templates: ArrayList<VideoTemplate>, isUpdate: Boolean) {
        // With a null list, the method returns at once without adding anything. The copy keeps the
        // old contents apart from the in-place changes below.
        val oldTemplate = ArrayList(this.templates ?: return)
        if (isUpdate) this.templates?.clear()
        this.templates?.addAll(templates)

        if (this.templates != null) {
            val diffCallback = VideoTemplateDiffCallback(oldTemplate, this.templates!!)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            // Sends per-row insert, remove and change notifications instead of redrawing the whole
            // list.
            diffResult.dispatchUpdatesTo(this)
        }
    }

    class VideoTemplateViewHolder(
        val binding: ItemVideoTemplateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(template: VideoTemplate) {

            binding.tvTitle.text = template.name


            ImageUtils.loadImage(binding.ivThumbnail, template.thumbnail)

            // Both labels are hidden for every template, whatever its data.
            binding.tvCreative.visibility = View.GONE
            binding.tvProLabel.visibility = View.GONE
        }
    }

    fun interface OnTemplateClickListener {
        fun onTemplateClick(template: VideoTemplate)
    }
}
