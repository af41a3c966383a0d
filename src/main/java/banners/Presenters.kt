/*
 * Declares the banner list and banner detail presenter contracts with implementations that only
 * forward to BasePresenter, plus this package's own BannerPresenter and BannerView types.
 */
package banners

import app.mvp.MvpPresenter
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.mvp.MvpView

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface BannerDetailsPresenter<V> : MvpPresenter<V>

/**
 * Like its detail counterpart, puts no bound on V.
 */
interface BannersPresenter<V> : MvpPresenter<V>

class BannerDetailsPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BannerDetailsPresenter<V>

/**
 * Same shape as the detail presenter, bound to BannersPresenter instead.
 */
class BannersPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BannersPresenter<V>

/**
 * A separate type from banner.BannerPresenter despite the same name; only the package tells them
 * apart.
 */
interface BannerPresenter<V> : MvpPresenter<V>

/**
 * Not used as a bound on any presenter here.
 */
interface BannerView : MvpView
