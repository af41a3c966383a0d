/*
 * Declares the sign-ups screen with a Java-visible presenter field that stays null until something
 * assigns it.
 */
package co.valmera.app.ui.tutor.signups

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class SignUpsActivity : BaseActivity() {
    @JvmField var presenter: signups.SignupsPresenter<signups.SignupsView>? = null
}
