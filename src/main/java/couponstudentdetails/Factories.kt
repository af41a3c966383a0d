/*
 * Builds coupon student-details presenters from three providers. create() only keeps the
 * providers. Each get() pulls one value from each provider, in constructor order, and constructs a
 * new CouponStudentDetailsPresenterImpl. It exposes the presenter only through its interface.
 */
package couponstudentdetails

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CouponStudentDetailsPresenterFactory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<couponstudentdetails.CouponStudentDetailsPresenter<V>> {
    /**
     * The declared return is the interface, so callers cannot reach implementation-only members;
     * nothing is cached between calls.
     */
    override fun get(): couponstudentdetails.CouponStudentDetailsPresenter<V> = couponstudentdetails.CouponStudentDetailsPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // JvmStatic lets Java callers use create() directly; V is inferred at the call site and
        // erased at runtime.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): CouponStudentDetailsPresenterFactory<V> = CouponStudentDetailsPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
