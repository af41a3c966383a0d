package co.valmera.app.ui.common.edituserprofile

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class EditUserProfile : BaseActivity() {
    companion object {
        /** The extras the profile's info tab opens the editor with: the section (in a bundle), the user, the row. */
        const val bundleKey = "EXTRA_SECTION_BUNDLE"
        const val userIdKey = "EXTRA_USER_ID"
        const val positionKey = "EXTRA_POSITION"
    }
}
