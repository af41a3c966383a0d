/*
 * Declares two injectable Android ViewModels, ElmViewModel and FernViewModel, whose constructors
 * list the dependencies the DI graph must supply.
 */
package elm

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class ElmViewModel @Inject constructor(p0: co.valmera.app.data.DataManager, p1: io.reactivex.disposables.CompositeDisposable, p2: co.valmera.app.utils.SchedulerProvider, p3: daisy.DaisyManager, p4: base.BaseViewModel) : androidx.lifecycle.ViewModel()

/**
 * The order of these parameters must match the order FernViewModelFactory passes its arguments in.
 */
class FernViewModel @Inject constructor(p0: io.reactivex.disposables.CompositeDisposable, p1: co.valmera.app.utils.SchedulerProvider, p2: base.BaseViewModel, p3: android.app.Application, p4: co.valmera.app.data.DataManager, p5: base.BirchViewModel) : androidx.lifecycle.ViewModel()
