/*
 * Sets a built live class presenter on an AgoraLiveClassesActivity, replacing whatever its
 * presenter field held.
 */
package liveclasses

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object AgoraLiveClassesActivityMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity, value: liveclass.LiveClassPresenter<liveclass.LiveClassView>) {
        instance.presenter = value
    }
}
