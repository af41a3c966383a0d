/*
 * Fills one test row: it shows the name, preview label and radio button, and hides the menu,
 * subtitle, status, share and action views. Clicking the row opens the item's preview deeplink.
 * The radio button reports the row's position through onRBClick so the adapter can change the
 * selection.
 */
package app.freetest2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TestItemBinding
import helpers.DeeplinkNavigator
import co.valmera.app.data.model.freeresources.TestFolderListItem

class TestViewHolder(
    val binding: TestItemBinding,
    val onRBClick: ((Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(listItem: TestFolderListItem, selectedPosition: Int) {
        binding.tvTestName.text = listItem.name
        binding.ivMenu.visibility = View.GONE
        binding.tvSubtitle.visibility = View.GONE
        binding.tvStatus.visibility = View.GONE
        binding.ivShare.visibility = View.GONE
        binding.layoutActions.visibility = View.GONE
        binding.tvPreview.visibility = View.VISIBLE
        binding.radioButton.visibility = View.VISIBLE
        // Only the adapter's selected row is checked, and -1 checks none.
        binding.radioButton.isChecked = (absoluteAdapterPosition == selectedPosition)
        itemView.setOnClickListener {
            onPreviewClick(listItem, this, it)
        }
        binding.radioButton.setOnClickListener {
            onRadioClicked(this, it)
        }


    }

    private fun onPreviewClick(listItem: TestFolderListItem, viewHolder: TestViewHolder, view: View) {
        // With no testPreview or no deeplink, the click does nothing.
        listItem.testPreview?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(viewHolder.itemView.context, it, null)
        }
    }

    private fun onRadioClicked(viewHolder: TestViewHolder, view: View) {
        // The position is read at click time, not at bind time.
        onRBClick.invoke(viewHolder.absoluteAdapterPosition)
    }


}
