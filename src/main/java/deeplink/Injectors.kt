/*
 * Sets the presenter field of the deep-link and notification-landing activities from values the DI
 * component supplies.
 */
package deeplink

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object NotificationLandingActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.deeplink.NotificationLandingActivity, value: deeplink.NotificationLandingPresenter<Any>) {
        // Overwrites whatever presenter was there, so it must run before the activity first uses
        // the field.
        instance.presenter = value
    }
}

object DeepLinkActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.deeplink.DeepLinkActivity, value: deeplink.DeepLinkPresenter<Any>) {
        instance.presenter = value
    }
}
