/*
 * Assigns the given TestTypePresenter to TestTypeFragment's presenter; a later call overwrites it.
 */
package testtype

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object TestTypeFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.createtest.testtype.TestTypeFragment, value: testtype.TestTypePresenter<testtype.TestTypeView>) {
        instance.presenter = value
    }
}
