/*
 * Shows a course's content updates as a list with video, file and test counts, and sends taps on
 * list items to PDF, video, test or web screens. onAttach reads the course id from the fragment
 * arguments, and onCreateView builds the binding and view model. initViews then starts the fetch,
 * attaches the observers and builds the list. Fetch results from courseUpdatesResult go to
 * showCourseUpdates, which switches between the empty, error and content layouts and fills the
 * adapter. A success on updateStatusResult fetches again and sends a local broadcast so other
 * screens can reload.
 */
package co.valmera.app.ui.common.videostore.batchdetail.courseupdates

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentCourseUpdatesBinding
import app.di.base2.CourseUpdatesViewModel
import app.mvp.Resource
import app.videocontent.ContentListAdapter
import co.valmera.app.R
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.AppEnums.VideoType
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.toSourceType
import helpers.DateFormatter
import helpers.LiveContentHelper
import analytics.Analytics
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Implements the adapter's card callbacks so list taps arrive here, and needs a host activity that
 * implements FragmentListener.
 */
class CourseUpdatesFragment : BaseFragment(), ContentListAdapter.LiveCardListener {
    private lateinit var binding: FragmentCourseUpdatesBinding
    private var listener: FragmentListener? = null
    private lateinit var viewModel: CourseUpdatesViewModel
    /**
     * Emptied in onDestroyView through clearViews.
     */
    val viewCache = mutableMapOf<Int, View>()
    private var adapter: ContentListAdapter? = null

    /**
     * setupRetry skips fetching while this is null or -1. onAttach overwrites it, and
     * Bundle.getInt gives 0 when the "course_id" key is absent.
     */
    private var courseId: Int? = -1

    /**
     * The last updateStatusResult value already handled. It is compared by identity, so a value
     * delivered again to a new observer is not handled twice.
     */
    private var handledStatusResult: Any? = null


    /**
     * Swipe-to-refresh calls the same setupRetry as the first load, so a pull fetches through the
     * same path.
     */
    override fun initViews(view: View) {
        binding.swipeRefresh.setOnRefreshListener {
            setupRetry()
        }
        setupRetry()
        observeViewModel()
        setupRecyclerView()
    }

    private fun observeViewModel() {
        // Observers use the view lifecycle as owner, so they are removed with the view.
        viewModel.courseUpdatesResult().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    it.data?.let { data ->
                        showCourseUpdates(data)
                    }
                }

                ResourceStatus.ERROR -> {
                    hideLoading()
                    // Only this branch and showCourseUpdates stop the refresh spinner, so a failed
                    // pull does not spin forever.
                    binding.swipeRefresh.isRefreshing = false
                    binding.layoutError.errorView.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        viewModel.updateStatusResult().observe(viewLifecycleOwner) {
            // Same instance as last time means it was already handled, so nothing runs again.
            if (it === handledStatusResult) return@observe
            handledStatusResult = it
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // Only a success with a payload triggers a refresh. A success without data
                    // just hides the loader.
                    it.data?.let {
                        notifyContentRefresh()
                    }
                }

                ResourceStatus.ERROR -> hideLoading()
                else -> {}
            }
        }
    }

    /**
     * Fetches this list again, then broadcasts the action "INTENT_FILTER_REFRESH_CONTENT" locally.
     * Receivers must register for this exact string.
     */
    private fun notifyContentRefresh() {
        setupRetry()
        LocalBroadcastManager.getInstance(requireContext())
            .sendBroadcast(Intent("INTENT_FILTER_REFRESH_CONTENT"))

    }

    private fun setupRecyclerView() {
        // Turns off the list's own nested scrolling so it moves with the outer NestedScrollView,
        // whose scroll position drives paging below.
        ViewCompat.setNestedScrollingEnabled(binding.rvUpdates, false)
        // The adapter is built only when courseId is not null and starts empty. bindMetaData fills
        // it later through a safe call, so a null courseId leaves the list without an adapter.
        adapter = courseId?.let {
            ContentListAdapter(
                itemList = mutableListOf<ContentBaseModel>(),
                listener = this,
                isAnalyticsRequired = true,
                isContent = viewModel.isContentEnabled(),
                courseId = it
            )
        }
        binding.rvUpdates.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvUpdates.adapter = adapter
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            binding.nestedScrollView.findViewById<View>(R.id.rv_content_updates).let { rv ->
                if (rv.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY) == 0) {
                    // Requests more only when no load is running and the view model reports more
                    // data. This stops repeated requests while the user stays at the bottom.
                    if (!viewModel.isLoading() && viewModel.hasMore()) {
                        setupRetry()
                    }
                }
            }
        }
    }

    /**
     * Fetches only for a real id. It also rebinds the retry button on each call so the button
     * retries the same course.
     */
    private fun setupRetry() {
        courseId?.let { id ->
            if (courseId != -1) {
                viewModel.fetchUpdates(id)
                binding.btnRetry.setOnClickListener {
                    viewModel.retryContent(id)
                }
            }
        }
    }

    private fun showCourseUpdates(model: GetCourseUpdatesModel.CourseUpdateBaseModel) {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
        // With no updates, only the empty state shows and the counts and list are not rebound.
        // Otherwise the error and empty views are hidden before binding.
        if (model.contentUpdates.isEmpty()) {
            binding.layoutError.errorView.visibility = View.GONE
            binding.emptyState.visibility = View.VISIBLE
            binding.contentContainer.visibility = View.GONE
        } else {
            binding.layoutError.errorView.visibility = View.GONE
            binding.emptyState.visibility = View.GONE
            binding.contentContainer.visibility = View.VISIBLE
            bindMetaData(model)
        }
    }

    private fun bindMetaData(model: GetCourseUpdatesModel.CourseUpdateBaseModel) {
        // Parses an ISO timestamp with milliseconds and a literal Z as UTC. A null or empty value
        // leaves the earlier text in place.
        model.metaData?.lastModified?.let {
            if (!TextUtils.isEmpty(it))
                binding.lastModifiedText.text = DateFormatter.formatDate(
                    it,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    DateFormatter.utcZone
                )
        }
        // Writes the count above its label, for example 3 gives "3\nVideo(s)". A null metaData or
        // resources passes null, which %d prints as "null".
        binding.videoCountText.text = "%d\nVideo(s)".format(model.metaData?.resources?.videos)
        binding.fileCountText.text = "%d\nFile(s)".format(model.metaData?.resources?.files)
        binding.testCountText.text = "%d\nTest(s)".format(model.metaData?.resources?.tests)

        adapter?.updateItems(model.contentUpdates)
    }

    /**
     * Opens the PDF viewer with the item's url.
     */
    override fun onPdfOpen(contentBaseModel: ContentBaseModel) {
        startActivity(
            Intent(context, PdfViewerActivity::class.java)
                .putExtra("PARAM_DOC_URL", contentBaseModel.url)
        )
    }

    override fun onVideoClick(contentBaseModel: ContentBaseModel) {
        playVideo(contentBaseModel)
    }

    override fun onItemClick(contentBaseModel: ContentBaseModel, isFree: Boolean) {
        onItemSelected(contentBaseModel, isFree)
    }

    override fun onItemSelected(contentBaseModel: ContentBaseModel, isFree: Boolean) {

    }

    override fun onTestClick(contentBaseModel: ContentBaseModel, isFree: Boolean) {
        // Analytics parameters are logged before navigation. Course name and test name are added
        // only when they are not null.
        val params = HashMap<String, Any>()
        params["course_id"] = contentBaseModel.courseId
        contentBaseModel.courseName?.let { params["course_name"] = it }
        contentBaseModel.name?.let { params["test_name"] = it }
        params["screen_name"] = "course_updates"
        Analytics.logEvent("attempt_test_click", params, requireContext())

        // Native tests open the instructions screen with the test id and CMS access token. All
        // other tests open in the web view.
        if (contentBaseModel.isTestNative == AppConstants.YesNo.YES.value) {
            startActivity(
                Intent(context, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", contentBaseModel.testId)
                    .putExtra("PARAM_CMS_ACT", contentBaseModel.cmsAccessToken)
            )
        } else {
            // A live TESTBOOK test goes through LiveContentHelper, which reports back through
            // callbackFunction. Otherwise the solution URL is used before the test URL.
            if (contentBaseModel.typeOfTest == AppConstants.TestType.TESTBOOK.value) {
                if (viewModel.isLiveTest()) {
                    courseId?.let { id ->
                        LiveContentHelper.openTestContent(
                            viewModel.userId(),
                            id,
                            contentBaseModel,
                            this::callbackFunction
                        )
                    }
                } else {
                    openWebView(contentBaseModel.solutionUrl ?: contentBaseModel.testUrl, null)
                }
            } else {
                openWebView(contentBaseModel.testUrl, null)
            }
        }
    }

    /**
     * Handles the live-test helper's result. On success it opens the web view with a null url, so
     * openWebView takes the returned model's solutionUrl, then its testUrl.
     */
    private fun callbackFunction(
        it: Resource<Pair<Boolean, ContentBaseModel>>
    ) {
        when (it.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                it.data?.let { (_, testIdAttempt) ->
                    openWebView(null, testIdAttempt)
                }
            }

            ResourceStatus.ERROR -> hideLoading()
            else -> {
                // do nothing
            }
        }
    }

    override fun onItemInfo(contentBaseModel: ContentBaseModel) {
    }

    override fun onItemDownload(contentBaseModel: ContentBaseModel) {
    }

    override fun onItemProgress(contentBaseModel: ContentBaseModel, position: Int, status: String) {
    }

    override fun onItemShare(context: Context, contentBaseModel: ContentBaseModel) {
    }

    override fun onContentOpen(item: ContentBaseModel) {
        // Needs an attached listener, a non-null courseId and a non-null item name. Any of these
        // being null throws NullPointerException.
        listener!!.openContent(item.id, listener!!.getBatchId(), courseId!!, item.name!!)
    }

    override fun playVideo(contentBaseModel: ContentBaseModel) {
        // Marks the item as coming from a course before any player reads it.
        contentBaseModel.sourceType = AppConstants.SourceType.COURSE.value.toSourceType()
        // YouTube items open PlayVideoActivity with the id taken from the url. Every other type
        // opens OnlineExoPlayerActivity with request code 71.
        if (contentBaseModel.videoType.equals(VideoType.YOUTUBE.type))
            startActivity(
                Intent(context, PlayVideoActivity::class.java)
                    .putExtra("PARAM_SOURCE", "Course")
                    .putExtra("PARAM_SOURCE_ID", courseId.toString())
                    .putExtra("PARAM_IS_HIDE_SUGGESTION", true)
                    .putExtra(
                        "PARAM_VIDEO_ID",
                        DateUtils2.extractYoutubeId(contentBaseModel.url)
                    )
            )
        else {
            if (contentBaseModel.videoType.equals(VideoType.EXO_HOSTED.type)) {
                // A video watched to the end starts again from 0. For example, lastSeek 120000
                // with duration 120000 becomes 0, while lastSeek 60000 is kept.
                if (contentBaseModel.lastSeek != null && contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond)
                    contentBaseModel.lastSeek = 0L
                // The player gets this fragment's course id, or -1 when it is null.
                contentBaseModel.courseId = courseId ?: -1
                startActivityForResult(
                    OnlineExoPlayerActivity.newIntent(
                        requireContext(),
                        contentBaseModel,
                        1
                    ), 71
                )
            } else {
                // Video types other than YouTube and EXO_HOSTED go through the same steps as the
                // hosted branch.
                if (contentBaseModel.lastSeek != null && contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond)
                    contentBaseModel.lastSeek = 0L
                contentBaseModel.courseId = courseId ?: -1
                startActivityForResult(
                    OnlineExoPlayerActivity.newIntent(
                        requireContext(),
                        contentBaseModel,
                        1
                    ), 71
                )
            }
        }
    }

    private fun openWebView(url: String?, model: ContentBaseModel?) {
        // A non-empty url wins, then the model's solutionUrl, then its testUrl. If all of them are
        // missing, the extra is null.
        val webUrl = if (!url.isNullOrEmpty()) url else model?.solutionUrl ?: model?.testUrl
        startActivity(
            Intent(context, CMSWebviewActivity::class.java)
                .putExtra("PARAM_CMS_URL", webUrl)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourseUpdatesBinding.inflate(inflater, container, false)
        val view = binding.root
        // Injection has to run before ViewModelProvider because it supplies viewModelFactory.
        initInjection(view)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[CourseUpdatesViewModel::class.java]
        return view
    }

    private fun initInjection(view: View) {
        createComponent().injectCourseUpdatesFragment(this)
        parentView = view as ViewGroup
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement FragmentListener; otherwise attaching fails at once.
        if (context !is FragmentListener) {
            throw RuntimeException("$context must implement CourseUpdatesFragment.FragmentListener")
        } else {
            listener = context
        }

        arguments?.let { args ->
            args.getInt("course_id").let {
                courseId = it
            }
        }
    }

    interface FragmentListener {
        /**
         * Called from onContentOpen with the item id, the host's batch id, this course id and the
         * item name.
         */
        fun openContent(subjectId: Int, batchId: Long, courseId: Int, folderName: String)

        fun getBatchId(): Long
    }


    private fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    // Factory method for creating a new instance of the fragment
    companion object {
        /**
         * Builds the fragment with its arguments. The "course_id" key must match the one onAttach
         * reads.
         */
        fun newInstance(courseId: Int, courseName: String): CourseUpdatesFragment {
            val fragment = CourseUpdatesFragment()
            val args = Bundle()
            args.putInt("course_id", courseId)
            args.putString("PARAM_COURSE_NAME", courseName)
            fragment.arguments = args
            return fragment
        }
    }
}
