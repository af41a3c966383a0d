/*
 * Assigns the given presenter, typed only as the plain MvpPresenter of MvpView, to
 * NotificationPanelActivity's presenter field.
 */
package notificationpanel

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object NotificationPanelActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity, value: app.mvp.MvpPresenter<app.mvp.MvpView>) {
        instance.presenter = value
    }
}
