/*
 * Hands a CreateMessageActivity its presenter from outside, so the activity does not build one
 * itself.
 */
package composemessage

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CreateMessageActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.composemessage.CreateMessageActivity, value: composemessage.ComposeMessagePresenter<composemessage.ComposeMessageView>) {
        // This is a plain overwrite, so a second call replaces whatever presenter the activity
        // held.
        instance.presenter = value
    }
}
