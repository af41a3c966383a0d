/*
 * Sets the presenter field of the test instructions screen to the presenter a DI component
 * supplies for InstructionsView.
 */
package instructions

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object InstructionsActivityMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.student.cms.instructions.InstructionsActivity, value: instructions.InstructionsPresenter<instructions.InstructionsView>) {
        instance.presenter = value
    }
}
