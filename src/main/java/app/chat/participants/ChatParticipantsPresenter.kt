/*
 * Loads a paged, searchable list of a conversation's participants and runs group actions against
 * DataManager: create a group, rename it, remove a participant and switch a participant's reply
 * permission. Each action builds a Gson JsonObject body, subscribes on the io scheduler, handles
 * the result on the ui scheduler and adds the subscription to the shared CompositeDisposable.
 * Paging state (offset, hasMore, isLoading) lives in the presenter across calls to
 * loadParticipants. On failure, each call packs its arguments into a Bundle under a string tag for
 * handleApiError, and onRetry reads the same tags and keys back to repeat that call.
 */
package app.chat.participants

import android.os.Bundle
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.hodor.lcvsw.R
import com.google.gson.Gson
import co.valmera.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Inject

/**
 * Generic over the view type so that any ChatParticipantsView can be attached, and the base
 * presenter supplies mvpView, isViewAttached and handleApiError.
 */
class ChatParticipantsPresenter<V : ChatParticipantsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ChatParticipantsContract<V> {

    /**
     * Count of rows already fetched, sent as the request offset. It advances by pageSize only when
     * a full page arrives.
     */
    private var offset: Int = 0
    /**
     * Used both as the request limit and as the threshold that detects the last page.
     */
    private var pageSize: Int = 20
    /**
     * Set true when loadParticipants starts, and nothing in this class clears it. Callers reset it
     * through setLoading.
     */
    private var isLoading: Boolean = false
    /**
     * Stays true until a page comes back shorter than pageSize. resetPagination restores it.
     */
    private var hasMore: Boolean = true

    override fun getHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Returns paging to the first page so the next load fetches from offset 0 with more pages
     * allowed.
     */
    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    /**
     * Fetches one page of participants matching query. toClear restarts paging from the first
     * page, which is needed whenever the query or conversation changes.
     */
    override fun loadParticipants(
        toClear: Boolean,
        conversationId: String,
        query: String
    ) {
        mvpView.showLoader()
        setLoading(true)
        // Must run before the request is built, because the current offset is read into the call's
        // arguments.
        if (toClear) {
            resetPagination()
        }

        compositeDisposable.add(
            dataManager.getConversationParticipants(
                dataManager.accessToken,
                conversationId,
                query,
                pageSize,
                offset
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    // Null when the response or its list is missing. In that case the paging state
                    // is left unchanged.
                    val rowCount = it.participantsResponse?.participantList?.size
                    rowCount?.let {
                        // With pageSize 20, a page of 20 rows moves offset from 0 to 20 and keeps
                        // hasMore true, while a page of 12 sets hasMore false. A full last page
                        // therefore costs one more request, which returns fewer rows and ends
                        // paging.
                        if (rowCount < pageSize) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            offset += pageSize
                        }
                    }
                    mvpView.hideLoader()

                    // Copies the rows into a new ArrayList, falling back to an empty list, so the
                    // view never receives null.
                    val arrayList: ArrayList<ChatUser> =
                        it.participantsResponse?.participantList?.let { users -> ArrayList(users) }
                            ?: arrayListOf()
                    // The raw response and the toClear flag this load started with are passed
                    // along with the rows.
                    mvpView.showParticipants(it, toClear, arrayList)
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoader()
                    val error = it as? RetrofitException
                    // These keys and the tag below must match the API_GET_PARTICIPANTS_LIST branch
                    // of onRetry, or a retry loses its arguments.
                    val bundle = Bundle()
                    bundle.putString("PARAM_CONVERSATION_ID", conversationId)
                    bundle.putString("PARAM_QUERY", query)
                    bundle.putBoolean("PARAM_TO_CLEAR", toClear)
                    handleApiError(error, bundle, "API_GET_PARTICIPANTS_LIST")
                })
        )
    }

    /**
     * Creates a conversation of the given type and name with the listed participant ids, then
     * reports the new conversation id to the view.
     */
    override fun createGroup(
        conversationType: Int,
        conversationName: String,
        participantIdList: ArrayList<Int>,
    ) {
        mvpView.showLoader()
        compositeDisposable.add(
            dataManager.createConversation(
                dataManager.accessToken,
                buildCreateGroupRequest(
                    conversationType,
                    conversationName,
                    participantIdList
                )
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    mvpView.hideLoader()
                    // The new id is read from conversationDetail in the response.
                    val conversationId: String = it.conversationDetail.conversationId
                    mvpView.onGroupCreated(conversationId)
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoader()
                    val error = it as? RetrofitException
                    val bundle = Bundle()
                    bundle.putInt(
                        "PARAM_CONVERSATION_TYPE",
                        conversationType
                    )
                    bundle.putString(
                        "PARAM_CONVERSATION_NAME",
                        conversationName
                    )
                    // The id list is stored whole so that a retry can rebuild the same request.
                    bundle.putIntegerArrayList(
                        "PARAM_CONVERSATION_LIST",
                        participantIdList
                    )
                    handleApiError(error, bundle, "API_CREATE_GROUP")
                })
        )
    }

    /**
     * The -1 values tell buildConversationUpdateRequest to leave out participantIdList, canReply
     * and action. With a non-empty name, the body holds only _conversationId and conversationName.
     */
    override fun updateGroupName(conversationId: String, conversationName: String) {
        compositeDisposable.add(
            dataManager.updateConversationName(
                dataManager.accessToken,
                buildConversationUpdateRequest(
                    conversationId,
                    -1,
                    conversationName,
                    -1,
                    -1
                )
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    // The view is told the new name only after the server accepts it.
                    mvpView.onGroupNameChanged(conversationName)
                    mvpView.hideLoader()
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoader()
                    val error = it as? RetrofitException
                    val bundle = Bundle()
                    bundle.putString("PARAM_CONVERSATION_ID", conversationId)
                    bundle.putString("PARAM_GROUP_NAME", conversationName)
                    handleApiError(error, bundle, "API_UPDATE_GROUP_NAME")
                })
        )
    }

    /**
     * An empty name and action 0 make the body _conversationId, participantIdList holding the
     * single id, and "action": 0. canReply is ignored because action takes precedence.
     */
    override fun removeParticipant(conversationId: String, participantId: Int) {
        compositeDisposable.add(
            dataManager.removeParticipant(
                dataManager.accessToken,
                buildConversationUpdateRequest(
                    conversationId,
                    participantId,
                    "",
                    -1,
                    0
                )
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView.showMessage(ValmeraApplication.context.getString(R.string.participant_removed))
                    // After a removal the view reloads its list so the removed member disappears.
                    mvpView.refreshList()
                    mvpView.hideLoader()
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoader()
                    val error = it as? RetrofitException
                    val bundle = Bundle()
                    bundle.putString("PARAM_CONVERSATION_ID", conversationId)
                    bundle.putInt(
                        "PARAM_PARTICIPANT_ID",
                        participantId
                    )
                    handleApiError(error, bundle, "API_REMOVE_PARTICIPANT")
                })
        )
    }

    /**
     * Uses buildReplyStatusRequest, so the participant is sent as a single participantId value.
     * With an empty name and action -1, the canReply value is what the body carries.
     */
    override fun switchReplyStatus(
        conversationId: String,
        participantId: Int,
        canReply: Int
    ) {
        compositeDisposable.add(
            dataManager.switchReplyStatus(
                dataManager.accessToken,
                buildReplyStatusRequest(
                    conversationId,
                    participantId,
                    "",
                    canReply,
                    -1
                )
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    // Only 0 counts as off, and any other value shows the turned-on message.
                    if (canReply == 0) {
                        mvpView.showMessageRes(R.string.replies_are_turned_off)
                    } else {
                        mvpView.showMessage(ValmeraApplication.context.getString(R.string.replies_are_turned_on))
                    }
                    mvpView.refreshList()
                    mvpView.hideLoader()
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoader()
                    val error = it as? RetrofitException
                    val bundle = Bundle()
                    bundle.putString("PARAM_CONVERSATION_ID", conversationId)
                    bundle.putInt(
                        "PARAM_PARTICIPANT_ID",
                        participantId
                    )
                    bundle.putInt(
                        "PARAM_REPLY_STATUS",
                        canReply
                    )
                    handleApiError(
                        error,
                        bundle,
                        "API_SWITCH_REPLY_STATUS"
                    )
                })
        )
    }

    /**
     * Repeats a failed call from the Bundle and tag that its error handler built. A null tag, a
     * tag with no branch here, or a null bundle does nothing.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (tag == null) return
        when(tag) {
            "API_GET_PARTICIPANTS_LIST" -> {
                if (bundle == null) return
                // The error bundle from loadParticipants stores this key, so a retry keeps the
                // original toClear value.
                val toClear = bundle.getBoolean("PARAM_TO_CLEAR", false)
                // Each branch reads the same keys its call wrote, with defaults used when a key is
                // absent.
                val conversationId: String = bundle.getString("PARAM_CONVERSATION_ID", "N/A")
                val query = bundle.getString("PARAM_QUERY", "")
                loadParticipants(toClear, conversationId, query)
            }
            "API_CREATE_GROUP" -> {
                if (bundle == null) return
                // getInt returns 0 when the key is absent.
                val conversationType = bundle.getInt("PARAM_CONVERSATION_TYPE")
                val conversationName = bundle.getString("PARAM_CONVERSATION_NAME", "")
                // The cast restores the ArrayList<Int> type that createGroup expects.
                val participantList = bundle.getIntegerArrayList("PARAM_CONVERSATION_LIST") as ArrayList<Int>
                createGroup(conversationType, conversationName, participantList)
            }
            "API_UPDATE_GROUP_NAME" -> {
                if (bundle == null) return
                val conversationId: String = bundle.getString("PARAM_CONVERSATION_ID", "N/A")
                val groupName = bundle.getString("PARAM_GROUP_NAME", "N/A")
                updateGroupName(conversationId, groupName)
            }
            "API_REMOVE_PARTICIPANT" -> {
                if (bundle == null) return
                val conversationId: String = bundle.getString("PARAM_CONVERSATION_ID", "N/A")
                // Defaults to 0 if the key is missing.
                val participantId = bundle.getInt("PARAM_PARTICIPANT_ID")
                removeParticipant(conversationId, participantId)
            }
            "API_SWITCH_REPLY_STATUS" -> {
                if (bundle == null) return
                val conversationId: String = bundle.getString("PARAM_CONVERSATION_ID", "N/A")
                val participantId = bundle.getInt("PARAM_PARTICIPANT_ID")
                // A fallback of -1 means the rebuilt request has no canReply field, because
                // buildReplyStatusRequest skips -1.
                val canReply = bundle.getInt("PARAM_REPLY_STATUS", -1)
                switchReplyStatus(conversationId, participantId, canReply)
            }
        }
    }

    /**
     * A named TypeToken subclass that captures ArrayList<Int> so that Gson can serialize the list
     * with its element type despite erasure.
     */
    class ParticipantIdListType : TypeToken<ArrayList<Int>>()

    /**
     * Body for conversation creation: type, name, an optional conversationSource of 8 when
     * isSourceEnabled returns true, and participantList as a JSON array of ids.
     */
    fun buildCreateGroupRequest(
        conversationType: Int, conversationName: String, participantIdList: ArrayList<Int>
    ): JsonObject {
        val jsonRequest = JsonObject()
        jsonRequest.addProperty("conversationType", conversationType)
        jsonRequest.addProperty("conversationName", conversationName)
        if (isSourceEnabled()) {
            jsonRequest.addProperty("conversationSource", 8)
        }
        /**
         * The id list becomes a JSON array such as [4, 9] instead of a string.
         */
        jsonRequest.add(
            "participantList",
            Gson().toJsonTree(participantIdList, object : TypeToken<ArrayList<Int?>?>() {}.type)
                .asJsonArray
        )
        return jsonRequest
    }

    /**
     * Shared body builder for rename and removal. A participantId of -1 omits the id list, and any
     * other value becomes a one-element array.
     */
    fun buildConversationUpdateRequest(
        conversationId: String,
        participantId: Int,
        conversationName: String,
        canReply: Int,
        action: Int
    ): JsonObject {
        val jsonRequest = JsonObject()
        jsonRequest.addProperty("_conversationId", conversationId)
        if (participantId != -1) {
            val participantIdList: ArrayList<Int> = ArrayList()
            participantIdList.add(participantId)
            jsonRequest.add(
                "participantIdList",
                Gson().toJsonTree(participantIdList, ParticipantIdListType().type).asJsonArray
            )
        }
        // At most one of these fields is written, with priority name, then action, then canReply.
        // A rename call therefore never also sends action or canReply, and action 0 hides any
        // canReply value.
        if(conversationName.isNotEmpty()) {
            jsonRequest.addProperty("conversationName", conversationName)
        } else if (action != -1) {
            jsonRequest.addProperty("action", action)
        } else if (canReply != -1) {
            jsonRequest.addProperty("canReply", canReply)
        }
        return jsonRequest
    }

    /**
     * Same shape as buildConversationUpdateRequest, except the participant is written as a scalar
     * participantId instead of a one-element list.
     */
    fun buildReplyStatusRequest(
        conversationId: String,
        participantId: Int,
        conversationName: String,
        canReply: Int,
        action: Int
    ): JsonObject {
        val jsonRequest = JsonObject()
        jsonRequest.addProperty("_conversationId", conversationId)
        if (participantId != -1) {
            jsonRequest.addProperty("participantId", participantId)
        }
        // The same name, then action, then canReply priority applies. With an empty name and
        // action -1, only canReply is added, and only when it is not -1.
        if(conversationName.isNotEmpty()) {
            jsonRequest.addProperty("conversationName", conversationName)
        } else if (action != -1) {
            jsonRequest.addProperty("action", action)
        } else if (canReply != -1) {
            jsonRequest.addProperty("canReply", canReply)
        }
        return jsonRequest
    }
}
