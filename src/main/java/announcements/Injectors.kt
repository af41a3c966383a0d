/*
 * Sets an AnnouncementPreviewActivity's presenter field for the DI component by plain assignment.
 */
package announcements

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object AnnouncementPreviewActivityMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity, value: announcements.AnnouncementPreviewPresenter<announcements.AnnouncementPreviewView>) {
        // No checks: a second call simply replaces the earlier presenter.
        instance.presenter = value
    }
}
