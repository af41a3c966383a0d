/*
 * View contract that adds an error display and dialog dismissal to MvpView.
 */
package recommend

import app.mvp.MvpView

interface RecommendView : MvpView {
    fun showError(error: String?)
    fun dismissDialog()
}
