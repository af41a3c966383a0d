package app.notices.history

// Types that only the DI component names so far: the plainest declarations that compile.

open class NoticeViewModel : androidx.lifecycle.ViewModel()
