/*
 * Each injector is a plain field write with no checks, so calling one again replaces the presenter
 * the screen held.
 */
package userprofile

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object UserProfileActivityMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.userprofile.UserProfileActivity, value: userprofile.UserProfilePresenter<userprofile.UserProfileView>) {
        instance.presenter = value
    }
}

object UserProfileFragmentMembersInjector {
    /**
     * The fragment's presenter is typed as student.profile's ProfilePresenterContract of
     * ProfileView, not the UserProfilePresenter the activity receives.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.userprofile.UserProfileFragment, value: student.profile.ProfilePresenterContract<student.profile.ProfileView>) {
        instance.presenter = value
    }
}
