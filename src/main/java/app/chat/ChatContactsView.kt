/*
 * Declares the view contract that receives loaded chat contacts.
 */
package app.chat

import co.valmera.app.data.model.chat.ChatContact
import app.mvp.MvpView

interface ChatContactsView : MvpView {
    fun showContacts(contacts: ArrayList<ChatContact>)
}
