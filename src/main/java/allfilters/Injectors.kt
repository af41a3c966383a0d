/*
 * Gives the see-all filters screen its presenter by direct field assignment.
 */
package allfilters

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object AllFiltersActivityMembersInjector {
    /**
     * Calling this again replaces the presenter; the screen keeps only the last one.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity, value: allfilters.AllFiltersPresenter<allfilters.AllFiltersView>) {
        instance.presenter = value
    }
}
