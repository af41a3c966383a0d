/*
 * Shows poll options through a ListAdapter, either as tappable rows that pass the option to
 * onOptionSelectListener or as read-only result rows. selectionMode decides both the view type and
 * which binding onCreateViewHolder inflates. onBindViewHolder casts the holder's binding to match
 * the view type before filling it.
 */
package app.options

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ClickableItemBinding
import app.binding.PollResultItemBinding
import co.valmera.app.data.model.antmedia.OptionData

class OptionSelectAdapter(
    private val onOptionSelectListener: (OptionData) -> Unit
) :
    ListAdapter<OptionData, OptionSelectAdapter.BindingViewHolder>(OptionDataDiffCallback()) {

    /**
     * Changing it affects only rows bound or created afterwards; nothing here rebinds existing
     * rows.
     */
    var selectionMode: Boolean = true
    /**
     * Two distinct view-type ids, one per layout.
     */
    private val viewTypeCheckable = 1337
    private val viewTypeDefault = 1338

    override fun getItemViewType(position: Int): Int {
        return if (selectionMode) viewTypeCheckable else viewTypeDefault
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        when (holder.itemViewType) {
            viewTypeCheckable -> {
                (holder.binding as? ClickableItemBinding)?.apply {
                    setOption(item)
                    executePendingBindings()
                    // A null isSelected counts as not selected.
                    root.isSelected = item.isSelected == true
                    root.setOnClickListener {
                        onItemClick(item, it)
                    }
                }
            }

            viewTypeDefault -> {
                (holder.binding as? PollResultItemBinding)?.apply {
                    setOption(item)
                    executePendingBindings()
                    root.isSelected = item.isSelected == true
                    root.setOnTouchListener { view, motionEvent ->
                        // consume every touch so the option can't be clicked
                        true
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The binding follows selectionMode, not viewType; both are read from the same flag, so
        // they agree while it stays unchanged.
        val binding: ViewDataBinding = if (selectionMode) {
            ClickableItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        } else {
            PollResultItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        }

        return BindingViewHolder(binding)
    }


    /**
     * Holds the binding as ViewBinding so both layouts share one holder class.
     */
    inner class BindingViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun onItemClick(
        data: OptionData,
        clickable: View
    ) {
        onOptionSelectListener.invoke(data)
    }
}
