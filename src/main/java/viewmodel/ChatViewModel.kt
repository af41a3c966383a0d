package viewmodel

import androidx.lifecycle.ViewModel

/** The view model the live chat binds to its layout; it holds no state of its own. */
class ChatViewModel : ViewModel()
