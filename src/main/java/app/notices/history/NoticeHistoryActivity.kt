/*
 * Shows a list whose adapter is filled from the view model's notices LiveData. Answering a notice
 * goes through the view model's answer LiveData, and once the answer succeeds the notices are
 * loaded again. The activity itself acts as the adapter's click, create-notice and answer
 * listener. It also tells the adapter whether the user is a tutor.
 */
package app.notices.history

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.ApiError
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import helpers.DeeplinkNavigator
import listeners.ItemClickListener

/**
 * The notice history: the caller's notices by day under the "create notice" header (a tutor's
 * only), those awaiting an answer with their yes/no buttons. Opened by the SCREEN_NOTICES deeplink; takes no extras.
 */
class NoticeHistoryActivity : BaseActivity(), ItemClickListener, NoticeHistoryAdapter.CreateNoticeListener,
    NoticeHistoryAdapter.AnnouncementResponseListener {

    private lateinit var viewModel: NoticeViewModel
    private lateinit var adapter: NoticeHistoryAdapter
    private val notices = ArrayList<co.valmera.app.data.model.notices.history.NoticeHistoryItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_history)
        // Injection has to run first, because viewModelFactory and dataManager below are set only
        // by it.
        getMActivityComponent().injectBaseActivity(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[NoticeViewModel::class.java]

        // The tutor flag compares the stored user type with TUTOR's value, and it is read only
        // once, when the screen is created.
        adapter = NoticeHistoryAdapter(this, viewModel, notices,
            dataManager.userType == co.valmera.app.utils.AppConstants.UserType.TUTOR.value, this, this, this)
        findViewById<RecyclerView>(R.id.notice_history_list).apply {
            layoutManager = LinearLayoutManager(this@NoticeHistoryActivity)
            adapter = this@NoticeHistoryActivity.adapter
        }
        viewModel.getNotices().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // A success that carries null data is passed to the adapter as an empty list.
                    adapter.updateNoticeHistories(it.data ?: ArrayList())
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    showError(it.error)
                }
            }
        }
        // An answer the backend has is shown by loading the list again, with the notice answered.
        viewModel.getAnswer().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    viewModel.loadNotices()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    showError(it.error)
                }
            }
        }
        // The view model survives a configuration change, so a recreated screen that already has a
        // value just observes it and sends no second request.
        if (viewModel.getNotices().value == null) viewModel.loadNotices()
    }

    private fun showError(error: Error?) {
        // Only an ApiError yields a message; any other error, or no error at all, reaches onError
        // as null.
        onError((error as? ApiError)?.exception?.errorMessage)
    }

    /** A notice row tapped: no screen shows one notice, so nothing opens. */
    override fun onItemClick(position: Int) {}

    override fun onCreateNoticeClick() {
        DeeplinkNavigator.openDeeplink(this, DeeplinkModel().apply { screen = DeeplinkNavigator.SCREEN_CREATE_NOTIFICATION }, null)
    }

    override fun onAnnouncementResponse(isAccepted: Int, pos: Int) {
        // pos indexes the notices list that was given to the adapter; a position outside that list
        // is ignored.
        notices.getOrNull(pos)?.let { viewModel.answerNotice(it, isAccepted) }
    }
}
