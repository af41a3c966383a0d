/*
 * Sets TestTimingsFragment's presenter by assignment; the presenter is typed against the base
 * MvpView rather than a screen-specific view.
 */
package testtimings

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object TestTimingsFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment, value: testtimings.TestTimingsPresenter<app.mvp.MvpView>) {
        instance.presenter = value
    }
}
