/*
 * Presenter contract for sending a new tag name to the server.
 */
package app.tag

import app.mvp.MvpPresenter

interface AddTagPresenter<V : AddTagView> : MvpPresenter<V> {
    fun addCategory(name: String?)
}
