/*
 * Shows BatchProgressModel rows in a RecyclerView, each inflated from one layout into a
 * BatchViewHolder. The list is replaced whole through setItems. The selectable flag goes to every
 * holder when it is created, and the optional Callback goes to every holder when it is bound.
 */
package batchlist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.hodor.lcvsw.R

class BatchProgressAdapter(val selectable: Boolean) :
    RecyclerView.Adapter<BatchViewHolder>() {

    /**
     * The host implements this listener, and onBindViewHolder passes it to each holder's bind.
     */
    interface Callback {
        fun onBatchAction(state: Int, batchCode: String?, status: Int, student: String?)
        fun onStatusToggled(isActive: Boolean, batchCode: String?)
    }

    val items = ArrayList<BatchProgressModel>()
    private var callback: Callback? = null

    override fun getItemCount(): Int = items.size

    /**
     * Copies the given rows into the adapter's own list and redraws every row; an empty list
     * clears the display.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        // callback stays null until setCallback runs, so rows bound before that receive null.
        holder.bind(items[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        return BatchViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_user_profile_batch_item, parent, false),
            selectable
        )
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }


}
