/*
 * Declares the chat-list presenter and view interfaces; the presenter takes any view type.
 */
package chatlist

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Types that only the DI component names so far: the plainest declarations that compile.

interface ChatListPresenter<V> : MvpPresenter<V>

interface ChatListView : MvpView
