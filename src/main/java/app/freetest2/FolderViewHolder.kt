/*
 * Fills one folder row of the list with a name, a content summary built from the folder and test
 * counts, and a radio button or arrow chosen from the adapter listener's isSelectable result. A
 * radio click reports the row's position through onRBClick, and the adapter turns that into a new
 * selection. A click on the row goes to the listener's onItemClick with the bound item.
 */
package app.freetest2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FolderItemBinding
import extensions.isGreaterThan
import extensions.negate
import extensions.toVisibility
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.hodor.lcvsw.R

class FolderViewHolder(
    val binding: FolderItemBinding,
    var adapterListener: TestFolderAdapter.AdapterListener,
    val onRBClick: ((Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(listItem: TestFolderListItem, selectedPosition: Int) {
        binding.tvFolderName.text = listItem.name
        // The summary is built in order: the folder part first, then the test part, with ", " only
        // when both exist. For 2 folders and 5 tests it reads "2", the folder_holder text, ", 5",
        // then the test_with_space text.
        val builder = StringBuilder("")
        if (listItem.folderCount.isGreaterThan(0)) {
            builder.append(listItem.folderCount)
            builder.append(itemView.context.getString(R.string.folder_holder))
        }
        if (listItem.testCount.isGreaterThan(0)) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
                builder.append(listItem.testCount)
                builder.append(itemView.context.getString(R.string.test_with_space))
            } else {
                builder.append(listItem.testCount)
                builder.append(itemView.context.getString(R.string.test_with_space))
            }
        }
        // When neither count passes isGreaterThan(0), the builder stays empty and the
        // no_content_available text is shown instead.
        binding.tvFolderContent.text = if (builder.isEmpty())
            itemView.context.getString(R.string.no_content_available)
        else
            builder.toString()
        // The radio button's visibility comes from the negated isSelectable result, and the
        // arrow's comes from the result itself, so the two always get opposite inputs.
        binding.radioButton.visibility = adapterListener.isSelectable().negate().toVisibility()
        binding.ivArrow.visibility = adapterListener.isSelectable().toVisibility()
        // Only the row the adapter holds as selected is checked; the adapter's -1 for no selection
        // matches no row.
        binding.radioButton.isChecked = (absoluteAdapterPosition == selectedPosition)
        binding.radioButton.setOnClickListener {
            onRadioClicked(this, it)
        }
        // The listeners are set again on every bind, so a recycled row reports the item it shows
        // now.
        itemView.setOnClickListener {
            onItemClicked(this, listItem, it)
        }
    }

    private fun onRadioClicked(viewHolder: FolderViewHolder, view: View) {
        // The position is read at click time, so it stays right if rows moved after binding.
        onRBClick.invoke(viewHolder.absoluteAdapterPosition)
    }

    private fun onItemClicked(viewHolder: FolderViewHolder, listItem: TestFolderListItem, view: View) {
        adapterListener.onItemClick(listItem)
    }


}
