/*
 * Declares four injectable view models that differ only in the dependencies their constructors
 * demand. Each one extends ViewModel and has no body.
 */
package spruce

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class SorrelViewModel @Inject constructor(p0: android.app.Application, p1: co.valmera.app.data.DataManager, p2: base.BaseViewModel) : androidx.lifecycle.ViewModel()

/**
 * Takes the most dependencies in this file: the Application, plus the four that the Tansy and
 * Thyme models need.
 */
class SpruceViewModel @Inject constructor(p0: android.app.Application, p1: co.valmera.app.data.DataManager, p2: io.reactivex.disposables.CompositeDisposable, p3: co.valmera.app.utils.SchedulerProvider, p4: base.BaseViewModel) : androidx.lifecycle.ViewModel()

/**
 * It has the same constructor shape as ThymeViewModel, so a single factory layout serves both.
 */
class TansyViewModel @Inject constructor(p0: co.valmera.app.data.DataManager, p1: io.reactivex.disposables.CompositeDisposable, p2: co.valmera.app.utils.SchedulerProvider, p3: base.BaseViewModel) : androidx.lifecycle.ViewModel()

class ThymeViewModel @Inject constructor(p0: co.valmera.app.data.DataManager, p1: io.reactivex.disposables.CompositeDisposable, p2: co.valmera.app.utils.SchedulerProvider, p3: base.BaseViewModel) : androidx.lifecycle.ViewModel()
