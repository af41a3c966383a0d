/*
 * Declares an activity whose only member is a presenter slot; it adds no behaviour to its base.
 */
package co.valmera.app.ui.common.notifications.landing

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class LandingActivity : BaseActivity() {
    @JvmField var presenter: landing.LandingPresenter<landing.LandingView>? = null
}
