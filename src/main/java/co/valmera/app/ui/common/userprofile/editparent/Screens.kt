package co.valmera.app.ui.common.userprofile.editparent

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class AddEditParentActivity : BaseActivity() {
    @JvmField var presenter: addeditparent.AddEditParentPresenter<addeditparent.AddEditParentView>? = null
}