/*
 * Puts the presenter a DI component supplies into the presenter field of the user profile info
 * fragment.
 */
package info

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object InfoFragmentMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.userprofile.infofragment.InfoFragment, value: app.profile.info.InfoPresenter<app.profile.info.InfoView>) {
        instance.presenter = value
    }
}
