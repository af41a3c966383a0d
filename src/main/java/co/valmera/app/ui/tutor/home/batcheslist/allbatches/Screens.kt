package co.valmera.app.ui.tutor.home.batcheslist.allbatches

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class AllBatchesActivity : BaseActivity() {
    @JvmField var presenter: app.batch.list.BatchListPresenter<app.batch.list.BatchListView>? = null
}
