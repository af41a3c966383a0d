/*
 * Stores one filter's settings as a Serializable bean; clone gives a copy that has its own
 * selection containers.
 */
package filter

import co.valmera.app.data.model.base.NameId
import java.io.Serializable

/** One store filter: its type ("check", "range"...), title, the items chosen and the range set. */
class FilterItem : Serializable {
    var typeId: Int = 0
    var title: String? = null
    var type: String? = null
    var minValue: Int = 0
    var maxValue: Int = 0
    var selectedIds: HashMap<Int, NameId> = HashMap()
    var selectedItems: ArrayList<NameId>? = ArrayList()

    /** A copy whose selections can change without touching this item. */
    fun clone(): FilterItem = FilterItem().also {
        it.typeId = typeId
        it.title = title
        it.type = type
        it.minValue = minValue
        it.maxValue = maxValue
        // The NameId entries are shared, so picks can be added or removed in the copy, but edits
        // to an entry show in both.
        it.selectedIds = HashMap(selectedIds)
        it.selectedItems = selectedItems?.let { items -> ArrayList(items) }
    }
}
