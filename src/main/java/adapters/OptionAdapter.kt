/*
 * Shows feedback options as chips and keeps a set of picked options in step with taps. The view
 * holder gets onOptionClicked as its tap handler and receives the new selected state back from it.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutOptionsItemBinding
import app.category2.OptionViewHolder
import co.valmera.app.data.model.feedback.Option

/** The options of a feedback question as chips; each tap reports the picked set and the tapped index. */
class OptionAdapter(
    private var options: ArrayList<Option>,
    private val isMultiSelect: Boolean,
    private val onSelectionChanged: (HashSet<Option>, Int) -> Unit
) : RecyclerView.Adapter<OptionViewHolder>() {

    /**
     * Starts empty and is cleared by updateOptions, so options that arrive already marked selected
     * are not in it until tapped. The same instance goes to every callback.
     */
    private val selectedOptions: HashSet<Option> = HashSet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = LayoutOptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding) { option, position -> onOptionClicked(option, position) }
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun getItemCount(): Int = options.size

    fun updateOptions(newOptions: ArrayList<Option>) {
        options = newOptions
        selectedOptions.clear()
        notifyDataSetChanged()
    }

    /** Returns whether the tapped option is picked now; in single-select a new pick drops the earlier one. */
    private fun onOptionClicked(option: Option, position: Int): Boolean {
        // A tap on a row that is no longer in the adapter changes nothing and fires no callback.
        if (position == RecyclerView.NO_POSITION) return option.isSelected
        val selected = !option.isSelected
        if (selected) {
            if (!isMultiSelect) {
                // Example: with A selected, a tap on C at index 2 unsets A and calls
                // notifyItemChanged(0). The set becomes {C}, the callback gets ({C}, 2), and the
                // method returns true. The identity check keeps C itself out of this sweep.
                options.forEachIndexed { index, other ->
                    if (other !== option && other.isSelected) {
                        other.isSelected = false
                        notifyItemChanged(index)
                    }
                }
                selectedOptions.clear()
            }
            selectedOptions.add(option)
        } else {
            selectedOptions.remove(option)
        }
        onSelectionChanged(selectedOptions, position)
        return selected
    }
}
