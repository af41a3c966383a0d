package streams

// Types that only the DI component names so far: the plainest declarations that compile.

open class LiveStreamRepository : androidx.lifecycle.ViewModel()
