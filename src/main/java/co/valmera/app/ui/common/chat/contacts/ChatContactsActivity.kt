/*
 * Hosts ChatsListFragment in chat_contacts_container under the Chats title, after the activity's
 * component injects it.
 */
package co.valmera.app.ui.common.chat.contacts

import android.os.Bundle
import co.hodor.lcvsw.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment

/** The chat contacts screen (the drawer's Chats, SCREEN_HELP_CHAT): hosts the contacts list. */
class ChatContactsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_contacts)
        getMActivityComponent().injectChatContactsActivity(this)
        setTitle(R.string.home_chats)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.chat_contacts_container, ChatsListFragment()).commit()
        }
    }
}
