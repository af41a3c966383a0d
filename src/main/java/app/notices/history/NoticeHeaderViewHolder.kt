/*
 * Header row of the notice history list: the button always calls the adapter's create-notice
 * listener, and its text changes to the create_notice string only when the build type is 6. A null
 * build type leaves the text from the layout.
 */
package app.notices.history

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNoticeHistoryHeaderBinding
import co.valmera.app.R

class NoticeHeaderViewHolder(
    itemNoticeHistoryHeaderBinding: ItemNoticeHistoryHeaderBinding,
    createNoticeListener: NoticeHistoryAdapter.CreateNoticeListener,
    buildType: Int?,
) : RecyclerView.ViewHolder(itemNoticeHistoryHeaderBinding.root) {

    init {
        // Build type 6 gets the "create notice" label on the button
        buildType?.let {
            if (it == 6)
                itemNoticeHistoryHeaderBinding.createNoticeButton.text =
                    itemNoticeHistoryHeaderBinding.createNoticeButton.context.getString(R.string.create_notice)
        }
        itemNoticeHistoryHeaderBinding.createNoticeButton.setOnClickListener {
            createNoticeListener.onCreateNoticeClick()
        }
    }
}
