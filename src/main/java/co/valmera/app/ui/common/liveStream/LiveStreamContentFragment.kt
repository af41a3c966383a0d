/*
 * Shows a paged, searchable list of live class content for one id and type, and routes each tap to
 * a player, a test, a PDF viewer, a download or a delete. The presenter is injected and attached
 * in onCreateView, and every list load goes through presenter.fetchLiveClasses; its results come
 * back through the LiveStreamView callbacks such as showListing, showLoading and
 * showLiveClassDetails. Search text, socket download events, app event-bus messages,
 * pull-to-refresh, scrolling to the end and returning from some screens all trigger a reload,
 * passing the same searchQuery, typeId and type fields. For tutors, updateListState and
 * checkLiveEligibility use the presenter's live card to decide whether starting a live class is
 * offered. They then open a purchase sheet, a credits prompt, a no-students dialog or a deeplink.
 */
package co.valmera.app.ui.common.liveStream

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.media3.exoplayer.RenderersFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.chatV2.events.DownloadSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.liveClasses.LiveClassInfoDataModel
import co.valmera.app.data.model.liveClasses.LiveClassListingResponse
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.offline.manager.OfflineDownloadManager
import co.valmera.app.ui.common.offline.player.ExoPlayerActivity
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ImageUtils
import co.valmera.app.utils.AppEnums
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.toSourceType

import com.google.android.material.bottomsheet.BottomSheetDialog

import analytics.Analytics
import credits.CreditsExhaustedHelper
import app.binding.LiveStreamContentBinding
import app.dialogs.ConfirmDialog2
import app.data.holder.BatchCodeHolder
import events.RefreshEvent
import extensions.isGreaterThan
import extensions.isNotDownloaded
import extensions.isTrue
import extensions.isValidString
import extensions.toVisibility
import helpers.AppUtils
import helpers.DateFormatter
import helpers.DeeplinkNavigator
import helpers.LiveContentHelper
import listeners.CommonMessageDialogListener
import liveinfo.LiveInfoAdapter
import livestream.LiveStreamPresenter
import livestream.LiveStreamPresenterImpl
import livestream.LiveStreamView
import app.mvp.Resource
import batch.ui.VideoCoursePurchaseSheet
import v4.VideoData
import app.videocontent.ContentListAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class LiveStreamContentFragment : BaseFragment(), ContentListAdapter.LiveCardListener, LiveStreamView {

    /**
     * View binding for the layout; assigned in onCreateView, so no view code may run before that.
     */
    private lateinit var binding: LiveStreamContentBinding
    /**
     * List adapter, created in initViews; updateListState reads its item count with !!, so it must
     * be set first.
     */
    private var adapter: ContentListAdapter? = null

    @Inject
    lateinit var presenter: LiveStreamPresenter<LiveStreamView>

    /**
     * Holds the search debounce and the socket-bus subscriptions; it is created inside setupSearch
     * and disposed in onDestroy.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Receives every query text change; the debounced stream from it drives onSearchQueryChanged.
     */
    private var searchSubject: PublishSubject<String>? = null

    /**
     * Taken from the application in setupPresenter; onDownloadRequested dereferences it with !!,
     * so it must be set before any download request.
     */
    private var offlineManager: OfflineDownloadManager? = null
    /**
     * Shared by the options sheet and the details sheet; each call builds a new dialog and
     * replaces this reference, and the old sheet's buttons dismiss whichever dialog is current.
     */
    private var bottomSheet: BottomSheetDialog? = null

    /**
     * App event-bus subscription, kept apart from disposables and disposed separately in
     * onDestroy.
     */
    private var subscription: Disposable? = null
    /**
     * The host context when it implements AddStudentsListener, otherwise null, in which case
     * confirming the no-students dialog does nothing.
     */
    private var listener: AddStudentsListener? = null
    /**
     * Set before leaving for a live-class, deeplink or credits flow so onResume reloads the first
     * page once and then clears it.
     */
    private var refreshOnResume: Boolean = false
    /**
     * Seeded from the student-count argument and overwritten by each listing response's
     * totalStudents; checkLiveEligibility reads it to decide whether a tutor may go live.
     */
    private var hasStudents: Boolean = false


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast: a host that does not implement the interface leaves listener null instead of
        // throwing.
        listener = context as? AddStudentsListener
    }


    companion object {

        /**
         * Packs the arguments read later in onCreate, initViews and checkLiveEligibility; a null
         * numberOfStudents is stored as 0, so hasStudents then starts false.
         */
        fun newInstance(typeId: Int, type: Int, batchName: String? = null, hasStudentManagementPermission: Boolean = false, numberOfStudents: Int? = 0): LiveStreamContentFragment {
            val params = Bundle()
            val fragment = LiveStreamContentFragment()
            params.putInt("PARAM_ID", typeId)
            params.putInt("PARAM_TYPE", type)
            params.putString("PARAM_BATCH_NAME", batchName)
            params.putBoolean("PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION", hasStudentManagementPermission)
            params.putInt("PARAM_NO_OF_STUDENTS", numberOfStudents ?: 0)
            fragment.arguments = params
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt on the arguments yields 0 for a missing key, so hasStudents starts false unless
        // newInstance was given a positive count.
        hasStudents = arguments?.getInt("PARAM_NO_OF_STUDENTS").isGreaterThan(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = LiveStreamContentBinding.inflate(
            inflater,
            container,
            false
        )
        // Injection and attachView happen here, before any presenter call made elsewhere in this
        // class.
        setupPresenter(binding.root)
        return binding.root
    }

    private fun setupPresenter(it: View) {
        // Field injection must run before attachView, because presenter is a lateinit that throws
        // if read unset.
        createComponent()?.injectLiveStreamContentFragment(this)
        presenter.attachView(this)
        setParentView(it as ViewGroup)
        // Assumes the host application is ValmeraApplication; the cast throws otherwise.
        offlineManager = (activity?.application as ValmeraApplication).getOfflineDownloadManager()
    }


    /**
     * Current search text, sent with every fetch so refreshes and paging keep the filter; empty
     * means unfiltered.
     */
    private var searchQuery: String = ""
    /**
     * -1 marks "not yet read from arguments"; refreshIfReady skips fetching while either value is
     * still -1.
     */
    private var typeId: Int = -1
    private var type: Int = -1

    override fun initViews(view: View?) {
        // Arguments are read here, not in onCreate, so any fetch issued before initViews runs
        // would carry -1 values.
        typeId = arguments?.getInt("PARAM_ID", -1) ?: -1
        type = arguments?.getInt("PARAM_TYPE", -1) ?: -1
        // The adapter starts empty and is filled only through showListing; the tutor flag comes
        // from the presenter, so injection must already have run.
        adapter = ContentListAdapter(ArrayList<ContentBaseModel>(), this, true, presenter.isTutor(), -1)
        // setupSearch must run before the socket subscription below, because it creates
        // disposables; if the order were reversed, disposables?.add would do nothing and that
        // subscription would never be disposed.
        setupSearch()

        binding.rvLiveClasses.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLiveClasses.adapter = adapter
        adapter?.setOfflineManager(offlineManager)
        binding.rvLiveClasses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With 20 rows the last index is 19, so 19 + 1 == 20 triggers the next page with
                // refresh false. The isLoading and hasMoreItems checks stop repeated scroll events
                // from requesting the same page twice.
                val lastVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // load the next page once the last item is visible
                if (lastVisibleItemPosition + 1 == binding.rvLiveClasses.adapter?.itemCount
                    && !presenter.isLoading() && presenter.hasMoreItems()
                ) {
                    // false appends the next page rather than clearing the list; showListing
                    // clears only when the refresh flag is true.
                    presenter.fetchLiveClasses(false, searchQuery, typeId, type)
                }
            }
        })
        // Draws the empty or list state before any data arrives, treating live as not allowed
        // until a response sets canGoLive.
        updateListState(false)

        binding.startLive.setOnClickListener {
            // Credits message from the presenter is passed along; the eligibility check decides
            // between dialogs, error, purchase sheet and deeplink.
            checkLiveEligibility(presenter.getCreditsExhaustedMessage())
        }
        binding.btnRetry.setOnClickListener {
            checkLiveEligibility(presenter.getCreditsExhaustedMessage())
        }
        binding.srLiveStreams.setOnRefreshListener {
            // The spinner is stopped at once; showLoading turns it back on while the presenter
            // loads.
            presenter.fetchLiveClasses(true, searchQuery, typeId, type)
            binding.srLiveStreams.isRefreshing = false
        }
        binding.llSearch.setOnClickListener {
            // Tapping the search row expands the SearchView only when it is collapsed, and hides
            // the overlay cover so the field can be used.
            if (binding.searchView.isIconified) {
                binding.opCover.visibility = View.GONE
                binding.searchView.isIconified = false
            }
        }
        binding.ivSearch.setOnClickListener {
            if (binding.searchView.isIconified) {
                binding.opCover.visibility = View.GONE
                binding.searchView.isIconified = false
            }
        }

        // Listens to the socket bus for download progress so row download states are redrawn on
        // the main thread.
        disposables?.add(
            (getHostApplication() as ValmeraApplication).getSocketEventRxBus().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    when (event) {
                        is DownloadSocketEvent -> {
                            // Only events carrying an id cause a full redraw; events with a null
                            // id are ignored.
                            if (event.id != null) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        is DownloadUpdateSocketEvent -> {
                            // A deleted download reloads the first page through
                            // onPermissionsRevoked; exceptions are logged so the bus subscription
                            // keeps running.
                            if (event.isDeleted) {
                                try {
                                    onPermissionsRevoked()
                                } catch (e: Exception) {
                                    AppUtils.logException(e)
                                }
                            } else {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }, {
                    it.printStackTrace()
                })
        )
        subscribeToEvents()
    }

    private fun setupSearch() {
        // The support SearchView's internal plate is found by the appcompat id so its background
        // can be set white.
        val searchPlate = binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
        searchPlate.setBackgroundColor(resources.getColor(R.color.white))

        binding.ivSearch.setOnClickListener {
            if (binding.searchView.isIconified) {
                binding.opCover.visibility = View.GONE
                binding.searchView.isIconified = false
            }
        }

        // A fresh subject and CompositeDisposable are created on each call, replacing the
        // references held in the fields.
        searchSubject = PublishSubject.create()
        val compositeDisposable = CompositeDisposable()
        disposables = compositeDisposable
        // Debounce: typing "a", "ab", "abc" within 750 ms emits only "abc", so one fetch is sent
        // instead of three.
        val disposable = searchSubject!!.debounce(750, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // onSearchQueryChanged stores the text and reloads from the first page.
                onSearchQueryChanged(it)
            }, {
                it.printStackTrace()
            })
        compositeDisposable.add(disposable)

        // Returning false lets SearchView run its default close behaviour after the cover is shown
        // again.
        binding.searchView.setOnCloseListener {
            binding.opCover.visibility = View.VISIBLE
            false
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // false leaves submit to SearchView's default handling; searching is driven only
                // by text changes.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every change is forwarded, including an empty string, so clearing the field
                // reloads the unfiltered list after the debounce.
                searchSubject?.onNext(newText)
                return true
            }
        })

        binding.searchView.setOnSearchClickListener {
            binding.opCover.visibility = View.GONE
        }

        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (!hasFocus && binding.searchView.query.toString().isEmpty()) {
                // Collapses the field only when it loses focus while empty, so an active filter
                // stays visible.
                binding.searchView.onActionViewCollapsed()
                binding.opCover.visibility = View.VISIBLE
            }
        }
    }

    private fun subscribeToEvents() {
        // The event bus is read from the application context, which must be ValmeraApplication for
        // the cast to succeed.
        subscription = (requireActivity().applicationContext as ValmeraApplication).eventBus().toObservable()
            .subscribe {
                when (it) {
                    is BatchCodeHolder -> {
                        // A batch-code message reloads the first page directly, without the
                        // readiness check used for RefreshEvent.
                        presenter.fetchLiveClasses(true, searchQuery, typeId, type)
                    }
                    is RefreshEvent -> {
                        // RefreshEvent can arrive at any time, so it goes through refreshIfReady's
                        // guard on injection and arguments.
                        refreshIfReady()
                    }
                }
            }
    }

    /**
     * Called with the debounced text; true makes the presenter start again from the first page
     * with the new filter.
     */
    private fun onSearchQueryChanged(query: String) {
        searchQuery = query
        presenter.fetchLiveClasses(true, searchQuery, typeId, type)
    }

    override fun showLiveClassDetails(liveClassInfoDataModel: LiveClassInfoDataModel, fromNotification: Boolean) {
        // The fromNotification flag is not used; every caller gets the same bottom sheet.
        showLiveDetailsSheet(liveClassInfoDataModel)
    }

    override fun onRecordingsSelected(contentBaseModel: ContentBaseModel) {
        //not using
    }

    override fun onQuizSelected(contentBaseModel: ContentBaseModel) {
        //not using
    }

    override fun onDownloadRequested(content: ContentBaseModel, shouldCancel: Boolean) {
        // A renderers factory is built for each request and handed to startDownload; the two
        // application setters record secured-download and download-type values before the download
        // begins.
        val exoDBprovider: RenderersFactory = (activity?.application as ValmeraApplication).buildRenderersFactory(true)
        (getHostApplication() as ValmeraApplication).setSecuredDownloads(content.securedDownloads ?: -1)
        (getHostApplication() as ValmeraApplication).setDownloadType(2)
        val id = content.id
        // Compares the offline store's own state for the URL with the presenter's saved status, so
        // the branches below can reconcile the two.
        val fileDownloaded = offlineManager?.isDownloaded(
            Uri.parse(content.url)
        )!!
        val response = presenter.getDownloadStatus(id.toString())
        if (shouldCancel) {
            // Cancelling asks for confirmation first; only onRightOptionClicked removes the saved
            // record and calls startDownload with shouldCancel true.
            val dialog = CommonMessageDialog.newInstance(
                getString(R.string.no), getString(
                    R.string.yes
                ), getString(R.string.are_you_sure_wanna_cancel_offline_download), null
            )
            dialog.setListener(
                object : CommonMessageDialogListener {
                    override fun onRightOptionClicked() {
                        presenter.removeDownload(id.toString())
                        offlineManager?.startDownload(childFragmentManager, content.name, Uri.parse(content.url), ".m3u8", exoDBprovider, shouldCancel, content.host, id.toString(), content.courseId, content.type)
                        dialog.dismiss()
                    }

                    override fun onLeftOptionClicked() {
                        dialog.dismiss()
                    }

                }
            )
            dialog.show(childFragmentManager, "DD")
        } else {
            // Branches are tried in order and the first match wins, so a response of 0 reaches the
            // last branch only when neither isNotDownloaded branch matched it.
            when {
                // Neither side shows a download: any stale record is removed, a new one is saved
                // and the download starts.
                !fileDownloaded && response.isNotDownloaded() -> {
                    presenter.removeDownload(id.toString())
                    presenter.saveDownload(content, typeId)
                    offlineManager?.startDownload(childFragmentManager, content.name, Uri.parse(content.url), ".m3u8", exoDBprovider, false, content.host, id.toString(), content.courseId, content.type)
                }
                // The file exists but the record disagrees: the record is saved with status 3 and
                // nothing is downloaded again.
                fileDownloaded && response.isNotDownloaded() -> {
                    content.status = 3
                    presenter.saveDownload(content, typeId)
                }
                // A record with status 3 but no file on disk is recreated and the download starts
                // again.
                !fileDownloaded && response == 3 -> {
                    presenter.removeDownload(id.toString())
                    presenter.saveDownload(content, typeId)
                    offlineManager?.startDownload(childFragmentManager, content.name, Uri.parse(content.url), ".m3u8", exoDBprovider, false, content.host, id.toString(), content.courseId, content.type)
                }
                response == 0 -> {
                    presenter.saveDownload(content, typeId)
                    offlineManager?.startDownload(childFragmentManager, content.name, Uri.parse(content.url), ".m3u8", exoDBprovider, false, content.host, id.toString(), content.courseId, content.type)
                }
            }
        }
    }

    override fun onContentClicked(contentBaseModel: ContentBaseModel) {
        // Every tap on a row's content goes through playContent, which picks the player from
        // videoType.
        playContent(contentBaseModel)
    }

    /**
     * Empty implementation; status changes reported by the adapter are ignored here.
     */
    override fun onItemStatusChanged(content: ContentBaseModel, status: Int, error: String?) {
    }

    override fun onItemShared(context: Context, contentBaseModel: ContentBaseModel) {
        //not using
    }

    override fun onItemSelected(contentBaseModel: ContentBaseModel) {
    }

    override fun onOptionsClicked(contentBaseModel: ContentBaseModel) {
        showOptionsSheet(contentBaseModel)
    }

    override fun openPdfViewer(contentBaseModel: ContentBaseModel) {
        // The viewer gets url, name and description as extras; no request code is used, so its
        // result is not handled.
        startActivity(
            Intent(context, PdfViewerActivity::class.java)
                .putExtra("PARAM_DOC_URL", contentBaseModel.url)
                .putExtra("PARAM_DOC_NAME", contentBaseModel.name)
                .putExtra("PARAM_DOC_DESCRIPTION", contentBaseModel.description)
        )
    }

    override fun showListing(response: LiveClassListingResponse, isRefreshRequired: Boolean) {
        // Listing responses refresh hasStudents, so checkLiveEligibility uses the latest count
        // instead of the argument from newInstance.
        hasStudents = response.totalStudents.isGreaterThan(0)
        // Marks loading finished so the scroll listener may ask for the next page.
        presenter.setLoading(false)
        if (isRefreshRequired) {
            // On a refresh the old rows are cleared before the new page is added; otherwise the
            // page is appended.
            adapter?.clear()
        }
        // A null totalCount is treated as -1, so the count label is hidden for both missing and
        // zero totals.
        if ((response.totalCount ?: -1) > 0) {
            binding.tvTotalStreams.text = String.format(getString(R.string.total_count), response.totalCount)
            binding.tvTotalStreams.visibility = View.VISIBLE
        } else {
            binding.tvTotalStreams.visibility = View.GONE
        }
        response.list?.let {
            adapter?.setContentList(it)
        }
        // The start-live button and retry depend on canGoLive matching the YES value.
        updateListState(response.canGoLive == AppConstants.YesNo.YES.value)
    }

    override fun onTestItemClicked(contentBaseModel: ContentBaseModel, fromOption: Boolean) {
        // Testbook tests, or any test opened from the options, go through an access check for
        // students; other roles open them directly.
        if (contentBaseModel.typeOfTest == AppConstants.TestType.TESTBOOK.value || fromOption) {
            if (presenter.isStudent()) {
                LiveContentHelper.verifyTestAccess(
                    presenter.getDataManager(),
                    contentBaseModel.courseId,
                    contentBaseModel,
                    ::callbackFunction
                )
            } else {
                openTest(contentBaseModel)
            }
        } else {
            // Other tests are chosen by attempts: totalAttempts of -1 opens the test if no marks
            // exist, otherwise stats. With totalAttempts 3 and 2 remaining, a student sees stats
            // and a tutor opens the test; with 3 remaining, anyone opens it.
            when {
                contentBaseModel.totalAttempts == -1 -> {
                    when (contentBaseModel.scoredMarks) {
                        null -> openTest(contentBaseModel)
                        else -> openTestStats(contentBaseModel)
                    }
                }
                contentBaseModel.numberOfAttemptsRemaining < contentBaseModel.totalAttempts -> {
                    if (presenter.isTutor()) {
                        openTest(contentBaseModel)
                    } else {
                        openTestStats(contentBaseModel)
                    }
                }
                else -> openTest(contentBaseModel)
            }
        }
    }

    /**
     * Called by LiveContentHelper.verifyTestAccess with the access result; on success only the
     * content in the pair is used and the Boolean is not read.
     */
    private fun callbackFunction(resource: Resource<Pair<Boolean, ContentBaseModel>>) {
        when(resource.status) {
            ResourceStatus.LOADING -> {
                showLoading()
            }
            // SUCCESS opens the returned content and does not call hideLoading.
            ResourceStatus.SUCCESS -> {
                resource.data?.let {
                    it.second?.let {
                        openTest(it)
                    }
                }
            }

            ResourceStatus.ERROR -> {
                hideLoading()
            }
        }
    }

    private fun openTest(contentBaseModel: ContentBaseModel) {
        // Analytics parameters: course_id is always present, while course_name and test_name are
        // added only when not null.
        val params = HashMap<String, Any>()
        params["course_id"] = contentBaseModel.courseId
        contentBaseModel.courseName?.let {
            params["course_name"] = it
        }
        contentBaseModel.name?.let {
            params["test_name"] = it
        }
        params["screen_name"] = "course_live_stream"

        Analytics.logEvent("attempt_test_click", params, requireContext())

        // Native tests open the instructions screen with request code 69; others load in a web
        // view with code 70.
        if (contentBaseModel.isTestNative == AppConstants.YesNo.YES.value) {
            startActivityForResult(
                Intent(context, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", contentBaseModel.testId)
                    .putExtra("PARAM_CMS_ACT", contentBaseModel.cmsAccessToken),
                69
            )
        } else {
            startActivityForResult(
                Intent(context, CMSWebviewActivity::class.java)

                    .putExtra(
                        "PARAM_CMS_URL",

                        if (contentBaseModel.typeOfTest == AppConstants.TestType.TESTBOOK.value && contentBaseModel.numberOfAttemptsRemaining == AppConstants.YesNo.NO.value && contentBaseModel.solutionUrl.isValidString()) {
                            // The solution page is shown instead of the test only for a Testbook
                            // test whose remaining attempts equal the NO value and whose
                            // solutionUrl is a valid string.
                            contentBaseModel.solutionUrl
                        } else {
                            contentBaseModel.testUrl
                        }
                    ),
                70
            )
        }
    }

    private fun openTestStats(contentBaseModel: ContentBaseModel) {
        // Passes this fragment's typeId as the course id rather than the content's own courseId.
        startActivity(Intent(context, StoreTestStatsActivity::class.java)
            .putExtra("PARAM_COURSE_ID", typeId)
            .putExtra("PARAM_BATCH_TEST_ID", contentBaseModel.testId)
            .putExtra("PARAM_CONTENT_ID", contentBaseModel.id)
            .putExtra("PARAM_TEST_NAME", contentBaseModel.name)
            .putExtra("PARAM_NO_OF_ATTEMPTS", contentBaseModel.numberOfAttemptsRemaining)
            .putExtra("IS_SUBJECTIVE_TEST", contentBaseModel.typeOfTest.isTrue())
            .putExtra("PARAM_EMBLEM", contentBaseModel.emblem as? Parcelable))
    }

    /**
     * Reloads the first page and stops the spinner at once; showLoading turns it back on while the
     * request runs.
     */
    override fun refreshList() {
        presenter.fetchLiveClasses(true, searchQuery, typeId, type)
        binding.srLiveStreams.isRefreshing = false
    }

    override fun showDeleteConfirmation(contentBaseModel: ContentBaseModel, fromOption: Boolean) {
        // Confirmation dialog: only the right option calls deleteLiveClass, with the id, service
        // flags and session id the presenter needs.
        val dialog = CommonMessageDialog.newInstance(
            getString(R.string.no), getString(
                R.string.yes
            ), getString(R.string.delete_live_video), null
        )
        dialog.setListener(
            object : CommonMessageDialogListener {
                override fun onRightOptionClicked() {
                    presenter.deleteLiveClass(
                        contentBaseModel.id,
                        contentBaseModel.isAgora,
                        contentBaseModel.isNewService,
                        contentBaseModel.liveSessionId
                    )
                    dialog.dismiss()
                }

                override fun onLeftOptionClicked() {
                    dialog.dismiss()
                }

            }
        )
        dialog.show(childFragmentManager, "DD")
    }

    private fun playContent(content: ContentBaseModel) {
        if (content.videoMaxCount != null) {
            content.videoMaxCount?.toInt()
        }
        if (content.videoMaxDuration != null) {
            content.videoMaxDuration?.toLong()
        }

        // Content with an empty url is ignored; so is any videoType not matched below.
        if (!TextUtils.isEmpty(content.url)) {
            // The source type is derived from this fragment's type before any player is launched.
            content.sourceType = type.toSourceType()
            when {
                // YouTube content is played by id, which is extracted from the url by
                // DateUtils2.extractYoutubeId.
                content.videoType.equals(AppEnums.VideoType.YOUTUBE.type) -> {
                    //open youtube link
                    startActivity(
                        Intent(context, PlayVideoActivity::class.java)
                            .putExtra("PARAM_SOURCE", "Course")
                            .putExtra("PARAM_SOURCE_ID", typeId.toString())
                            .putExtra("PARAM_IS_HIDE_SUGGESTION",true)
                            .putExtra("PARAM_VIDEO_ID", (DateUtils2.extractYoutubeId(content.url)))
                    )
                }
                content.videoType.equals(
                    AppEnums.VideoType.AGORA.type
                ) -> {
                    // Unused VideoData slots are filled with empty strings, -1 or 0, and download
                    // status and progress are set to -1 so the player treats the video as online.
                    val data = VideoData(
                        content.id.toString(),
                        content.name,
                        "",
                        -1,
                        "",
                        content.url,
                        typeId,
                        content.vidKey,
                        -1,
                        content.courseName,
                        content.expiryDate,
                        0,
                        0,
                        content.originalCourseId
                    )
                    data.setDownloadStatus(-1)
                    data.setDownloadProgress(-1)
                    startActivity(
                        ExoPlayerActivity.createIntent(
                            requireContext(),
                            data,
                            1,
                            presenter.getOrgDetails()?.isWatermarkImg
                        )
                    )
                }
                content.videoType.equals(AppEnums.VideoType.JW_PLAYER.type) -> {
                    // A position equal to the duration means the video was watched to the end, so
                    // playback restarts from 0.
                    if (content.lastSeek == content.durationInMiliSecond) {
                        content.lastSeek = 0L
                    }
                    // courseId is overwritten with typeId before the content is passed to the
                    // player, which is started with request code 71.
                    content.courseId = typeId
                    startActivityForResult(
                        OnlineExoPlayerActivity.newIntent(requireContext(), content, 1),
                        71
                    )
                }
                content.videoType.equals(AppEnums.VideoType.EXO_HOSTED.type) -> {
                    // playing video using exoplayer
                    if (content.lastSeek == content.durationInMiliSecond) {
                        // Same restart rule as the JW Player branch: a finished video starts again
                        // from 0.
                        content.lastSeek = 0L
                    }
                    content.courseId = typeId
                    startActivityForResult(
                        OnlineExoPlayerActivity.newIntent(requireContext(), content, 1),
                        71
                    )
                }
            }
        }
    }

    /**
     * Chooses between the list and the placeholder from the adapter's item count, so it must run
     * after the adapter is filled; for tutors it also asks the presenter for the live card on
     * every call.
     */
    private fun updateListState(isLiveClassActive: Boolean) {
        if (presenter.isTutor()) {
            presenter.fetchLiveCard()
            if (adapter?.itemCount!! > 0) {
                binding.llPlaceholder.visibility = View.GONE
                binding.layoutLiveClasses.visibility = View.VISIBLE
                // With rows present, the floating start button is shown only when live is allowed.
                if (isLiveClassActive) {
                    binding.startLive.show()
                } else {
                    binding.startLive.hide()
                }
            } else {
                binding.layoutLiveClasses.visibility = View.GONE
                binding.llPlaceholder.visibility = View.VISIBLE
                binding.startLive.hide()
                // With no rows, a tutor allowed to go live gets the retry button instead, which
                // runs the same eligibility check.
                if (isLiveClassActive) {
                    binding.btnRetry.visibility = View.VISIBLE
                    binding.btnRetry.setOnClickListener {
                        checkLiveEligibility(presenter.getCreditsExhaustedMessage())
                    }
                } else {
                    binding.btnRetry.visibility = View.GONE
                }
            }
        } else {
            // Non-tutors never get the start or retry buttons or the credits text, and see the
            // placeholder text meant for learners.
            binding.startLive.hide()
            binding.textInfo.visibility = View.GONE
            binding.tvDescription.text = getString(R.string.your_tutor_hasnt_done_any_live_streaming)
            binding.btnRetry.visibility = View.GONE
            if (adapter?.itemCount!! > 0) {
                binding.llPlaceholder.visibility = View.GONE
                binding.layoutLiveClasses.visibility = View.VISIBLE
            } else {
                binding.layoutLiveClasses.visibility = View.GONE
                binding.llPlaceholder.visibility = View.VISIBLE
            }
        }

        // The empty-state title reads "not found" while a search is active, and "none yet"
        // otherwise.
        binding.tvTitle.text = getString(if (!TextUtils.isEmpty(searchQuery))
            R.string.no_live_recording_found else R.string.you_dont_have_any_live_recordings_yet)
    }

    private fun showOptionsSheet(contentBaseModel: ContentBaseModel) {
        // If the fragment is detached, no sheet is shown.
        val fragmentActivity = activity ?: return
        bottomSheet = BottomSheetDialog(fragmentActivity)
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        view.findViewById<TextView>(R.id.tv_option_1).apply {
            visibility = View.VISIBLE
            text = getString(R.string.view_details)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_secondary_new, 0, 0, 0)

            setOnClickListener {
                bottomSheet?.dismiss()
                // The sheet is dismissed first; the presenter's fetch with true may then lead to
                // showLiveClassDetails opening a new sheet.
                presenter.fetchLiveClassInfo(true, contentBaseModel.id, contentBaseModel.isAgora)
            }
        }
        view.findViewById<TextView>(R.id.tv_option_2).apply {
            visibility = View.VISIBLE
            text = getText(R.string.delete_live_class)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new2, 0, 0, 0)

            setOnClickListener {
                bottomSheet?.dismiss()
                // Deleting always asks for confirmation through showDeleteConfirmation.
                showDeleteConfirmation(contentBaseModel, true)
            }
        }

        view.findViewById<TextView>(R.id.tv_cancel).apply {
            setOnClickListener {
                bottomSheet?.dismiss()
            }
        }
        bottomSheet?.setContentView(view)
        bottomSheet?.show()
    }

    override fun onPermissionsRevoked() {
        // Called from the socket handler and possibly before injection; the guard avoids reading
        // an unset lateinit. The touch lock is applied either way.
        if (::presenter.isInitialized) {
            presenter.fetchLiveClasses(true, searchQuery, typeId, type)
        }
        setTouchLocked(true)
    }

    override fun showLoading() {
        // The spinner is set only when its state actually changes.
        if (binding.srLiveStreams != null) {
            if (!binding.srLiveStreams.isRefreshing) {
                binding.srLiveStreams.isRefreshing = true
            }
        }
    }

    override fun hideLoading() {
        if (binding.srLiveStreams != null) {
            if (binding.srLiveStreams.isRefreshing) {
                binding.srLiveStreams.isRefreshing = false
            }
        }
    }

    /**
     * The model may be null; every field is read with safe calls, so a null model gives a sheet
     * with empty text.
     */
    private fun showLiveDetailsSheet(model: LiveClassInfoDataModel?) {
        val fragmentActivity = activity ?: return
        bottomSheet = BottomSheetDialog(fragmentActivity)
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_live_details, null)

        val tvLiveClassName = view.findViewById<TextView>(R.id.tv_live_class_name)
        val tvTrialLabel = view.findViewById<TextView>(R.id.tv_trial_label)
        val tvDate = view.findViewById<TextView>(R.id.tv_live_date)
        val tvTime = view.findViewById<TextView>(R.id.tv_live_time)
        val tvStudentInfo = view.findViewById<TextView>(R.id.tv_student_info_text)

        // The trial label is shown only when the emblem exists and has valid text; its text color
        // falls back to white.
        tvTrialLabel.visibility = (model?.emblem != null && model.emblem.text.isValidString()).toVisibility()
        if (tvTrialLabel.visibility == View.VISIBLE) {
            tvTrialLabel.text = model?.emblem?.text
            ImageUtils.setTextColor(
                tvTrialLabel,
                model?.emblem?.color,
                "#FFFFFF"
            )
            if (model?.emblem?.bgColor.isValidString()) {
                // bgColor must be a string that Color.parseColor accepts, or parseColor throws
                // IllegalArgumentException.
                ImageUtils.tintDrawable(tvTrialLabel.background, Color.parseColor(model?.emblem?.bgColor))
            }
        }
        tvLiveClassName.text = model?.classTitle
        tvStudentInfo.text = model?.studentsEnrolledMessage
        tvStudentInfo.visibility = model?.studentsEnrolledMessage.isValidString().toVisibility()

        model?.date?.let {
            // The date is read as epoch milliseconds, which is what Date(Long) expects; date and
            // time are formatted separately from it.
            val date = it.toLong()
            tvDate.text = DateFormatter.format(Date(date), DateFormatter.DATE_FORMAT)
            tvTime.text = DateFormatter.format(Date(date), DateFormatter.TIME_FORMAT)
        }

        val rvLiveInfo = view.findViewById<RecyclerView>(R.id.rv_live_info)
        // Info items are laid out in two columns; if liveInfo is null, no adapter is set.
        rvLiveInfo.layoutManager = GridLayoutManager(requireContext(), 2)
        model?.liveInfo?.let {
            rvLiveInfo.adapter = LiveInfoAdapter(it)
        }
        view.findViewById<ImageView>(R.id.iv_close_live_sheet).setOnClickListener {
            bottomSheet?.dismiss()
        }
        bottomSheet?.setContentView(view)
        bottomSheet?.show()
    }

    override fun showCreditsMessage(creditsExhaustedMessage: CreditsExhaustedMessage) {
        // The helper writes the message into textInfo, which updateListState hides for non-tutors.
        CreditsExhaustedHelper.showCreditsMessage(binding.textInfo, creditsExhaustedMessage, requireContext())
    }

    private fun checkLiveEligibility(creditsExhaustedMessage: CreditsExhaustedMessage?) {
        // Parents get no action. Students and guests skip everything below, so only other roles
        // reach the live-class logic.
        if (presenter.isParent()) return

        if (!presenter.isStudent() && !presenter.isGuest()) {
            // Set before any dialog or navigation, so the list reloads when this screen resumes
            // even if the user backs out.
            refreshOnResume = true
            val noStudentDialog = getNoStudentsDialog()
            // The live card is reached through the concrete presenter class; the cast throws if
            // another implementation is injected.
            val presenterImpl = presenter as LiveStreamPresenterImpl<LiveStreamView>
            if (!presenter.isStudent() && !hasStudents) {
                // Without students, users with management permission are offered to add some;
                // others see an access error.
                if (arguments?.getBoolean("PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION") == true) {
                    if (!noStudentDialog.isShowing) noStudentDialog.show()
                } else {
                    showError(R.string.live_class_access_error)
                }
            } else {
                // Nothing happens when the live card or its cta is missing. An eligible card acts
                // only if its cta carries a deeplink; an ineligible card opens the purchase sheet.
                val cta = presenterImpl.getLiveCard()?.cta
                if (cta != null) {
                    if (presenterImpl.getLiveCard()?.isLiveClassEligible.isTrue()) {
                        if (cta.deeplink != null) {
                            handleCta(cta, presenterImpl.getLiveCard()?.creditsExhaustedMessage)
                        }
                    } else {
                        presenterImpl.getLiveCard()?.let {
                            VideoCoursePurchaseSheet.showBuyCourseSheet(it, requireContext(), layoutInflater)
                        }
                    }
                }
            }
        }
    }

    private fun handleCta(cta: CTAModel, creditsExhaustedMessage: CreditsExhaustedMessage?) {
        // A cta with a credits prompt is confirmed in a dialog first; otherwise its deeplink opens
        // directly.
        if (cta.creditsExhaustedPrompt != null) {
            showCreditsExhaustedDialog(cta, creditsExhaustedMessage)
        } else {
            cta.deeplink?.let {
                openDeeplink(it)
            }
        }
    }

    private fun openDeeplink(deeplinkModel: DeeplinkModel) {
        // Leaving through a deeplink sets refreshOnResume so the list is reloaded on return.
        refreshOnResume = true
        DeeplinkNavigator.navigate(requireContext(), deeplinkModel)
    }

    private fun getNoStudentsDialog(): ConfirmDialog2 {
        // The positive button calls the host's onAddStudentsRequested; cancel does nothing.
        return ConfirmDialog2(requireContext(), 4, R.drawable.ic_delete_dialog, getString(R.string.no_students_added), getString(R.string.there_are_no_students_in_batch), getString(R.string.add_students), object : ConfirmDialog2.ConfirmDialogListener {
            override fun onConfirm(dialogType: Int) {
                listener?.onAddStudentsRequested()
            }

            override fun onCancel(dialogType: Int) {

            }
        }, true, getString(R.string.cancel_caps), true)
    }

    private fun showCreditsExhaustedDialog(cta: CTAModel, creditsExhaustedMessage: CreditsExhaustedMessage?) {
        // A prompt without a title shows no dialog at all; missing message or button text is shown
        // as empty.
        val creditsExhaustedPrompt = cta.creditsExhaustedPrompt ?: return
        creditsExhaustedPrompt.title?.let { title ->
            ConfirmDialog2(
                    requireContext(),
                    0,
                    R.drawable.ic_live_session_warning,
                    title,
                    creditsExhaustedPrompt.message ?: "",
                    creditsExhaustedPrompt.buttonText ?: "",
                    object : ConfirmDialog2.ConfirmDialogListener {
                        override fun onConfirm(dialogType: Int) {
                            refreshOnResume = true
                            // The credits message travels as an extra on the deeplink intent; if
                            // no intent can be built, nothing starts but refreshOnResume stays
                            // set.
                            cta.deeplink?.let { deeplink -> DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplink)?.putExtra("PARAM_CREDIT_EXHAUST_MESSAGE", creditsExhaustedMessage)?.let { intent -> startActivity(intent) } }
                        }

                        override fun onCancel(dialogType: Int) {

                        }
                    },
                    false,
                    "",
                    true
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads once after returning from a flow that set the flag, then clears it so later
        // resumes do not refetch.
        if (refreshOnResume) {
            presenter.fetchLiveClasses(true, searchQuery, typeId, type)
            refreshOnResume = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the search debounce and socket subscriptions, then the event-bus subscription,
        // so their callbacks stop touching this fragment.
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
        if (subscription?.isDisposed == false) {
            subscription?.dispose()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Of the request codes, only 565 is acted on: a RESULT_OK reloads the first page.
            565 -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.fetchLiveClasses(true, searchQuery, typeId, type)
                    binding.srLiveStreams.isRefreshing = false
                }
            }
        }
    }

    private fun refreshIfReady() {
        // Skips the fetch until the presenter is injected and both arguments are read; otherwise
        // the request would carry -1 ids.
        if (!::presenter.isInitialized || typeId == -1 || type == -1)
            return

        presenter.fetchLiveClasses(true, searchQuery, typeId, type)
    }

    /**
     * Implemented by the host context to handle the no-students dialog's confirm button; found in
     * onAttach.
     */
    interface AddStudentsListener {
        fun onAddStudentsRequested()
    }
}
