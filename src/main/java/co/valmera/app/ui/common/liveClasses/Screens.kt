package co.valmera.app.ui.common.liveClasses

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class AgoraLiveClassesActivity : BaseActivity() {
    @JvmField var presenter: liveclass.LiveClassPresenter<liveclass.LiveClassView>? = null
}

class GlobalFolderActivity : BaseActivity()
