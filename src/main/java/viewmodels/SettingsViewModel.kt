package viewmodels

import androidx.lifecycle.ViewModel

/** The view model the live session's settings panel binds to its layout; it holds no state of its own. */
class SettingsViewModel : ViewModel()
