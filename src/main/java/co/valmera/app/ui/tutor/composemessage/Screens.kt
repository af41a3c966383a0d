/*
 * Declares the message-composing screen with a nullable presenter field that JvmField exposes for
 * injection.
 */
package co.valmera.app.ui.tutor.composemessage

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CreateMessageActivity : BaseActivity() {
    @JvmField var presenter: composemessage.ComposeMessagePresenter<composemessage.ComposeMessageView>? = null
}
