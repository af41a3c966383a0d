/*
 * Declares an injectable coupon-listing view model and the coupon-listing presenter contract with
 * an implementation that inherits all of its behaviour from BasePresenter.
 */
package couponlisting

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class CouponListingViewModel @Inject constructor() : androidx.lifecycle.ViewModel()

interface CouponListingPresenter<V> : app.mvp.MvpPresenter<V>

/**
 * The dependencies go unchanged to BasePresenter, and V has no bound.
 */
class CouponListingPresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponListingPresenter<V>
