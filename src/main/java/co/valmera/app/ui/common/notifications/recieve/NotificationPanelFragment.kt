/*
 * Shows one tab of a notification centre as a paged list with pull to refresh. The tab's kind
 * (received, sent or scheduled) comes from the fragment arguments. onCreateView inflates the
 * binding, then injects and attaches the presenter. initViews reads the type, sets the empty-state
 * art, starts the first fetch and wires up the adapter, scroll paging and refresh. The presenter
 * answers through onNotificationsLoaded, which clears rows on a refresh, appends new rows, updates
 * the unread header and reports the scheduled count to the host activity. Taps open a detail
 * screen or mark a received item read and follow its deeplink, and an OK result from the detail
 * screen reloads the list.
 */
package co.valmera.app.ui.common.notifications.recieve

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.NotificationPanelBinding
import app.di.AppComponent
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.notifications.NotificationData
import co.valmera.app.data.model.notifications.NotificationResponse
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity
import co.valmera.app.utils.AppConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import helpers.DeeplinkNavigator
import notificationpanel.NotificationPanelAdapter
import notificationpanel.NotificationPanelPresenter
import notificationpanel.NotificationPanelView

/**
 * Lists received, sent or scheduled notifications, chosen by the
 * "PARAM_TYPE_VIEW" argument.
 */
class NotificationPanelFragment : BaseFragment(), NotificationPanelView, NotificationPanelAdapter.Listener {
    /**
     * Host activity, assigned in onAttach; it gets the scheduled count from every non-null
     * response.
     */
    var listener: OnScheduledCountListener? = null
    private lateinit var binding: NotificationPanelBinding
    /**
     * Read from the arguments in initViews and compared against the uppercase names "RECEIVED",
     * "SENT" and "SCHEDULED"; every fetch passes it lowercased.
     */
    var type: String? = null
        private set

    /**
     * Injected in initPresenter from onCreateView, so it must exist before initViews or any
     * callback uses it.
     */
    @Inject
    lateinit var presenter: NotificationPanelPresenter<NotificationPanelView>
    /**
     * Created in initViews; updateEmptyState dereferences it with !!, so that method must not run
     * before initViews.
     */
    private var adapter: NotificationPanelAdapter? = null
    /**
     * Unread total from the last response with at least one row; mark-all-read acts only while it
     * is above zero.
     */
    private var unreadCount: Int = 0
    /**
     * First help video of the notification-centre type; stays null when none matches.
     */
    private var helpVideo: HelpVideoData? = null

    companion object {
    /**
     * initViews reads the type back from PARAM_TYPE_VIEW, and only the three uppercase names get
     * empty-state text and click handling.
     */
    fun newInstance(type: String): NotificationPanelFragment {
        val fragment = NotificationPanelFragment()
        val args = Bundle()
        args.putString("PARAM_TYPE_VIEW", type)
        fragment.arguments = args
        return fragment
    }
    }

    interface OnScheduledCountListener {
        fun onScheduledCountChanged(scheduleCount: Int?)
    }

    /**
     * Passes true, so onNotificationsLoaded clears the adapter and the list is rebuilt with the
     * updated read flags.
     */
    private fun reloadAfterRead() {
        presenter.fetchNotifications(true, type?.lowercase())
    }

    /**
     * Does nothing unless both a help video and an activity are present.
     */
    private fun onHelpVideoClick(view: View) {
        helpVideo?.let { video ->
            activity?.let { activity ->
                DeeplinkNavigator.openHelpVideo(activity, video)
            }
        }
    }

    /**
     * With 3 unread, this marks all read and shows the refresh spinner; with 0 the tap has no
     * effect.
     */
    private fun onEmptyActionClick(view: View) {

        var params: HashMap<String, Any> = HashMap()
        if (unreadCount > 0) {
            params["isValidAction"] = true
            presenter.markAllAsRead()
            binding.swipeRefresh.setRefreshing(true)
        }
    }

    /**
     * The spinner is switched off right after the request starts; showLoading can switch it on
     * again.
     */
    private fun onSwipeRefresh() {
        presenter.fetchNotifications(true, type?.lowercase())
        binding.swipeRefresh.setRefreshing(false)
    }

    /**
     * With emptyCount 1, zero rows shows the empty state and hides the received unread header,
     * while one or more rows does the reverse.
     */
    private fun updateEmptyState(emptyCount: Int) {
        var itemCount: Int = adapter!!.getItemCount()
        if (itemCount < emptyCount) {
            binding.emptyState.visibility = View.VISIBLE
            if (type == "RECEIVED") {
                binding.unreadContainer.visibility = View.GONE
            }
        } else {
            binding.emptyState.visibility = View.GONE
            if (type == "RECEIVED") {
                binding.unreadContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * type and _id are asserted non-null, so a null in either throws before any navigation.
     */
    override fun onNotificationItemClick(notificationData: NotificationData) {
        var notificationInfo: HashMap<String, Any> = HashMap()
        notificationInfo["notificationType"] = type!!
        notificationInfo["notificationTitle"] = notificationData.type.toString()
        notificationInfo["notificationId"] = notificationData._id!!
        when (type) {
            "SCHEDULED" -> {
                // Request code 101 is the value onActivityResult checks before reloading.
                val intent = Intent(activity, NotificationDetailActivity::class.java)
                intent.putExtra("PARAM_TYPE", type)
                intent.putExtra("PARAM_NOTIFICATION_DATA", notificationData)
                startActivityForResult(intent, 101)
            }
            "SENT" -> {
                val intent = Intent(activity, NotificationDetailActivity::class.java)
                intent.putExtra("PARAM_TYPE", type)
                intent.putExtra("PARAM_NOTIFICATION_DATA", notificationData)
                startActivityForResult(intent, 101)
            }
            "RECEIVED" -> {
                // An unread item is marked read, and the refresh fetch is posted to run one second
                // later on the calling thread's looper.
                if (notificationData.isRead() == 0) {
                    presenter.markAsRead(notificationData._id)
                    val handler = Handler()
                    handler.postDelayed({ reloadAfterRead() }, 1000)
                }
                if (!TextUtils.isEmpty(notificationData.deeplink)) {
                    // Gson parses the stored JSON into a DeeplinkModel. A parse failure is
                    // recorded to Crashlytics rather than thrown, and a null model skips
                    // navigation.
                    try {
                        val deeplinkType = object : TypeToken<DeeplinkModel>() {}.type
                        val deeplinkModel = Gson().fromJson<DeeplinkModel>(notificationData.deeplink, deeplinkType)
                        if (deeplinkModel != null) {
                            notificationInfo["isDeeplink"] = true
                            DeeplinkNavigator.openDeeplink(requireContext(), deeplinkModel, presenter.userType())
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }

    /**
     * Sets the spinner only when it is not already refreshing, so repeated calls are harmless.
     */
    override fun showLoading() {
        if (binding.swipeRefresh != null && !binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.setRefreshing(true)
        }
    }
    /**
     * createComponent() must return a component or !! throws. Injection has to come before
     * attachView, because attachView reads the injected presenter.
     */
    private fun initPresenter(view: View) {
        val appComponent: AppComponent = createComponent()!!
        appComponent.injectNotificationPanelFragment(this)
        presenter.attachView(this)
    }

    private fun setupHelpVideo() {
        // With no video list this returns early, leaving the help view's visibility as laid out
        // and attaching no click listener.
        val helpVideos = presenter.getHelpVideos() ?: return
        helpVideos.firstOrNull { it?.type == AppConstants.StoreVideoType.NOTIFICATION_CENTER.value }?.let { helpVideo = it }
        // The help view is visible only when a matching video exists and the presenter's flag is
        // on.
        if (helpVideo != null && presenter.isHelpVideoEnabled()) {
            binding.helpVideoView.root.visibility = View.VISIBLE
            binding.helpVideoView.button.text = helpVideo?.buttonText
        } else {
            binding.helpVideoView.root.visibility = View.GONE
        }
        binding.helpVideoView.root.setOnClickListener { onHelpVideoClick(it) }
    }

    @SuppressLint("SetTextI18n")
    override fun onNotificationsLoaded(isRefresh: Boolean, response: NotificationResponse?) {
        try {
            var notificationList: ArrayList<NotificationData>? = response?.notificationResponseList
            response?.let {
                listener?.onScheduledCountChanged(response.scheduledCount)
            }
            presenter.setLoading(false)

            if (isRefresh) {
                adapter?.clear()
            }

            if (notificationList != null) {
                adapter?.addItems(notificationList)

                if (notificationList.size > 0) {
                    // response is non-null here because the list was read from it. An empty list
                    // leaves the header text from the previous load.
                    unreadCount = response!!.unreadCount
                    if (unreadCount > 0) {
                        if (type == "RECEIVED") {
                            // For 3 unread, the plural form for 3 is chosen and 3 is filled into
                            // it.
                            binding.unreadCountText.text = resources.getQuantityString(R.plurals.x_new_notifications, unreadCount, unreadCount)
                            binding.markAllReadText.text = context?.getText(R.string.mark_all_as_read_string)
                        }
                    } else {
                        if (type == "RECEIVED") {
                            binding.unreadCountText.text = context?.getText(R.string.no_new_notifications_string)
                            binding.markAllReadText.text = context?.getText(R.string.all_read_string)
                        }
                    }
                }

                // Counts all rows in the adapter, including earlier pages, so the received header
                // stays visible while any row exists.
                if ((adapter?.itemCount?:0) > 0) {
                    if (type == "RECEIVED") {
                        binding.unreadContainer.visibility = View.VISIBLE
                    }
                }
            }

            // Every type shows its empty state only when the list holds no rows.
            updateEmptyState(1)
        }catch (e:Exception){

        }
    }

    /**
     * Redraws the whole list and then recomputes the empty state from the new row count.
     */
    override fun notifyDataChanged() {
        if (binding.recyclerView != null && binding.emptyState != null) {
            binding.recyclerView.adapter!!.notifyDataSetChanged()
            // The empty state is shown after a data change only when the list holds no rows.
            updateEmptyState(1)
        }
    }

    override fun initViews(view: View) {
        binding.emptyState.visibility = View.GONE

        // !! throws if the fragment has no arguments; newInstance always sets them.
        type = arguments!!.getString("PARAM_TYPE_VIEW")
        // Any other type keeps the layout's default empty-state art and gets no mark-all-read
        // handler.
        when (type) {
            "SCHEDULED" -> {
                binding.emptyImage.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_paper_plane))
                binding.emptyTitle.text = context?.getText(R.string.notification_empty_title_SCHEDULED)
                binding.emptyText.text = context?.getText(R.string.notification_empty_text_SCHEDULED)
            }
            "SENT" -> {
                binding.emptyImage.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_paper_plane))
                binding.emptyTitle.text = context?.getText(R.string.notification_empty_title_SENT)
                binding.emptyText.text = context?.getText(R.string.notification_empty_text_SENT)
            }
            "RECEIVED" -> {
                binding.emptyImage.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_alarm))
                binding.emptyTitle.text = context?.getText(R.string.notification_empty_title_RECEIVED)
                binding.emptyText.text = context?.getText(R.string.notification_empty_text_RECEIVED)
                binding.unreadCountText.text = context?.getText(R.string.no_new_notifications_string)
                // Only the received tab wires up mark-all-read.
                binding.markAllReadText.setOnClickListener { onEmptyActionClick(it) }
            }
        }

        setupHelpVideo()
        // Every fetch passes the type in lower case (received, sent, scheduled), as the server's
        // notifications endpoint names them.
        presenter.fetchNotifications(false, type!!.lowercase())
        // The adapter starts empty and is filled by onNotificationsLoaded.
        val notificationList: ArrayList<NotificationData> = ArrayList()
        adapter = NotificationPanelAdapter(context!!, notificationList, type, this)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // With 20 rows and the last visible index 19, 19 + 1 equals 20, so the next page
                // is fetched. The isLoading and hasMore checks stop repeated scroll events from
                // sending duplicate or surplus requests.
                val lastItemPositionIndex = layoutManager.findLastVisibleItemPosition()
                if (binding.recyclerView.adapter != null &&
                        lastItemPositionIndex + 1 == binding.recyclerView.adapter!!.itemCount &&
                        !presenter.isLoading() &&
                        presenter.hasMore()) {
                    presenter.fetchNotifications(false, type?.lowercase())
                }
            }
        })

        binding.swipeRefresh.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the detail screen reloads the list; a cancel leaves it unchanged.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.fetchNotifications(true, type?.lowercase())
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement OnScheduledCountListener, otherwise attaching throws a
        // RuntimeException.
        if (context is OnScheduledCountListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned only here; every other method reads it, so none of them may run
        // before onCreateView.
        binding = NotificationPanelBinding.inflate(inflater, container, false)
        initPresenter(binding.root)
        return binding.root
    }

    override fun hideLoading() {
        // Clears the spinner only when it is currently refreshing.
        if (binding.swipeRefresh != null && binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
