/*
 * Holds one option row and keeps a set of options this holder has marked selected. bind draws the
 * row from the option's own isSelected flag. On a click it asks the callback whether the option is
 * now selected, updates the set and restyles. refreshSelection writes the result back into
 * option.isSelected, so a later bind shows the same state.
 */
package app.category2

import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.feedback.Option
import co.valmera.app.utils.ImageUtils
import co.hodor.lcvsw.R
import app.binding.LayoutOptionsItemBinding
import androidx.core.content.ContextCompat

/**
 * The callback gets the option and its adapter position; returning true marks it selected, false
 * unmarks it.
 */
class OptionViewHolder(layoutOptionsItemBinding: LayoutOptionsItemBinding, private val itemClickedCallback: (Option, Int) -> Boolean) : RecyclerView.ViewHolder(layoutOptionsItemBinding.root) {
    val binding: LayoutOptionsItemBinding = layoutOptionsItemBinding

    /**
     * This set belongs to the holder instance, so it is kept when RecyclerView rebinds the holder
     * to another option.
     */
    val selectedOptions: HashSet<Option> = HashSet()

    /**
     * Method to bind the data to the view
     */
    fun bind(option: Option) {
        applyStyle(option, binding)
        binding.tvName.text = option.name
        binding.root.setOnClickListener {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer
            // bound to an item when clicked.
            if (itemClickedCallback(option, bindingAdapterPosition))
                selectedOptions.add(option)
            else
                selectedOptions.remove(option)

            refreshSelection(option, binding)
        }
    }

    /**
     * Unlike applyStyle, this updates the option's isSelected flag as well as the colours.
     */
    fun refreshSelection(option: Option, binding: LayoutOptionsItemBinding) {
        if (selectedOptions.contains(option)) {
            option.isSelected = true
            ImageUtils.setTextColor(binding.tvName, "#FFFFFF", "#FFFFFF")
            binding.llOptions.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_rectangle_filled_dark_blue_solid_r4)
        } else {
            option.isSelected = false
            ImageUtils.setTextColor(binding.tvName, "#00688F", "#00688F")
            binding.llOptions.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_rectangle_filled_dark_blue_outline_r4)
        }
    }

    /**
     * Reads the flag only and changes no state, so it is what bind uses for a fresh row.
     */
    fun applyStyle(option: Option, binding: LayoutOptionsItemBinding) {
        if (option.isSelected) {
            ImageUtils.setTextColor(binding.tvName, "#FFFFFF", "#FFFFFF")
            binding.llOptions.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_rectangle_filled_dark_blue_solid_r4)
        } else {
            ImageUtils.setTextColor(binding.tvName, "#00688F", "#00688F")
            binding.llOptions.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_rectangle_filled_dark_blue_outline_r4)
        }
    }
}
