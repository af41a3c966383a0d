/*
 * Builds CoursePlanPresenter instances for injection from three javax.inject Providers, one for
 * each constructor argument.
 */
package app.ui.courseplan

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CoursePlanPresenterFactory<V : CoursePlanView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<app.ui.courseplan.CoursePlanPresenter<V>> {
    /**
     * Each get() reads every provider again and returns a new presenter. Arguments follow the
     * constructor's order: data manager, schedulers, disposables.
     */
    override fun get(): app.ui.courseplan.CoursePlanPresenter<V> = app.ui.courseplan.CoursePlanPresenter<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic lets Java callers use create as a static method on the factory.
        @JvmStatic
        fun <V : CoursePlanView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): CoursePlanPresenterFactory<V> = CoursePlanPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
