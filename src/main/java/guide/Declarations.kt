/*
 * Declares two presenter interfaces, GuidePresenter and GuideDetailPresenter, each with an
 * injectable implementation that adds nothing to BasePresenter.
 */
package guide

// Types that only the DI component names so far: the plainest declarations that compile.

interface GuidePresenter<V> : app.mvp.MvpPresenter<V>

/**
 * Built by GuidePresenterImpl_Factory; its three arguments go to BasePresenter unchanged.
 */
class GuidePresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), GuidePresenter<V>

interface GuideDetailPresenter<V> : app.mvp.MvpPresenter<V>

/**
 * Same shape as GuidePresenterImpl, so the two are told apart only by the interface each
 * implements.
 */
class GuideDetailPresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), GuideDetailPresenter<V>
