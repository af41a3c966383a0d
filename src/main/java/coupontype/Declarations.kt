/*
 * Declares a view marker and a presenter class that the DI component builds from its three
 * constructor dependencies.
 */
package coupontype

// Types that only the DI component names so far: the plainest declarations that compile.

interface CouponCreateDiscountTypeView : app.mvp.MvpView

/**
 * This class implements no presenter interface, so its factory and injector both name the class
 * itself.
 */
class CouponCreateDiscountTypePresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable)
