/*
 * Sets the presenter on an AfterTutorSignupActivity that already exists, so the call must come
 * after the activity is constructed and before the activity reads presenter.
 */
package signup

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object AfterTutorSignupActivityMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity, value: tutorsignup.AfterTutorSignupPresenter<tutorsignup.AfterTutorSignupView>) {
        instance.presenter = value
    }
}
