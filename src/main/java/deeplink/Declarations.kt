/*
 * Two presenter contracts that add nothing to MvpPresenter, their implementations that pass three
 * injected dependencies to BasePresenter unchanged, and an empty router class.
 */
package deeplink

import app.mvp.MvpPresenter
import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

interface DeepLinkPresenter<V> : MvpPresenter<V>

/**
 * No members and an injectable no-argument constructor, so the graph can build it without a
 * binding of its own.
 */
class DeepLinkRouter<V> @Inject constructor()

interface NotificationLandingPresenter<V> : MvpPresenter<V>

class DeepLinkPresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), DeepLinkPresenter<V>

class NotificationLandingPresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationLandingPresenter<V>
