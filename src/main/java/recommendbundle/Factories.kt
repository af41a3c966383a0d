/*
 * Builds RecommendBundleCoursePresenterImpl instances: create() stores three providers and get()
 * combines one value from each into a new presenter. Built with V as MvpView, the result also fits
 * the injector's parameter type, RecommendBundleCoursePresenter<MvpView>.
 */
package recommendbundle

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class RecommendBundleCoursePresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<recommendbundle.RecommendBundleCoursePresenterImpl<V>> {
    /**
     * Providers are read in the constructor's order, DataManager first; an exception from any of
     * them propagates and no presenter is made.
     */
    override fun get(): recommendbundle.RecommendBundleCoursePresenterImpl<V> = recommendbundle.RecommendBundleCoursePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): RecommendBundleCoursePresenterImpl_Factory<V> = RecommendBundleCoursePresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
