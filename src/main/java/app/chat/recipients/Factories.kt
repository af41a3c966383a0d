/*
 * Builds ChatUsersPresenter for the DI component. create stores three providers, and each get()
 * takes one data manager, one scheduler provider and one disposable container from them and
 * constructs a new presenter.
 */
package app.chat.recipients

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class ChatUsersPresenter_Factory<V : ChatUsersView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<ChatUsersPresenter<V>> {
    /**
     * Gives a new presenter on every call. Whether the three dependencies are shared between
     * presenters depends only on the providers given to create.
     */
    override fun get(): ChatUsersPresenter<V> = ChatUsersPresenter<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V : ChatUsersView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): ChatUsersPresenter_Factory<V> = ChatUsersPresenter_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
