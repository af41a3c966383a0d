/*
 * Shows a section title for a group of tests, where the header item's stored ordinal selects a
 * TestDateType and each type maps to its own string.
 */
package testlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TestHeaderItemBinding
import co.valmera.app.data.model.base.TestBaseModel
import co.hodor.lcvsw.R

internal class TestHeaderViewHolder(val binding: TestHeaderItemBinding): TestListViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): TestHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = TestHeaderItemBinding.inflate(inflater,parent, false)
            return TestHeaderViewHolder(binding)
        }
    }

    override fun bind(uiModel: TestListItem, interactionListener: TestInteractionListener) {
        // Wrong item types hide the row instead of binding.
        if (uiModel !is TestListHeaderModel) {
            itemView.visibility = View.GONE
            return
        }

        val context = itemView.context
        // values()[ordinal] throws if the ordinal is outside the enum; the when covers all three
        // constants, so it needs no else branch.
        binding.tvHeader.text =  when (TestBaseModel.TestDateType.values()[uiModel.headerEnumOrdinal]) {
            TestBaseModel.TestDateType.Completed ->  context.getString(R.string.event_completed)
            TestBaseModel.TestDateType.Ongoing ->  context.getString(R.string.event_ongoing)
            TestBaseModel.TestDateType.UpComing ->  context.getString(R.string.upcoming)
        }
    }
}
