/*
 * Sets the delete-user activity's presenter field with the presenter the DI component passes in.
 */
package deleteuser

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object DeleteUserActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity, value: deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView>) {
        // Replaces any earlier value.
        instance.presenter = value
    }
}
