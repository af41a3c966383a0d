package daisy

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class DaisyManager @Inject constructor(p0: android.app.Application)
