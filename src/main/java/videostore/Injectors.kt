/*
 * Sets the store fragment's presenter, typed as a TabsPresenterContract of TabsView, and
 * overwrites any earlier value.
 */
package videostore

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object VideoStoreFragmentMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.videostore.VideoStoreFragment, value: tabs.TabsPresenterContract<tabs.TabsView>) {
        instance.presenter = value
    }
}
