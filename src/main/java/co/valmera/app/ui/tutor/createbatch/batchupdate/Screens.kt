/*
 * Declares the batch update activity with one nullable presenter field, typed with its own view
 * interface, starting null.
 */
package co.valmera.app.ui.tutor.createbatch.batchupdate

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class UpdateBatchActivity : BaseActivity() {
    @JvmField var presenter: batchupdate.BatchUpdatePresenter<batchupdate.BatchUpdateView>? = null
}
