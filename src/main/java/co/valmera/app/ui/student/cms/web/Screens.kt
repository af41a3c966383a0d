package co.valmera.app.ui.student.cms.web

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CMSWebviewActivity : BaseActivity() {
    companion object {
        /** The page the screen opens. */
        const val PARAM_CMS_URL = "PARAM_CMS_URL"
    }
}
