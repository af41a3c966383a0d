/*
 * Feeds a RecyclerView from a mutable list of header and content items, choosing the row holder
 * from each item's view type ordinal and passing the shared listener to every bind.
 */
package testlist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.tutor.batchdetails.tests.TestListViewType

internal class TestListAdapter(
    var data: MutableList<TestListItem>,
    private val interactionListener: TestInteractionListener,
): RecyclerView.Adapter<TestListViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].viewType.ordinal

    override fun onBindViewHolder(holder: TestListViewHolder, position: Int) {
        holder.bind(data[position], interactionListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestListViewHolder {
        return when(viewType) {
            TestListViewType.Header.ordinal -> {
                TestHeaderViewHolder.create(parent)
            }
            TestListViewType.Content.ordinal -> {
                TestContentViewHolder.create(parent)
            }
            else -> {
                // Only the Header and Content ordinals are handled; any other view type fails
                // here.
                throw IllegalStateException("Unknown ViewType Received $viewType")
            }
        }
    }

    fun submitList(newDataSet: List<TestListItem>) {
        // The adapter's own list is cleared and refilled, then every row is rebound.
        data.clear()
        data.addAll(newDataSet)
        notifyDataSetChanged()
    }
}
