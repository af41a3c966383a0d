/*
 * Assigns the presenter of a SignUpTypeActivity. The value is typed to SignupTypeView, so only
 * presenters bound to that view fit here.
 */
package signuptype

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SignUpTypeActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.signupType.SignUpTypeActivity, value: signuptype.SignupTypePresenter<signuptype.SignupTypeView>) {
        instance.presenter = value
    }
}
