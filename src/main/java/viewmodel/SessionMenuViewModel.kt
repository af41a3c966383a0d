package viewmodel

import androidx.lifecycle.ViewModel

/** The view model the live session's menu (chat, room, settings tabs) binds to its layout; it holds no state of its own. */
class SessionMenuViewModel : ViewModel()
