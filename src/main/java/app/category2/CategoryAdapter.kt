/*
 * Shows categories as tappable rows and tracks which ones are selected. The list can be replaced
 * through setItems. Each bind styles the row by whether its category is in the selected set. A tap
 * on the name toggles that category, tells the listener its new state and redraws every row.
 * Callers read the current selection through getSelectedCategories.
 */
package app.category2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.utils.ImageUtils
import co.hodor.lcvsw.R
import app.binding.LayoutOptionsItemBinding
import androidx.core.content.ContextCompat

class CategoryAdapter(var context: Context, var listener: CategoryClickListener) :
        RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Rows shown, in order; positions in onBindViewHolder index into this list.
     */
    private var dataList: ArrayList<Category> = arrayListOf()
    /**
     * Selection is kept by Category equality, so matching depends on Category's equals and
     * hashCode; setItems does not clear it, so selections survive a list replacement.
     */
    private var selectedCategories : HashSet<Category> = HashSet()

    /**
     * Returns the adapter's own set, not a copy, so a caller that changes it also changes which
     * rows are highlighted after the next redraw.
     */
    fun getSelectedCategories() : HashSet<Category> {
        return selectedCategories
    }

    class CategoryViewHolder(val binding: LayoutOptionsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val optionsLayout: LinearLayout = binding.llOptions
        val nameText: TextView = binding.tvName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(LayoutOptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = dataList[position]
        holder.nameText.text = item.name
        // Selected rows get white text on a solid background; all others get teal text on an
        // outlined one.
        if (selectedCategories.contains(item)) {
            ImageUtils.setTextColor(holder.nameText, "#FFFFFF", "#FFFFFF")
            holder.optionsLayout.background = ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_dark_blue_solid_r4)
        } else {
            ImageUtils.setTextColor(holder.nameText, "#00688F", "#00688F")
            holder.optionsLayout.background = ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_dark_blue_outline_r4)
        }
        // The listener sits on the name text, so taps elsewhere in the row do nothing.
        holder.nameText.setOnClickListener {
            onItemClick(item,it)
        }
    }

    private fun onItemClick(category: Category, it: View) {
        if (selectedCategories.contains(category)) {
            selectedCategories.remove(category)
        } else {
            selectedCategories.add(category)
        }
        // The flag is true when the tap just added the category and false when it removed it.
        listener.onCategoryToggled(category,selectedCategories.contains(category))
        // Every row is redrawn so the tapped row picks up its new style from the set.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    interface CategoryClickListener {
        fun onCategoryToggled(category: Category,flag:Boolean)
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the contents are copied in,
     * replacing the old ones.
     */
    fun setItems(list: ArrayList<Category>?) {
        list?.let {
            dataList.clear()
            dataList.addAll(it)
            notifyDataSetChanged()
        }
    }
}
