package co.valmera.app.ui.common.chat.chatwindow

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object ShowAllFiltersMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity, value: co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersPresenterImpl<co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersView>) {
        instance.presenter = value
    }
}
