/*
 * Sets a built live stream presenter on a LiveStreamContentFragment, replacing whatever its
 * presenter field held.
 */
package livestream

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object LiveStreamContentFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.liveStream.LiveStreamContentFragment, value: LiveStreamPresenter<LiveStreamView>) {
        instance.presenter = value
    }
}
