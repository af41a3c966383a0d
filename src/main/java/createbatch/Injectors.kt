/*
 * Sets CreateBatchActivity's presenter to the CreateBatchPresenter, whose view type argument is a
 * star projection of app.batch.CreateBatchView.
 */
package createbatch

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CreateBatchActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.createbatch.CreateBatchActivity, value: createbatch.CreateBatchPresenter<app.batch.CreateBatchView<*>>) {
        instance.presenter = value
    }
}
