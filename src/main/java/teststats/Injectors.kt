/*
 * Gives StoreTestStatsActivity its presenter by plain assignment; calling again replaces the
 * earlier presenter, and the parameter type ties it to StoreTestStatsView.
 */
package teststats

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object StoreTestStatsActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity, value: teststats.StoreTestStatsPresenterImpl<teststats.StoreTestStatsView>) {
        instance.presenter = value
    }
}
