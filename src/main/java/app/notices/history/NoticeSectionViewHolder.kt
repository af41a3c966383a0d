/*
 * Section divider row whose title the adapter sets from the formatted time of a header-only item.
 */
package app.notices.history

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSectionBinding

class NoticeSectionViewHolder(
    private val itemSectionBinding: ItemSectionBinding,
) : RecyclerView.ViewHolder(itemSectionBinding.root) {

    fun setSectionTitle(sectionTitle: String?) {
        itemSectionBinding.sectionTitleText.text = sectionTitle
    }
}
