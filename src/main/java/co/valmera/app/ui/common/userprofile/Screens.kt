package co.valmera.app.ui.common.userprofile

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class UserProfileActivity : BaseActivity() {
    @JvmField var presenter: userprofile.UserProfilePresenter<userprofile.UserProfileView>? = null
}