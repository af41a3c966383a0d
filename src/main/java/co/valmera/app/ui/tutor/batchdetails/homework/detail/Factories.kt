/*
 * Builds HomeworkDetailPresenterImpl instances for the DI component from three providers. create()
 * only stores the providers, and each get() asks every provider again and constructs a new
 * presenter, so nothing is cached here.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.detail

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class HomeworkDetailPresenterImpl_Factory<V : homeworkdetail.HomeworkDetailView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenterImpl<V>> {
    override fun get(): co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenterImpl<V> = co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // A static entry point for the component, returning a factory that holds the given
        // providers.
        @JvmStatic
        fun <V : homeworkdetail.HomeworkDetailView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): HomeworkDetailPresenterImpl_Factory<V> = HomeworkDetailPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
