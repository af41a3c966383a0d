/*
 * Declares SignupActivity, whose onCreate only injects it, so the presenter field is set after
 * super.onCreate returns.
 */
package co.valmera.app.ui.common.signup

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class SignupActivity : BaseActivity() {
    @JvmField var presenter: app.di.signup.SignupView<app.di.signup.SignupMvpView>? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectSignupActivity(this)
    }
}
