package practicetest

// Types that only the DI component names so far: the plainest declarations that compile.

open class PracticeTestViewModel : androidx.lifecycle.ViewModel()
