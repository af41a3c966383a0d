/*
 * Builds the TestTypePresenterImpl of package co.valmera.app.ui.tutor.createtest.testtype, not a
 * type from this package, from three providers. V must be a TestTypeView, and each get() returns a
 * newly constructed presenter.
 */
package testtype

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class TestTypePresenterFactory<V : testtype.TestTypeView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl<V>> {
    /**
     * Each call reads every provider once, in argument order, and never caches the result.
     */
    override fun get(): co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl<V> = co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // The companion cannot see the class's V, so create() repeats the TestTypeView bound on
        // its own V; @JvmStatic makes it a Java static.
        @JvmStatic
        fun <V : testtype.TestTypeView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): TestTypePresenterFactory<V> = TestTypePresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
