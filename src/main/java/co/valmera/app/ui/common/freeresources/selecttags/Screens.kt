package co.valmera.app.ui.common.freeresources.selecttags

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class SelectTagsActivity : BaseActivity() {
    @JvmField var presenter: selecttags.SelectTagsPresenter<selecttags.SelectTagsView>? = null
}
