/*
 * Assigns the ChatUsersPresenter the component supplies to ShowAllFiltersActivity's presenter
 * field; nothing else is set.
 */
package co.valmera.app.ui.common.chat.chatwindow

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object ShowAllFiltersMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity, value: app.chat.recipients.ChatUsersPresenter<app.chat.recipients.ChatUsersView>) {
        instance.presenter = value
    }
}
