/*
 * Provides SelectTopicPresenterImpl instances: create stores the three dependency providers, and
 * get draws from them to call the presenter's constructor.
 */
package co.valmera.app.ui.tutor.createtest.selecttopic

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SelectTopicPresenterImpl_Factory<V : selecttopic.SelectTopicView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl<V>> {
    /**
     * Each call constructs a separate presenter with the values the providers give at that moment.
     */
    override fun get(): co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl<V> = co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // Marked @JvmStatic so Java code can call create directly on the factory class.
        @JvmStatic
        fun <V : selecttopic.SelectTopicView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): SelectTopicPresenterImpl_Factory<V> = SelectTopicPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
