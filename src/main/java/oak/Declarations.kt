package oak

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class OakViewModel @Inject constructor(p0: co.valmera.app.data.DataManager, p1: base.BaseViewModel, p2: base.CloverViewModel) : androidx.lifecycle.ViewModel()
