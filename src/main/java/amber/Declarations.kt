package amber

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class AmberViewModel @Inject constructor(p0: base.BaseViewModel, p1: co.valmera.app.data.DataManager) : androidx.lifecycle.ViewModel()
