/*
 * Both levels are nullable, so the tags are read as tagsList?.list and may be absent.
 */
package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.base.NameId

/** The answer of GET v2/tags: the tags, each an id and a name. */
class TagsListModel(val tagsList: TagsList? = null) {
    class TagsList(val list: ArrayList<NameId>? = null)
}
