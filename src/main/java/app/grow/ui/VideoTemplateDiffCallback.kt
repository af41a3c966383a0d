/*
 * Compares the old and new template lists for DiffUtil. Rows are matched by templateId, and equal
 * objects count as unchanged content.
 */
package app.grow.ui

import androidx.recyclerview.widget.DiffUtil
import co.valmera.app.data.model.grow.videos.VideoTemplate

class VideoTemplateDiffCallback(
    private val oldList: ArrayList<VideoTemplate>? = arrayListOf(),
    private val newList: ArrayList<VideoTemplate> = arrayListOf()
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList?.size ?: 0

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows match when their ids are equal, so an edited template with the same id counts as a
        // change rather than a removal plus an insert.
        return oldList?.get(oldItemPosition)?.templateId ==
            newList[newItemPosition].templateId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition] == (oldList?.get(oldItemPosition) ?: false)
    }
}
