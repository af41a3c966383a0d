/*
 * Declares the item selection activity with one nullable presenter field, typed with its own view
 * interface, starting null.
 */
package co.valmera.app.ui.tutor.createbatch.selectitem

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class SelectActivity : BaseActivity() {
    @JvmField var presenter: selectitem.SelectItemPresenter<selectitem.SelectItemView>? = null
}
