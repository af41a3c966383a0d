/*
 * Binds one collapsible row per InfoAdapterModel in options. Each row shows a 1-based order
 * number, the display name, and a chevron turned 180 degrees while the section is expanded. Header
 * taps go to listener.expandItem and edit-area taps go to listener.onSectionClick. The adapter
 * itself never changes isExpended, so what is shown follows the model at each bind. Each section
 * with a non-null sub-section list hands it, with the adapter's editable, addable and deletable
 * flags, to SectionViewHolder.bindSubSections.
 */
package app.profile.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.utils.AppConstants
import co.hodor.lcvsw.R

import java.util.Locale

class SectionAdapter(val editable: Boolean, val addable: Boolean, val deletable: Boolean, val options: ArrayList<InfoAdapterModel>, val listener: InfoView) :
        RecyclerView.Adapter<SectionViewHolder>() {

    override fun getItemCount(): Int {
        return options.size
    }

    /**
     * Triggers the same onSectionClick callback as tapping the edit area, and position must be
     * within options.
     */
    fun selectItem(position: Int) {
        val option = options[position]
        listener.onSectionClick(option, position)
    }

    private fun onEditClicked(position: Int, view: View) {
        listener.expandItem(position)
    }

    private fun onItemClicked(option: InfoAdapterModel, position: Int, view: View) {
        listener.onSectionClick(option, position)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val option = options[position]
        holder.orderView.text = (position + 1).toString()
        holder.sectionNameView.text = option.sectionNameToShow
        holder.subSectionList.visibility = if (option.isExpended) View.VISIBLE else View.GONE
        holder.iconView.rotation = if (option.isExpended) 180f else 0f

        // Both click listeners capture the position from this bind and are replaced whenever the
        // row is bound again.
        holder.headerLayout.setOnClickListener {
            onEditClicked(position, it)
        }

        // The edit area appears only for sections whose data marks the value editable and that are
        // currently expanded. The adapter's own editable flag plays no part here.
        if (option.isValueEditable == AppConstants.YesNo.YES.value && option.isExpended) {
            // Lowercasing makes the match case-insensitive. For section 2, "Parent Details" hides
            // the edit area and "Address" shows it. A null name gives null rather than false, so
            // it hides as well.
            if (option.sectionId == 2) {
                // section 2 shows the edit action only when it has a name that does not mention "parent"
                holder.editLayout.visibility = if (option.sectionName?.lowercase(Locale.getDefault())?.contains("parent") == false) View.VISIBLE else View.GONE
            } else {
                holder.editLayout.visibility = View.VISIBLE
            }
        } else {
            holder.editLayout.visibility = View.GONE
        }

        holder.editLayout.setOnClickListener {
            onItemClicked(option, position, it)
        }

        // Sections without sub-sections skip binding, and the inner adapter of a recycled holder
        // is cleared. The sectionId is passed as the column argument.
        val subSections = option.subSections
        if (subSections != null) {
            holder.bindSubSections(editable, addable, deletable, option.sectionId, subSections, listener, option.sectionFooter)
        } else {
            holder.subSectionList.adapter = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_profile_info_basic_info, parent, false))
    }
}
