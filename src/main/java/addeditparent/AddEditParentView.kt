package addeditparent

import app.mvp.MvpView

/** The add/edit parent screen. */
interface AddEditParentView : MvpView {

    /** The parent was saved; [message] is the server's. */
    fun onParentSaved(message: String?)
}
