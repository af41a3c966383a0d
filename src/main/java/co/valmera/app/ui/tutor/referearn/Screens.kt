/*
 * Declares the refer-and-earn screen with a Java-visible presenter field that stays null until
 * something assigns it.
 */
package co.valmera.app.ui.tutor.referearn

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class ReferEarnActivity : BaseActivity() {
    @JvmField var presenter: co.valmera.app.ui.base.BasePresenter<core.CoreView>? = null
}
