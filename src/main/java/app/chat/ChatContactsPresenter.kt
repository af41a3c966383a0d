/*
 * Loads chat contacts for a ChatContactsView. loadContacts shows the loader and fetches with the
 * stored token on the io scheduler. onContactsSuccess or onContactsError then runs on the ui
 * scheduler, hides the loader, and either shows the contacts or passes the error on. onRetry
 * repeats the load when it is given the GET_CONTACTS tag.
 */
package app.chat

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.chat.ChatContactApiModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ChatContactsPresenter<V : ChatContactsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, disposable), ChatContactsContract<V> {

    override fun loadContacts() {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getChatContacts(dataManager.getToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { model -> onContactsSuccess(model) },
                    { error -> onContactsError(error) }
                )
        )
    }

    private fun onContactsSuccess(chatContactApiModel: ChatContactApiModel) {
        // Skips every view call when the response arrives after the view has detached.
        if (!isViewAttached) {
            return
        }
        mvpView.hideLoading()
        mvpView.showContacts(chatContactApiModel.contacts)
    }

    private fun onContactsError(error: Throwable) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideLoading()
        (error as? RetrofitException)?.let {
            // Only a RetrofitException reaches handleApiError; any other error just hides the
            // loader. The tag passed here is the one onRetry matches.
            handleApiError(it, null, GET_CONTACTS)
        }
    }

    override fun onRetry(bundle: Bundle?, url: String?) {
        when (url) {
            GET_CONTACTS -> loadContacts()
        }
    }

    companion object {
        private const val GET_CONTACTS = "Chat_Contacts_API"
    }
}
