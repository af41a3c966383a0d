/*
 * Defines the chat window's view and presenter contract and its implementation. Every request
 * reads the access token from the DataManager, runs on the io scheduler, delivers on the ui
 * scheduler and is added to the shared CompositeDisposable, so onDetach cancels it. A conversation
 * id must be set first, either by setConversation directly or by openConversation once the server
 * returns it. Until then, loading, sending, deleting and reporting return without a request, and
 * all failures go to onFailure.
 */
package co.valmera.app.ui.common.chat.chatwindow

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ReportAbusiveChat
import co.valmera.app.data.model.chatV2.ReportChatModel
import co.valmera.app.data.model.chatV2.events.MessageSocketEvent
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** The chat window: the messages of its conversation, and what becomes of a message sent. */
interface ChatWindowView : MvpView {
    fun onConversationReady(conversationId: String)
    fun showMessages(messages: List<ConversationMessagesResponse.Message>)
    fun onMessageSent()
    fun showReportSheet(reportChatModel: ReportChatModel)
    fun onConversationReported(message: String?)
}

interface ChatWindowPresenter<V : ChatWindowView> : MvpPresenter<V> {
    /** Opens the one-to-one conversation with the user [participantUserId]. */
    fun openConversation(participantUserId: Int)

    /** Shows the conversation [conversationId] (a group's or a broadcast's). */
    fun setConversation(conversationId: String)

    fun loadMessages()

    fun sendMessage(text: String)

    /** Deletes the signed-in user's message; once done, the delete event goes out on the socket bus. */
    fun deleteMessage(messageId: String)

    /** Asks for the reasons a conversation can be reported for, for the report sheet. */
    fun loadReportReasons()

    fun reportConversation(reportIds: ArrayList<Int>, remarks: String?)
}

class ChatWindowPresenterImpl<V : ChatWindowView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ChatWindowPresenter<V> {

    /**
     * Written only by setConversation, and readable from outside.
     */
    var conversationId: String? = null
        private set

    override fun openConversation(participantUserId: Int) {
        // The loader stays until the conversation arrives or onFailure hides it.
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.checkConversation(dataManager.accessToken, participantUserId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // A view detached while the request ran gets nothing.
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // Chains into setConversation, which loads the messages.
                    setConversation(it.conversationDetail.conversationId)
                }, { onFailure(it) })
        )
    }

    override fun setConversation(conversationId: String) {
        this.conversationId = conversationId
        // The view learns the id before the messages load.
        mvpView.onConversationReady(conversationId)
        loadMessages()
    }

    override fun loadMessages() {
        // With no conversation there is nothing to load, so it returns quietly.
        val id = conversationId ?: return
        compositeDisposable.add(
            dataManager.getConversationMessages(dataManager.accessToken, id, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView.showMessages(it.messages)
                }, { onFailure(it) })
        )
    }

    override fun sendMessage(text: String) {
        val id = conversationId ?: return
        // Blank text, such as only spaces, sends nothing; other text is trimmed, so "  hi " goes
        // as "hi".
        if (text.isBlank()) return
        val body = JsonObject().apply {
            addProperty("_conversationId", id)
            addProperty("message", text.trim())
        }
        compositeDisposable.add(
            dataManager.updateChatMessage(dataManager.accessToken, body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView.onMessageSent()
                    // The list is fetched again rather than the sent message appended, so it shows
                    // the server's copy.
                    loadMessages()
                }, { onFailure(it) })
        )
    }

    override fun deleteMessage(messageId: String) {
        val id = conversationId ?: return
        // Deleting uses the same update call as sending, flagged isDeleted 1 for the message id.
        val body = JsonObject().apply {
            addProperty("_conversationId", id)
            addProperty("_messageId", messageId)
            addProperty("isDeleted", 1)
        }
        // On success, the delete goes out as a socket event with this message id, without an
        // attached-view check, so whichever screen listens on the bus removes it.
        compositeDisposable.add(
            dataManager.updateChatMessage(dataManager.accessToken, body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    (ValmeraApplication.context as ValmeraApplication).getSocketEventRxBus()
                        .send(MessageSocketEvent("delete", listOf(messageId)))
                }, { onFailure(it) })
        )
    }

    override fun loadReportReasons() {
        compositeDisposable.add(
            dataManager.getReportMeta(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    // Hands the report reasons in the response's data to the report sheet.
                    mvpView.showReportSheet(it.data)
                }, { onFailure(it) })
        )
    }

    override fun reportConversation(reportIds: ArrayList<Int>, remarks: String?) {
        // Reporting needs the conversation id; remarks are trimmed and may be null.
        val id = conversationId ?: return
        compositeDisposable.add(
            dataManager.reportConversation(dataManager.accessToken, ReportAbusiveChat(id, reportIds, remarks?.trim()))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView.onConversationReported(it.message)
                }, { onFailure(it) })
        )
    }

    /**
     * Hides the loader, then shows the RetrofitException's errorMessage, falling back to the
     * throwable's own message, which may be null.
     */
    private fun onFailure(error: Throwable) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        mvpView.onError((error as? RetrofitException)?.errorMessage ?: error.message)
    }
}

/**
 * Adds nothing to MvpPresenter; it only gives the chat window's presenter type a name.
 */
interface ChatWindowMvpPresenter<V> : MvpPresenter<V>
