/*
 * RecyclerView adapter that shows LocaleModel rows through data binding and passes a tapped row's
 * model to the caller's callback. List updates go through ListAdapter, which diffs them with
 * LocaleDiffCallback.
 */
package app.locale

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LocaleItemBinding
import co.valmera.app.data.model.LocaleModel

class LocaleAdapter(private val itemClickCallback: (LocaleModel) -> Unit) :
    ListAdapter<LocaleModel, LocaleAdapter.LocaleViewHolder>(LocaleDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder {
        val binding = LocaleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LocaleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class LocaleViewHolder(val binding: LocaleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinds the holder to the item now at position. The click listener is replaced on every
         * bind, so a recycled holder reports its current item and not an earlier one.
         */
        fun bind(position: Int) {
            val item = getItem(position)
            binding.model = item
            // Applies the new model at once, before the row is drawn.
            binding.executePendingBindings()
            itemView.setOnClickListener { _: View ->
                itemClickCallback.invoke(item)
            }
        }
    }
}
