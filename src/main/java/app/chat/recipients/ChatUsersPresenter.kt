/*
 * Loads chat recipients page by page, loads filter lists (batches or courses), and adds selected
 * users to a conversation. Each request runs on the io scheduler, returns on the ui scheduler and
 * is held in compositeDisposable. Its success and error handlers first check isViewAttached, then
 * hide loading and update the view. The offset, pageSize and hasMore fields are shared by
 * fetchUsers, showConfirmation and their load handlers, so a reset call must come before the first
 * page of a new list. Failures go to handleApiError with an API code and, for participant
 * additions, a Bundle of the request's inputs.
 */
package app.chat.recipients

import android.os.Bundle
import android.text.TextUtils
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ChatUsersResponseModel
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.hodor.lcvsw.R
import com.google.gson.Gson
import javax.inject.Inject
import co.valmera.app.data.DataManager
import com.google.gson.JsonObject
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.reflect.TypeToken

class ChatUsersPresenter<V : ChatUsersView>
@Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    ChatRecipientsView<V> {
    /**
     * Position of the next page to request. resetPagination sets it back to 0, and the load
     * handlers move it forward only when a full page arrives.
     */
    var offset = 0
    /**
     * Sent as the page size with each users request, and also the threshold below which a returned
     * page counts as the last one.
     */
    var pageSize = 20
    /**
     * Set true when fetchUsers starts and cleared by both the users and the filters handlers.
     */
    private var loading = false
    /**
     * Cleared when a page returns fewer than pageSize items. resetPagination or a later full page
     * sets it true again.
     */
    private var hasMore = true

    /**
     * When true, fetchUsers adds the value 3 to the requested user types.
     */
    var includeAdminType = false

    companion object {
        private const val API_GET_USERS = "API_GET_USERS"
    }

    /**
     * Packs the failed call's conversation ID, action and selected IDs into a Bundle so
     * handleApiError receives them under "API_CREATE_GROUP". A throwable that is not a
     * RetrofitException is passed on as null.
     */
    private fun onCreateConversationError(
        conversationId: String?,
        action: Int,
        selectedList: ArrayList<Int>?,
        throwable: Throwable
    ) {
        if (!isViewAttached) {
            return
        }

        mvpView.hideLoading()
        val retrofitException = throwable as? RetrofitException
        val b = Bundle()
        b.putString("PARAM_CONVERSATION_ID", conversationId)
        b.putInt("PARAM_ACTION", action)
        b.putIntegerArrayList("PARAM_CONVERSATION_LIST", selectedList)
        handleApiError(retrofitException, b, "API_CREATE_GROUP")
    }

    private fun onUsersLoaded(
        message: String?,
        reset: Boolean,
        multiSelectEnabled: Boolean,
        it: ChatUsersResponseModel
    ) {
        if (!isViewAttached) {
            return
        }

        // A page shorter than pageSize is the last one: hasMore goes false and offset stays where
        // it was. For a full page with a search message, the server's returned offset is taken;
        // otherwise offset grows by pageSize. For example, with pageSize 20 and no message, 20
        // users move offset from 0 to 20, while 12 users stop paging with offset still 0.
        if ((it.data.users.size < pageSize)) {
            setHasMore(false)
        } else {
            setHasMore(true)
            if (message != null) {
                offset = it.data.offset
            } else {
                offset += pageSize
            }
        }
        // reset true replaces the shown list (isAppend false); later pages are appended.
        mvpView.showUsers(
            !reset,
            it.data.users,
            it.data.totalCount,
            it.data.recipientAllowed,
            multiSelectEnabled
        )
        mvpView.hideLoading()
        setLoading(false)
    }

    private fun onUsersError(throwable: Throwable) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideLoading()
        setLoading(false)
        // Errors that are not a RetrofitException arrive here as null and are still passed on.
        handleApiError(throwable as? RetrofitException, null, API_GET_USERS)
    }

    private fun onFiltersLoaded(
        message: String?,
        reset: Boolean,
        filtersData: FiltersData
    ) {
        if (!isViewAttached) {
            return
        }
        when {
            ( message.equals("1") && (filtersData.data.batchData.batchesList.size < pageSize) ) ||
                    (message.equals("2") && (filtersData.data.courseData.coursesList.size < pageSize)) -> {
                        setHasMore(false)
            }
            else -> {
                setHasMore(true)
                offset += pageSize
            }
        }
        mvpView.showFilters(reset, filtersData)
        mvpView.hideLoading()
        setLoading(false)
    }

    private fun onFiltersError(throwable: Throwable) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideLoading()
        setLoading(false)
        handleApiError(throwable as? RetrofitException, null, API_GET_USERS)
    }



    override fun isSelectAllChecked(): Boolean = hasMore

    override fun isMultiSelectEnabled(): Boolean = loading

    fun setLoading(value: Boolean) {
        this.loading = value
    }

    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    fun setHasMore(value: Boolean) {
        this.hasMore = value
    }

    // ---------------- Batch & Course Wise ------------------

    override fun showConfirmation(
        next: Boolean,
        message: String?,
        id: String?
    ) {

        // Loads the batch or course filter list. next resets pagination before the request and is
        // handed to showFilters as its first argument.
        mvpView.showLoading()
        if (next) resetPagination()

        // With a null or empty message, both the page size and the offset are sent as null.
        val l = if (TextUtils.isEmpty(message))
            null
        else pageSize

        val m = if (TextUtils.isEmpty(message))
            null
        else offset

        compositeDisposable.add(

            dataManager.getChatFilters(
                    dataManager.getAccessToken(),
                    message,
                    id,
                    l,
                    m
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onFiltersLoaded(message, next, it)
                }) {
                    onFiltersError(it)
                }
        )
    }

    override fun fetchUsers(
        message: String?,
        reset: Boolean,
        filterBy: String?,
        batchId: HashSet<Int>,
        courseId: HashSet<Int>,
        appDownloadsId: HashSet<Int>,
        userType: HashSet<Int>,
        multiSelectEnabled: Boolean
    ) {
        // Builds the users query from the filter sets; each empty set is sent as null.
        mvpView.showLoading()
        setLoading(true)
        if (reset) resetPagination()

        // This mutates the caller's userType set, so the added 3 stays in it after the call.
        if (includeAdminType) userType.add(3)

        // The set's toString with spaces removed gives the list format sent, e.g. {4, 7} becomes
        // "[4,7]".
        val batchRequest = if (batchId.isEmpty()) null else batchId.toString().replace(" ", "")
        val courseRequest = if (courseId.isEmpty()) null else courseId.toString().replace(" ", "")
        val roleRequest = if (userType.isEmpty()) null else userType.toString().replace(" ", "")
        val productRequest = if (appDownloadsId.isEmpty()) null else appDownloadsId.toString().replace(" ", "")
        // An empty filterBy is sent as null.
        val filterByTemp = if (TextUtils.isEmpty(filterBy)) null else filterBy

        // pageSize and offset are read at call time. The final argument is 0 when message is null
        // and 1 otherwise.
        compositeDisposable.add(
            dataManager.getChatUsers(
                    dataManager.getAccessToken(),
                    message,
                    filterByTemp,
                    batchRequest,
                    courseRequest,
                    productRequest,
                    roleRequest,
                    pageSize,
                    offset,
                    if (message == null) 0 else 1
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onUsersLoaded(message, reset, multiSelectEnabled, it)
                }) {
                    onUsersError(it)
                }
        )
    }

    // ------------------- Add participant ----------------

    override fun showSelectedRecipients(
        conversationId: String?,
        selectedUsers: HashMap<Int, ChatUser>?,
        action: Int
    ) {
        // Only the map keys are sent, as participant IDs. A null or empty map shows a toast and
        // makes no request.
        val lst = arrayListOf<Int>()
        selectedUsers?.entries?.forEach { lst.add(it.key) }
        if (lst.isNotEmpty()) {
            mvpView.showLoading()
            compositeDisposable.add(
                dataManager.addParticipants(
                        dataManager.getAccessToken(),
                        buildAddParticipantsBody(conversationId,lst,action)
                    )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onGroupCreated(it)
                    }) {
                        onCreateConversationError(conversationId, action, lst, it)
                    }
            )
        } else {
            mvpView.showToast(ValmeraApplication.context.getString(R.string.select_atleast_one_participant))
        }
    }

    /**
     * Hides loading and tells the view the participants were added; the response body is not read.
     */
    private fun onGroupCreated(it: BaseResponseModel) {
        mvpView.hideLoading()
        mvpView.onParticipantsAdded()
    }

    /**
     * The subclass captures ArrayList<Int> as a generic Type for Gson.toJsonTree.
     */
    private class IntegerListTypeToken : TypeToken<ArrayList<Int>>()

    /**
     * Body shape: {"_conversationId": id, "action": n, "participantIdList": [ids]}. A null
     * conversationId is added as JSON null.
     */
    private fun buildAddParticipantsBody(
        conversationId: String?,
        lst: ArrayList<Int>,
        action: Int
    ): JsonObject {
        val b = JsonObject()
        b.addProperty("_conversationId", conversationId)
        b.addProperty("action", action)
        b.add("participantIdList", Gson().toJsonTree(lst, IntegerListTypeToken().type).asJsonArray)
        return b
    }
}
