/*
 * Tells ListAdapter's diffing that two options are the same entry when equal and unchanged when
 * their index values match.
 */
package app.options

import androidx.recyclerview.widget.DiffUtil
import co.valmera.app.data.model.antmedia.OptionData

class OptionDataDiffCallback : DiffUtil.ItemCallback<OptionData>() {

    override fun areItemsTheSame(oldItem: OptionData, newItem: OptionData): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: OptionData, newItem: OptionData): Boolean =
        oldItem.index == newItem.index
}
