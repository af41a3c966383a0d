/*
 * Declares the view contract for batch detail, which takes a nullable error message.
 */
package batchdetail.presenter

import app.mvp.MvpView

interface BatchDetailView : MvpView {
    fun showError(message: String?)
}
