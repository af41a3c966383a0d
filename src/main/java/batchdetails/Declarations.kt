package batchdetails

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class BatchDetailsViewModel @Inject constructor() : androidx.lifecycle.ViewModel()
