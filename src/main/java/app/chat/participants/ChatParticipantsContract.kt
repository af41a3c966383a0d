/*
 * Declares both sides of the chat participants screen. ChatParticipantsView lists what the
 * presenter may call on the screen, and ChatParticipantsContract lists what the screen may ask of
 * the presenter. An extension function then reads the organisation flag off a presenter.
 */
package app.chat.participants

import android.os.Bundle
import androidx.annotation.StringRes
import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel

/** What ChatParticipantsPresenter asks of its screen. */
interface ChatParticipantsView : MvpView {
    fun showLoader()
    fun hideLoader()
    fun showParticipants(response: ParticipantsResponseModel, toClear: Boolean, participants: ArrayList<ChatUser>)
    fun onGroupCreated(conversationId: String)
    fun onGroupNameChanged(conversationName: String)
    fun refreshList()
    fun showMessageRes(@StringRes resId: Int)
}

/** A conversation's participants, paged, and the group actions: create, rename, remove, replies. */
interface ChatParticipantsContract<V : ChatParticipantsView> : MvpPresenter<V> {
    fun getHasMore(): Boolean
    fun isLoading(): Boolean
    /**
     * The loading flag can be both read and set through the contract, so the screen and the
     * presenter can share one flag between calls to loadParticipants.
     */
    fun setLoading(loading: Boolean)
    fun loadParticipants(toClear: Boolean, conversationId: String, query: String)
    /**
     * participantIdList is a list of Int ids, while conversations are named by String ids
     * throughout this contract.
     */
    fun createGroup(conversationType: Int, conversationName: String, participantIdList: ArrayList<Int>)
    fun updateGroupName(conversationId: String, conversationName: String)
    fun removeParticipant(conversationId: String, participantId: Int)
    fun switchReplyStatus(conversationId: String, participantId: Int, canReply: Int)
    fun onRetry(bundle: Bundle?, tag: String?)
}

/**
 * Whether a new group or broadcast is marked as made in the organisation's app (its
 * "conversationSource"): so for a user who belongs to an organisation.
 */
fun ChatParticipantsPresenter<*>.isSourceEnabled(): Boolean = isOrgUser
