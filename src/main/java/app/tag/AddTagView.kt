/*
 * Receives the name-id of a tag once the server confirms it was added.
 */
package app.tag

import app.mvp.MvpView
import co.valmera.app.data.model.base.NameId

interface AddTagView : MvpView {
    fun onTagAdded(tag: NameId?)
}
