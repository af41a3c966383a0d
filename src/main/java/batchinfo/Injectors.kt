/*
 * Gives a BatchInfoFragment its presenter when the DI component injects that fragment.
 */
package batchinfo

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object BatchInfoFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment, value: batchinfo.BatchInfoPresenter<batchinfo.BatchInfoView>) {
        // This overwrites whatever the field held, so the fragment sees the injected presenter
        // only after this call.
        instance.presenter = value
    }
}
