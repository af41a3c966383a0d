package co.valmera.app.ui.common.chat.chatwindow

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class ChatWindowActivity : BaseActivity()
class ShowAllFiltersActivity : BaseActivity() {
    @JvmField var presenter: app.chat.recipients.ChatUsersPresenter<app.chat.recipients.ChatUsersView>? = null
}
