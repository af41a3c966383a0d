package tulip

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class TulipViewModel @Inject constructor(p0: co.valmera.app.data.DataManager, p1: co.valmera.app.utils.SchedulerProvider, p2: io.reactivex.disposables.CompositeDisposable, p3: base.BaseViewModel) : androidx.lifecycle.ViewModel()
