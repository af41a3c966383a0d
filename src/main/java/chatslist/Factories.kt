/*
 * Builds the ChatsListPresenterImpl from the tutor home chats-list package out of three providers,
 * for the DI component. The bound V : ChatsListView ties requests to this package's view
 * interface. create() wraps the constructor, and each get() returns a new presenter.
 */
package chatslist

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class ChatsListPresenterFactory<V : chatslist.ChatsListView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl<V>> {
    /**
     * Arguments follow that class's constructor: DataManager, SchedulerProvider,
     * CompositeDisposable, each taken once per call.
     */
    override fun get(): co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl<V> = co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V : chatslist.ChatsListView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): ChatsListPresenterFactory<V> = ChatsListPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
