/*
 * Declares two activities that each hold only a nullable presenter field, exposed with @JvmField
 * so an injector can assign it.
 */
package co.valmera.app.ui.common.deeplink

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class DeepLinkActivity : BaseActivity() {
    @JvmField var presenter: deeplink.DeepLinkPresenter<Any>? = null
}

class NotificationLandingActivity : BaseActivity() {
    @JvmField var presenter: deeplink.NotificationLandingPresenter<Any>? = null
}
