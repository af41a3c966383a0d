/*
 * Extends the base view contract with hiding a loader and redeclares message display.
 */
package app.attendance

import app.mvp.MvpView

interface MessageView : MvpView {
    override fun showMessage(message: String?)
    fun hideLoader()
}
