/*
 * Pairs a name with an id and exposes both through Selectable, so pickers read itemId and itemName
 * straight from id and name.
 */
package co.valmera.app.data.model.base

import co.valmera.app.ui.base.Selectable
import java.io.Serializable

/**
 * A named thing of the backend by its id: a chapter, tag, batch or course.
 */
data class NameId(var name: String? = null, var id: Int = 0) : Serializable, Selectable {
    override val itemId: Int
        get() = id

    override val itemName: String?
        get() = name
}
