package bundles

// Types that only the DI component names so far: the plainest declarations that compile.

open class BundleViewModel : androidx.lifecycle.ViewModel()
