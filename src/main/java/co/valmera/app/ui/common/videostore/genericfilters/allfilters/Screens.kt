package co.valmera.app.ui.common.videostore.genericfilters.allfilters

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class AllFiltersActivity : BaseActivity() {
    @JvmField var presenter: allfilters.AllFiltersPresenter<allfilters.AllFiltersView>? = null
}