/*
 * Declares SignUpTypeActivity with only a Java-visible presenter field, null until assigned.
 */
package co.valmera.app.ui.common.signupType

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class SignUpTypeActivity : BaseActivity() {
    @JvmField var presenter: signuptype.SignupTypePresenter<signuptype.SignupTypeView>? = null
}
