/*
 * Assigns a presenter to CreateBroadcastActivity's presenter property, replacing any earlier value
 * each time it is called.
 */
package broadcast

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CreateBroadcastActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity, value: broadcast.BroadcastPresenter<broadcast.BroadcastView>) {
        instance.presenter = value
    }
}
