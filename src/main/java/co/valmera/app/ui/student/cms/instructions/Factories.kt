/*
 * Builds InstructionsPresenterImpl for the DI component. create() keeps the data manager,
 * scheduler and disposable providers. get() takes one value from each, in that order, and passes
 * them to the presenter's constructor.
 */
package co.valmera.app.ui.student.cms.instructions

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class InstructionsPresenterImpl_Factory<V : instructions.InstructionsView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl<V>> {
    /**
     * Each call makes a new presenter; the providers' scope decides whether the parts inside are
     * shared.
     */
    override fun get(): co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl<V> = co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic puts create() on the class itself for Java callers.
        @JvmStatic
        fun <V : instructions.InstructionsView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): InstructionsPresenterImpl_Factory<V> = InstructionsPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
