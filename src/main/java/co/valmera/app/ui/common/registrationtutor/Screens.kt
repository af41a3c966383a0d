/*
 * Adds only a presenter field to BaseActivity; it is public to Java and null until the injector
 * sets it.
 */
package co.valmera.app.ui.common.registrationtutor

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class AfterTutorSignupActivity : BaseActivity() {
    @JvmField var presenter: tutorsignup.AfterTutorSignupPresenter<tutorsignup.AfterTutorSignupView>? = null
}
