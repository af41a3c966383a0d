package co.valmera.app.ui.tutor.batchdetails.resources.playvideo

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class PlayVideoActivity : BaseActivity() {
    @JvmField
    var helper: DataManager? = null
}
