package co.valmera.app.ui.common.counselling

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CounsellingActivity : BaseActivity() {
    @JvmField var presenter: app.counselling.CounsellingView<app.counselling.CounsellingCallback>? = null
}
