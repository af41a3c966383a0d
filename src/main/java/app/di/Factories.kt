package app.di

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class ChatWindowPresenterFactory<V : co.valmera.app.ui.common.chat.chatwindow.ChatWindowView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenterImpl<V>> {
    override fun get(): co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenterImpl<V> = co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : co.valmera.app.ui.common.chat.chatwindow.ChatWindowView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): ChatWindowPresenterFactory<V> = ChatWindowPresenterFactory(p0, p1, p2)
    }
}
