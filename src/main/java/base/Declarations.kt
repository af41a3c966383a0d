/*
 * Declares injectable view models, some of which take a BaseViewModel as a constructor dependency,
 * and a presenter pair built on BasePresenter.
 */
package base

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class BaseViewModel @Inject constructor(p0: co.valmera.app.data.DataManager, p1: co.valmera.app.utils.SchedulerProvider, p2: android.app.Application, p3: com.google.firebase.messaging.FirebaseMessaging, p4: io.reactivex.disposables.CompositeDisposable) : androidx.lifecycle.ViewModel()

/**
 * Needs a BaseViewModel, so Dagger has to build one first.
 */
class BirchViewModel @Inject constructor(p0: base.BaseViewModel, p1: android.app.Application, p2: co.valmera.app.data.DataManager) : androidx.lifecycle.ViewModel()

/**
 * Takes the data manager first and the BaseViewModel second.
 */
class CloverViewModel @Inject constructor(p0: co.valmera.app.data.DataManager, p1: base.BaseViewModel) : androidx.lifecycle.ViewModel()

/**
 * Puts no bound on V.
 */
interface DahliaPresenter<V> : app.mvp.MvpPresenter<V>

/**
 * Adds nothing beyond what BasePresenter does with the three dependencies.
 */
class DahliaPresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), DahliaPresenter<V>
