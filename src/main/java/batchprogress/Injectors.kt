/*
 * Gives BatchProgressFragment its presenter during injection. The value is typed by the batch-list
 * presenter contract over BatchView, not by this package's presenter.
 */
package batchprogress

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object BatchProgressFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.userprofile.batchprogress.BatchProgressFragment, value: batchlist.ui.BatchPresenterContract<batchlist.ui.BatchView>) {
        // Overwrites any earlier value of the field.
        instance.presenter = value
    }
}
