/*
 * Holds the views of one profile-info section row and fills its inner RecyclerView with that
 * section's sub-items. SectionAdapter reads the public views directly and calls bindSubSections on
 * each bind, which builds a fresh SubSectionAdapter every time.
 */
package app.profile.info

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.SectionFooterData
import co.hodor.lcvsw.R

import di.payment.ViewUtils

class SectionViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val subSectionList: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val editIcon: ImageView = rootView.findViewById(R.id.iv_edit)
    val addIcon: ImageView = rootView.findViewById(R.id.iv_add)
    private val editText: TextView = rootView.findViewById(R.id.tv_edit)
    val editLayout: LinearLayoutCompat = rootView.findViewById(R.id.editLayout)
    val headerLayout: LinearLayoutCompat = rootView.findViewById(R.id.layout_header)
    val sectionNameView: AppCompatTextView = rootView.findViewById(R.id.sectionName)
    val orderView: AppCompatTextView = rootView.findViewById(R.id.order)
    val iconView: AppCompatImageView = rootView.findViewById(R.id.icon)

    init {
        // Nested scrolling is turned off for the inner list.
        subSectionList.isNestedScrollingEnabled = false
    }

    /**
     * column receives the section id from SectionAdapter. The footer data may be null and is
     * passed through unchanged.
     */
    fun bindSubSections(editable: Boolean, addable: Boolean, deletable: Boolean, column: Int, subSections: ArrayList<InfoItemModel>, callback: InfoView, data: SectionFooterData?) {
        // items flagged as edit-only are left out of the list
        val visibleList = arrayListOf<InfoItemModel>()
        // With three sub-sections of which one is flagged, the inner list gets two rows, kept in
        // their original order.
        subSections.forEach {
            if (!ViewUtils.isTrue(it.showOnlyOnEdit)) {
                visibleList.add(it)
            }
        }
        // Each call builds a new adapter that replaces the one from any previous bind.
        // absoluteAdapterPosition gives the inner adapter this section's position in the outer
        // list.
        val adapter = SubSectionAdapter(editable, addable, deletable, column, absoluteAdapterPosition, visibleList, callback, data)
        subSectionList.adapter = adapter
    }
}
