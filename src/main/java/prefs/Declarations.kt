package prefs

// Types that only the DI component names so far: the plainest declarations that compile.

open class PrefsHelper : androidx.lifecycle.ViewModel()
