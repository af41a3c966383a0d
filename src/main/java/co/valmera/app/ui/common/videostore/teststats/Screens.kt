package co.valmera.app.ui.common.videostore.teststats

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class StoreTestStatsActivity : BaseActivity() {
    @JvmField var presenter: teststats.StoreTestStatsPresenterImpl<teststats.StoreTestStatsView>? = null
}
