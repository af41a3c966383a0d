/*
 * Assigns SelectTagsActivity's presenter, typed as the tag-adding presenter for AddTagView.
 */
package selecttags

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SelectTagsActivityMembersInjector {
    /**
     * Replaces any presenter set before.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity, value: app.tag.AddTagPresenter<app.tag.AddTagView>) {
        instance.presenter = value
    }
}
