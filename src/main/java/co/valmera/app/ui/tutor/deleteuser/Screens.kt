/*
 * Adds only a nullable presenter field, made public by @JvmField so the injector can set it.
 */
package co.valmera.app.ui.tutor.deleteuser

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class DeleteUserActivity : BaseActivity() {
    @JvmField var presenter: deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView>? = null
}
