/*
 * Gives the all-batches screen its presenter by direct field assignment.
 */
package allbatches

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object AllBatchesActivityMembersInjector {
    /**
     * The presenter is the batch-list one, typed to BatchListView.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity, value: app.batch.list.BatchListPresenter<app.batch.list.BatchListView>) {
        instance.presenter = value
    }
}
