/*
 * Declares the batch creation activity with one nullable presenter field whose view type uses a
 * star projection; it starts null.
 */
package co.valmera.app.ui.tutor.createbatch

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CreateBatchActivity : BaseActivity() {
    @JvmField var presenter: createbatch.CreateBatchPresenter<app.batch.CreateBatchView<*>>? = null
}
