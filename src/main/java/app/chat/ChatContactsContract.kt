/*
 * Declares a presenter contract whose only own request is loadContacts.
 */
package app.chat

import app.mvp.MvpPresenter

/** Presenter of the chat contacts list. */
interface ChatContactsContract<V : ChatContactsView> : MvpPresenter<V> {
    fun loadContacts()
}
