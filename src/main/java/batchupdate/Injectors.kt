/*
 * Gives UpdateBatchActivity its batch-update presenter when the DI component injects the activity.
 */
package batchupdate

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object UpdateBatchActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity, value: batchupdate.BatchUpdatePresenter<batchupdate.BatchUpdateView>) {
        // Overwrites any earlier value of the field.
        instance.presenter = value
    }
}
