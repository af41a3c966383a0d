/*
 * Common row holder type, where each subclass fills its views in bind from one item and the
 * listener.
 */
package testlist.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal abstract class TestListViewHolder (view: View): RecyclerView.ViewHolder(view) {
    abstract fun bind(uiModel : TestListItem, interactionListener: TestInteractionListener)
}
