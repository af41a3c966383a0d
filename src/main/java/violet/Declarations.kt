package violet

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class VioletViewModel @Inject constructor(p0: co.valmera.app.data.DataManager, p1: io.reactivex.disposables.CompositeDisposable, p2: co.valmera.app.utils.SchedulerProvider, p3: base.BaseViewModel, p4: android.app.Application) : androidx.lifecycle.ViewModel()
