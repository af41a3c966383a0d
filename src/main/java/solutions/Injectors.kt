/*
 * Assigns the presenter of a SolutionsActivity and does no other work. The presenter type is
 * SolutionsPresenter bound to SolutionsView.
 */
package solutions

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SolutionsActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.student.cms.solutions.SolutionsActivity, value: solutions.SolutionsPresenter<solutions.SolutionsView>) {
        instance.presenter = value
    }
}
