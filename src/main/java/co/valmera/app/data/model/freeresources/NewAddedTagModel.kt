/*
 * Holds the stored tag. nameId builds a fresh NameId from name and id on every read; for example,
 * id 7 with name "Physics" gives NameId("Physics", 7).
 */
package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.base.NameId

/**
 * The reply to adding a tag: the tag as stored.
 */
class NewAddedTagModel {
    var tag: NewAddedTag = NewAddedTag()

    class NewAddedTag {
        var id: Int = 0
        var name: String? = null

        val nameId: NameId
            get() = NameId(name, id)
    }
}
