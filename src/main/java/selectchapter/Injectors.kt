/*
 * Sets the presenter field on SelectChapterFragment, typed for SelectChapterView.
 */
package selectchapter

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SelectChapterFragmentMembersInjector {
    /**
     * Each call replaces whatever presenter the fragment held before.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment, value: selectchapter.SelectChapterPresenter<selectchapter.SelectChapterView>) {
        instance.presenter = value
    }
}
