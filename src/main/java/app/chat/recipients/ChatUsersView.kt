/*
 * Callbacks that ChatUsersPresenter drives: recipient pages, filter lists, and the notice that
 * participants were added.
 */
package app.chat.recipients

import app.mvp.MvpView
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.filters.FiltersData

interface ChatUsersView : MvpView {
    fun showUsers(isAppend: Boolean, userList: ArrayList<ChatUser>, totalUsers: Int, multiSelectAllowed: Int, multiSelectEnabled: Boolean)
    fun showFilters(isAppend: Boolean, filtersData: FiltersData)

    fun onParticipantsAdded()
}
