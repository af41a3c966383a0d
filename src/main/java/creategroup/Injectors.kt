/*
 * Sets CreateGroupActivity's presenter field to the concrete CreateGroupPresenterImpl typed for
 * CreateGroupView.
 */
package creategroup

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CreateGroupActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity, value: creategroup.CreateGroupPresenterImpl<creategroup.CreateGroupView>) {
        instance.presenter = value
    }
}
