/*
 * A bare announcement preview activity type. Its only member is a nullable presenter, exposed as a
 * plain field by @JvmField.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.view

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class AnnouncementPreviewActivity : BaseActivity() {
    @JvmField var presenter: announcements.AnnouncementPreviewPresenter<announcements.AnnouncementPreviewView>? = null
}
