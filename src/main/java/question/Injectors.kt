/*
 * Sets a SingleQuesFragment's presenter field to the given presenter, whose view type is fixed to
 * Any.
 */
package question

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SingleQuesFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.student.cms.question.SingleQuesFragment, value: question.SingleQuesPresenter<Any>) {
        instance.presenter = value
    }
}
