/*
 * Sets the presenter field of AddEditParentActivity from the DI graph, with one static call per
 * field.
 */
package editparent

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object AddEditParentActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity, value: addeditparent.AddEditParentPresenter<addeditparent.AddEditParentView>) {
        // Assigns the given presenter, replacing any set earlier.
        instance.presenter = value
    }
}
