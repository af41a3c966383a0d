/*
 * Sets the activity's presenter field for DI and overwrites any earlier value. The value is always
 * a presenter typed for MultiItemSelectView.
 */
package multiselect

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object MultiItemSelectActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity, value: multiselect.MultiItemSelectPresenterImpl<multiselect.MultiItemSelectView>) {
        instance.presenter = value
    }
}
