/*
 * Declares the presenter operations for the chat recipient screen, bound to a ChatUsersView:
 * fetching users with search, filters and selection state, showing a confirmation, reading the
 * select-all and multi-select flags, and showing current selections.
 */
package app.chat.recipients

import app.mvp.MvpPresenter
import co.valmera.app.data.model.chatV2.ChatUser

interface ChatRecipientsView<V : ChatUsersView> : MvpPresenter<V> {

    /**
     * Defaults let callers pass just the query and reset flag.
     */
    fun fetchUsers(
        searchQuery: String?,
        isListReset: Boolean,
        type: String? = null,
        filters: HashSet<Int> = HashSet(),
        sessionFilters: HashSet<Int> = HashSet(),
        userIds: HashSet<Int> = HashSet(),
        currentRecipients: HashSet<Int> = HashSet(),
        selectAllActive: Boolean = false
    )

    fun showConfirmation(progress: Boolean, title: String?, multiUserTitle: String?)

    fun isSelectAllChecked(): Boolean

    fun isMultiSelectEnabled(): Boolean

    fun showSelectedRecipients(type: String?, currentSelections: HashMap<Int, ChatUser>?, offset: Int)
}
