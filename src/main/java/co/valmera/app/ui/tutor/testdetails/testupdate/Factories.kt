/*
 * Provider-based factory for TestUpdatePresenterImpl. create() only stores the three providers,
 * and nothing is built until get() is called.
 */
package co.valmera.app.ui.tutor.testdetails.testupdate

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class TestUpdatePresenterImpl_Factory<V : testupdate.TestUpdateView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.testdetails.testupdate.TestUpdatePresenterImpl<V>> {
    /**
     * Each call asks every provider once and returns a new presenter. Whether presenters share
     * dependencies depends only on what the providers return.
     */
    override fun get(): co.valmera.app.ui.tutor.testdetails.testupdate.TestUpdatePresenterImpl<V> = co.valmera.app.ui.tutor.testdetails.testupdate.TestUpdatePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic makes create() callable from Java as a static method on the class, without
        // going through Companion.
        @JvmStatic
        fun <V : testupdate.TestUpdateView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): TestUpdatePresenterImpl_Factory<V> = TestUpdatePresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
