/*
 * Assigns the presenter field of SelectActivity, typed as SelectItemPresenter for SelectItemView.
 */
package selectitem

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SelectActivityInjector {
    /**
     * Replaces any presenter already set.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity, value: selectitem.SelectItemPresenter<selectitem.SelectItemView>) {
        instance.presenter = value
    }
}
