package jasmine

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class JasmineViewModel @Inject constructor(p0: base.BaseViewModel, p1: co.valmera.app.data.DataManager, p2: co.valmera.app.utils.SchedulerProvider, p3: android.app.Application) : androidx.lifecycle.ViewModel()
