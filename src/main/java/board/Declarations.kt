package board

// Types that only the DI component names so far: the plainest declarations that compile.

open class BoardViewModel : androidx.lifecycle.ViewModel()
