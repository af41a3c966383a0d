/*
 * Shows the items of one course folder as a paged, searchable list, or a single item in detail
 * mode, and sends each tap to a video player, the PDF viewer, a test screen, an offline download
 * or a purchase sheet. The host activity must implement ContentScreenView (checked in onAttach).
 * It supplies purchase state, price, loading state and navigation, while the injected
 * ContentPresenter fetches pages, logs events and keeps download records. setupViews, run from
 * onCreateView, injects the presenter and sets offlineManager; initViews needs both, because it
 * builds the adapter and starts the first fetch. Results return through showContentList and
 * showError, and saved pending fields let storage-permission results resume the action that asked
 * for them.
 */
package co.valmera.app.ui.common.videostore.batchdetail.content

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.Download
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.chatV2.events.DownloadSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.ui.base.BaseFragment
import app.mvp.Resource
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.offline.manager.OfflineDownloadManager
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ImageUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import di.payment.ViewUtils
import app.binding.FragmentContentBinding
import app.videocontent.ContentListAdapter
import app.videocontent.ContentPresenter
import app.videocontent.ContentScreenView
import app.videocontent.CourseContentView
import listeners.CommonMessageDialogListener
import co.valmera.app.utils.AppEnums
import co.valmera.app.utils.toSourceType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import helpers.AppUtils
import helpers.LiveContentHelper
import analytics.Analytics
import events.AppEvent
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * Acts as the presenter's CourseContentView, as the adapter's LiveCardListener for card actions,
 * and as an app bar offset listener so pull-to-refresh works only when the screen is at its very
 * top.
 */
class ContentFragment : BaseFragment(), CourseContentView, ContentListAdapter.LiveCardListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Reuses the course-purchase bottom sheet layout for the restriction message: it gives it new
     * title and body text, hides the go-back button and turns the purchase button into a plain
     * dismiss. Every open path calls it in place of playing when the item has non-empty
     * thresholdText.
     */
    private fun showVideoRestrictionDialog() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())

        val dialogView = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)

        val btnPurchase: Button = dialogView.findViewById(R.id.btn_purchase)
        val buttonCancel: View = dialogView.findViewById(R.id.btn_go_back)
        val titleTv: TextView = dialogView.findViewById(R.id.title_tv)
        val description: TextView = dialogView.findViewById(R.id.description_tv)
        titleTv.text = resources.getString(R.string.video_restriction_title)
        description.text = resources.getString(R.string.video_restriction_text)
        // With cancel hidden, the retitled purchase button is the only way to close the sheet
        // apart from the normal sheet dismissal.
        buttonCancel.visibility = View.GONE
        btnPurchase.text = resources.getString(R.string.done)

        btnPurchase.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.show()
    }

    companion object {

        /**
         * Builds a list-mode fragment. initViews later reads these keys, and fetchContentList
         * force-unwraps folderId, so the folder id is always needed. freeContentId defaults to -1
         * and is passed unchanged to every presenter.fetchContent call.
         */
        fun newInstance(
            folderId: Int,
            courseId: Int,
            freeContentId: Int = -1
        ): ContentFragment {
            val args = Bundle()
            args.putInt("PARAM_FOLDER_ID", folderId)
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putInt("PARAM_IS_FREE_CONTENT", freeContentId)
            val contentFragment = ContentFragment()
            contentFragment.arguments = args
            return contentFragment
        }

        /**
         * Builds a detail-mode fragment for one item. The folder id is -1 and the model is stored
         * as a Serializable, so showContentList binds this model instead of filling the list, and
         * setupSearchView hides the search bar.
         */
        fun newDetailInstance(courseId: Int, model: ContentBaseModel): ContentFragment {
            val args = Bundle()
            args.putBoolean("PARAM_IS_DETAIL_VIEW", true)
            args.putInt("PARAM_FOLDER_ID", -1)
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putBoolean("PARAM_IS_DETAIL_VIEW", true)
            args.putSerializable("PARAM_CONTENT_MODEL", model)
            val contentFragment = ContentFragment()
            contentFragment.arguments = args
            return contentFragment
        }
    }

    /**
     * Set in onCreateView; any view access before that throws because the property is lateinit.
     */
    private lateinit var binding : FragmentContentBinding
    /**
     * Injected in setupViews; fetchContentList checks isInitialized so that a fetch before
     * injection is skipped rather than throwing.
     */
    @Inject
    lateinit var presenter: ContentPresenter<CourseContentView>
    /**
     * Null until initViews reads the arguments; fetchContentList unwraps it with !!, so no fetch
     * may run before initViews.
     */
    private var folderId: Int? = null
    /**
     * A value of -1 means no course; fetchContentList then sends null to the presenter in its
     * place.
     */
    private var courseId: Int = -1
    private var freeContentId: Int? = null
    var isDetailView: Boolean = false
    private var adapter: ContentListAdapter? = null
    private var listener: ContentScreenView? = null
    private var contentModel: ContentBaseModel? = null
    /**
     * Replaced on every non-empty query change after the old one is cancelled, so only the last
     * keystroke's task survives the 500 ms wait.
     */
    private var searchTimer: Timer? = null
    private var offlineManager: OfflineDownloadManager? = null


    /**
     * Holds the socket-bus subscription made in initViews; onDestroy disposes it.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Vertical scroll offset of the list. Together with appBarOffset it decides whether
     * swipe-to-refresh is enabled; both must be 0.
     */
    private var scrollOffset: Int = 0
    private var appBarOffset: Int = 0
    /**
     * Saved before permission request 72 so onPermissionRequestFinished can start the same
     * download once permission is granted.
     */
    private var pendingDownloadContent: ContentBaseModel? = null
    /**
     * This field and pendingDownloadFlag are saved together for request 73. Both must be non-null
     * for the granted branch to resume handleContentClick.
     */
    private var pendingPermissionContent: ContentBaseModel? = null
    private var pendingDownloadFlag: Boolean? = null
    /**
     * Built on the thread that creates the fragment. The debounced search TimerTask posts through
     * it so presenter and view work leaves the Timer's background thread.
     */
    val handler = Handler()

    /**
     * Read fresh from the host on every access. It is null when no host is attached (before
     * onAttach or after onDestroy), and the open checks treat null as not purchased.
     */
    private val purchaseStatus: Boolean?
        get() = listener?.isDownloadEnabled()

     /**
      * Copied from the clear flag of the last fetchContentList call. A full reload sets it true
      * and a load-more page sets it false, so only a fresh first page may auto-bind a video into
      * the detail card.
      */
     var autoRefresh = true

    /**
     * Adapter callback; passes the request unchanged to startDownload, which handles both starting
     * and cancelling.
     */
    override fun onDownloadRequested(contentBaseModel: ContentBaseModel, isCancelRequest: Boolean) {
        startDownload(contentBaseModel, isCancelRequest)
    }

    /**
     * Logs a content view. For a folder, the folder's own id fills the folder slot; for any other
     * type, the fragment's current folderId does.
     */
    override fun onContentOpened(contentBaseModel: ContentBaseModel) {
        if (contentBaseModel.type == AppConstants.ContentType.FOLDER.value)  presenter.logEvent(AppEvent.CONTENT_VIEW.eventId, courseId, ViewUtils.toBooleanInt(purchaseStatus),contentBaseModel.id, contentBaseModel.id, contentBaseModel.type, null, null)
        else presenter.logEvent(AppEvent.CONTENT_VIEW.eventId, courseId, ViewUtils.toBooleanInt(purchaseStatus),folderId, contentBaseModel.id, contentBaseModel.type, null, null)

    }

    /**
     * The as? cast yields null when the host activity does not implement that listener, and the
     * call is then skipped. A null name becomes an empty string.
     */
    override fun onContentOpen(item: ContentBaseModel) {
        // A folder opens its items in the host's content tab.
        (activity as? co.valmera.app.ui.common.videostore.batchdetail.courseupdates.CourseUpdatesFragment.FragmentListener)
            ?.openContent(item.id, -1L, courseId, item.name ?: "")
    }

    /**
     * Saves the new percentage and file path through the presenter first, then asks it to refresh
     * the progress for that item.
     */
    override fun onContentStatusChanged(contentBaseModel: ContentBaseModel, downloadPercentage: Int, downloadFilePathUrl: String?) {
        presenter.downloadContentOffline(contentBaseModel, downloadPercentage, downloadFilePathUrl)
        presenter.updateProgress(contentBaseModel.id, contentBaseModel.type)
    }

    /**
     * Every buy button path calls this, so the host gets the same favourite call whichever sheet
     * or card was used.
     */
    fun logCourseContentDismiss(){
        listener?.setCourseFavorite("course_content", false)

    }

    /**
     * In list mode, each page is appended to the adapter. An empty adapter shows the no-content
     * view and returns before updateBuyButton. A non-empty first page with no active search binds
     * its first VIDEO item into the header card; for example, a page of folder, PDF, video A,
     * video B binds video A. In detail mode, the model from the arguments is bound instead.
     */
    override fun showContentList(list: GetBatchContentModel.BatchContentModel) {
        if (!isDetailView) {
            list!!.contentList?.let { adapter!!.setContentList(it) }
            // itemCount covers every page loaded since the last clear, so a later empty page does
            // not switch the screen to the no-content view.
            if(adapter!!.itemCount < 1){
                binding.llNoContent.visibility = View.VISIBLE
                binding.llContentDetail.visibility = View.GONE
                binding.layoutError.llError.visibility = View.GONE
                // The search bar is hidden only when no query is active, so a user whose query
                // matched nothing can still edit or clear it.
                if(presenter.getSelectedState() == null){
                    binding.layoutSearch.root.visibility = View.GONE
                }
                return
            }else{
                binding.llNoContent.visibility = View.GONE
                binding.layoutError.llError.visibility = View.GONE
                if (presenter.getSelectedState() == null && autoRefresh == true) {
                    // The card is hidden first. bindContent makes it visible again only if the
                    // page holds a video, so a page with no video leaves no stale card.
                    binding.llContentDetail.visibility = View.GONE
                    list.contentList!!.firstOrNull { it.type == AppConstants.ContentType.VIDEO.value  }?.let {
                        bindContent(it)
                    }
                }
            }
        } else {
            binding.llNoContent.visibility = View.GONE
            binding.llContentDetail.visibility = View.VISIBLE
            binding.layoutError.llError.visibility = View.GONE
            // Clearing the scroll flags keeps the detail card from collapsing with the app bar
            // while a single item is shown.
            val detailViewParams = binding.llContentDetail.layoutParams as? AppBarLayout.LayoutParams
            detailViewParams?.setScrollFlags(0)
            if (isDetailView) {
                bindContent(contentModel as ContentBaseModel)
            }
        }
        // The price button is refreshed after both the list and detail paths, but not after the
        // empty-list return above.
        updateBuyButton()
    }

    /**
     * Saves the content before the permission check so request code 72 can resume the download.
     * When permission is already held, the adapter starts it at once.
     */
    override fun onOfflineDownloadRequested(activity: Context, content: ContentBaseModel) {
        pendingDownloadContent = content
        val permissionGranted = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permissionGranted) {
            adapter?.startDownload(activity, content, this)
        } else {
            val permissionTypes = presenter.getPermissionTypes(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestPermissionsLegacy(72, *permissionTypes)
        }
    }

    /**
     * Appends the read_less label to the full text and makes only that suffix tappable; a tap
     * switches back to the truncated form. For example, with a 250-character text and a
     * 9-character label, the span covers positions 250 to 259.
     */
    private fun showReadLessText(b: String) {
        val readMore = getString(R.string.read_less)
        val text = b + readMore
        val spanTxt = SpannableString(text)
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                showReadMoreText(b)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                textPaint.color = ContextCompat.getColor(requireContext(), R.color.blue_1E88F5)
            }
        }, text.length - readMore.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDescription.text = spanTxt
        // Without LinkMovementMethod, the TextView never passes taps to the ClickableSpan.
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sends the attempt_test_click analytics event, then opens the test. A native test goes to the
     * instructions screen with request code 69; any other test goes to the web view with request
     * code 70. onActivityResult refetches the list for both codes.
     */
    private fun openTestOrContent(contentBaseModel: ContentBaseModel) {
        val params = HashMap<String,Any?>()
        params.put("course_id", contentBaseModel.courseId)
        contentBaseModel.courseName?.let { params.put("course_name", it) }
        contentBaseModel.name?.let {  params.put("test_name", it) }
        params.put("screen_name", "course_content")
        Analytics.trackEvent("attempt_test_click", params, requireContext())
        if (contentBaseModel.isTestNative == AppConstants.YesNo.YES.value){
            startActivityForResult(
                Intent(context, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", contentBaseModel.testId)
                    .putExtra("PARAM_CMS_ACT", contentBaseModel.cmsAccessToken),
                69)
        }
        else {
            // The solution URL is used only for a Testbook test whose numberOfAttemptsRemaining
            // equals the NO value and whose solutionUrl is non-empty. In every other case,
            // including an empty solutionUrl, the test URL is loaded.
            val url: String? =
                if (contentBaseModel.typeOfTest == AppConstants.TestType.TESTBOOK.value
                    && contentBaseModel.numberOfAttemptsRemaining == AppConstants.YesNo.NO.value
                    && ViewUtils.isNotEmpty(contentBaseModel.solutionUrl)
                ) {
                    contentBaseModel.solutionUrl
                } else {
                    contentBaseModel.testUrl
                }

            startActivityForResult(Intent(context, CMSWebviewActivity::class.java)
                .putExtra("PARAM_CMS_URL", url)
                , 70)
        }
    }

    /**
     * Opens the stats screen with request code 513; onActivityResult reloads the list only when it
     * returns RESULT_OK. The emblem extra is null when the emblem is not Parcelable.
     */
    private fun openTestStats(contentBaseModel: ContentBaseModel) {
        startActivityForResult(Intent(context, StoreTestStatsActivity::class.java)
            .putExtra("PARAM_COURSE_ID", courseId)
            .putExtra("PARAM_BATCH_TEST_ID", contentBaseModel.testId)
            .putExtra("PARAM_CONTENT_ID", contentBaseModel.id)
            .putExtra("PARAM_TEST_NAME", contentBaseModel.name)
            .putExtra("PARAM_NO_OF_ATTEMPTS", contentBaseModel.numberOfAttemptsRemaining)
            .putExtra("IS_SUBJECTIVE_TEST", ViewUtils.isTrue(contentBaseModel.typeOfTest))
            .putExtra("PARAM_EMBLEM", contentBaseModel.emblem as? Parcelable)
            .putExtra("PARAM_IS_TEST_NATIVE", contentBaseModel.isTestNative)
            .putExtra("PARAM_CMS_ACT", contentBaseModel.cmsAccessToken)
            .putExtra("PARAM_CMS_URL", contentBaseModel.testUrl)
            , 513)
    }

    /**
     * Hides the buy bar while the host is loading. Otherwise it takes the price from
     * listener.getSeekTime() and divides it by 100 before formatting; for example, 49900 becomes
     * "499.0", which formatPrice renders with 2 decimals. A price of 0 or less, or no host, hides
     * the bar.
     */
    private fun updateBuyButton(){
        val isLoading = listener?.isLoading()?: false
        if(isLoading) {
            binding.llBuyNow.visibility = View.GONE
            return
        }
        val price = listener?.getSeekTime()?: 0L
        if ((price > 0)) {
            binding.llBuyNow.visibility = View.VISIBLE
            binding.btnBuyNow.text = String.format(
                getString(R.string.buy_now_for),
                CurrencyFormatter.instance.formatPrice((price / 100.0).toString(), 2)
            )
            binding.btnBuyNow.setOnClickListener {
                logCourseContentDismiss()
                // The dismiss log runs on every tap, but setContentSelected is called only for
                // paid users.
                if (presenter.isPaidUser) {
                    listener?.setContentSelected("fb_mobile_initiated_checkout", false)
                }
            }
        } else {
            binding.llBuyNow.visibility = View.GONE
        }

    }

    /**
     * Posts the course event, then reports progress with the host's getSeekTime value. The item's
     * own contentCourseId is used unless it is -1, in which case the fragment's courseId is used.
     */
    override fun onContentViewed(contentBaseModel: ContentBaseModel) {
        presenter.postCourseEvent(courseId, contentBaseModel.id, contentBaseModel.type, folderId ?: -1)
        val duration = listener?.getSeekTime()?: 0L
        if (contentBaseModel.contentCourseId != -1){
            listener?.updateProgress(contentBaseModel.id, duration, contentBaseModel.contentCourseId, contentBaseModel.name?: "")
        }
        else
            listener?.updateProgress(contentBaseModel.id, duration, courseId, contentBaseModel.name?: "")

    }

    /**
     * Saves both the item and the flag for request code 73. When permission is already held, it
     * skips the request and goes straight to handleContentClick.
     */
    override fun onDownloadWithPermission(contentBaseModel: ContentBaseModel, isCancelRequest: Boolean) {
        pendingPermissionContent = contentBaseModel
        pendingDownloadFlag = isCancelRequest
        val permissionGranted = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permissionGranted) {
            handleContentClick(contentBaseModel, isCancelRequest)
        } else {
            val permissionTypes = presenter.getPermissionTypes(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestPermissionsLegacy(73, *permissionTypes)
        }
    }

    /**
     * Shows the first 200 characters of the trimmed text followed by a tappable read_more suffix.
     * bindContent calls it only when the trimmed text is longer than 200 characters, so the
     * substring cannot run past the end. A tap shows the full untrimmed text.
     */
    private fun showReadMoreText(b: String) {
        val readMore = getString(R.string.read_more)
        val text = b.trim().substring(0, 200) + readMore
        val spanTxt = SpannableString(text)
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                showReadLessText(b)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                textPaint.color = ContextCompat.getColor(requireContext(), R.color.blue_1E88F5)
            }
        }, text.length - readMore.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDescription.text = spanTxt
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sets up the shared OfflineDownloadManager singleton (secured flag, defaulting to -1, and
     * mode DOWNLOADING) before it branches. A cancel asks for confirmation. Otherwise the action
     * depends on whether the file is on disk and on the presenter's stored status: the item is
     * started, re-started, only marked complete, or re-queued. Any other combination does nothing.
     */
    override fun startDownload(contentBaseModel: ContentBaseModel, isCancelRequest: Boolean) {
        val mediaSourceFactory: RenderersFactory =
            OfflineDownloadManager.getInstance(requireContext()).getRenderersFactory(true)
        OfflineDownloadManager.getInstance(requireContext()).setSecuredDownloads(contentBaseModel.securedDownloads ?: -1)
        OfflineDownloadManager.getInstance(requireContext()).setDownloadMode(Download.STATE_DOWNLOADING)
        val id = contentBaseModel.id
        if (isCancelRequest) {
            val dialog =
                CommonMessageDialog.newInstance(
                    getString(R.string.no),
                    getString(R.string.yes),
                    getString(R.string.are_you_sure_wanna_cancel_offline_download),
                    null)
            // Only the yes option acts: it removes the presenter's record and then calls download
            // with isCancelRequest set to true.
            dialog.setListener(object : CommonMessageDialogListener {
                       override fun onRightOptionClicked() {
                            presenter.removeDownload(id.toString())

                            offlineManager?.download(
                                this@ContentFragment.childFragmentManager,
                                contentBaseModel.name,
                                Uri.parse(contentBaseModel.url),
                                ".m3u8",
                                mediaSourceFactory,
                                isCancelRequest,
                                contentBaseModel.host,
                                id.toString(),
                                contentBaseModel.courseId,
                                contentBaseModel.type
                            )
                            dialog.dismiss()
                        }

                        override fun onLeftOptionClicked() {
                            dialog.dismiss()
                        }
                    })
            dialog.show(childFragmentManager, "DD")
        } else {
            // Not on disk and no stored status (-1): any leftover record is cleared, a new one is
            // saved, and the download starts. These isDownloaded checks read the offlineManager
            // field, so while it is null none of these three branches match.
            if (offlineManager?.isDownloaded(Uri.parse(contentBaseModel.url)) == false &&
                presenter.getDownloadStatus(id.toString()) == -1
            ) {
                presenter.removeDownload(id.toString())
                presenter.downloadContentOffline(contentBaseModel, courseId)

                offlineManager?.download(
                    childFragmentManager,
                    contentBaseModel.name,
                    Uri.parse(contentBaseModel.url),
                    ".m3u8",
                    mediaSourceFactory,
                    false,
                    contentBaseModel.host,
                    id.toString(),
                    contentBaseModel.courseId,
                    contentBaseModel.type
                )
            } else if (offlineManager?.isDownloaded(Uri.parse(contentBaseModel.url)) == true &&
                presenter.getDownloadStatus(id.toString()) == -1
            ) {
                // The status is set on the model before saving so the stored record shows the item
                // as complete.
                contentBaseModel.status = Download.STATE_COMPLETED
                presenter.downloadContentOffline(contentBaseModel, courseId)

            } else if (offlineManager?.isDownloaded(Uri.parse(contentBaseModel.url)) == false &&
                presenter.getDownloadStatus(id.toString()) == Download.STATE_COMPLETED
            ) {
                presenter.removeDownload(id.toString())
                presenter.downloadContentOffline(contentBaseModel, courseId)

                offlineManager?.download(
                    childFragmentManager,
                    contentBaseModel.name,
                    Uri.parse(contentBaseModel.url),
                    ".m3u8",
                    mediaSourceFactory,
                    false,
                    contentBaseModel.host,
                    id.toString(),
                    contentBaseModel.courseId,
                    contentBaseModel.type
                )
            } else if (presenter.getDownloadStatus(id.toString()) == Download.STATE_QUEUED) {
                presenter.downloadContentOffline(contentBaseModel, courseId)
                offlineManager?.download(
                    childFragmentManager,
                    contentBaseModel.name,
                    Uri.parse(contentBaseModel.url),
                    ".m3u8",
                    mediaSourceFactory,
                    false,
                    contentBaseModel.host,
                    id.toString(),
                    contentBaseModel.courseId,
                    contentBaseModel.type
                )
            }
        }
    }

    /**
     * A full reload from the first page, using the free content id from the arguments.
     */
    fun reloadContent() {
        fetchContentList(true, freeContentId ?: -1)
    }

    /**
     * Binds views, injects dependencies and attaches the presenter, in that order, because
     * attachView needs the injected presenter. initViews depends on this having run.
     */
    private fun setupViews(view: View) {
        unbinder = ButterKnife.bind(this, view)
        createComponent().injectContentFragment(this)
        presenter.attachView(this)
        parentView = view as ViewGroup?
        this.offlineManager =
            OfflineDownloadManager.getInstance(requireContext())
    }

    /**
     * Request 72 resumes an adapter download of pendingDownloadContent. Request 73 resumes
     * handleContentClick with the saved item and flag. A denial shows a message whose text depends
     * on the code, and the pending fields are left as they are.
     */
    override fun onPermissionRequestFinished(requestCode: Int, isGranted: Boolean) {
        when (requestCode) {
            72 -> {
                if (!isGranted) {
                    showMessage(getString(R.string.storage_permission_required_pdf_msg))
                } else {
                    pendingDownloadContent?.let { content ->
                        adapter?.startDownload(requireContext(), content, this)
                    }
                }
            }

            73 -> {
                if (!isGranted) {
                    showMessage(getString(R.string.storage_permission_required_test_msg))
                } else {
                    val content = pendingPermissionContent
                    val flag = pendingDownloadFlag
                    if (content != null && flag != null) {
                        handleContentClick(content, flag)
                    }
                }
            }
        }
    }

    /**
     * Reloads from the first page and locks touch. initViews also uses it for the first load, and
     * so does a DownloadUpdateSocketEvent that requires an update.
     */
    override fun onPermissionsRevoked() {
        fetchContentList(true, freeContentId ?: -1)
        setTouchLocked(true)
    }

    /**
     * Skipped silently until the presenter is injected. With clear set, it empties the adapter and
     * resets paging; resetPage runs only when an adapter exists. clear is also stored in
     * autoRefresh so showContentList knows whether this is a fresh first page.
     */
    private fun fetchContentList(clear: Boolean, freeContentId: Int) {
        if (::presenter.isInitialized) {
            autoRefresh = clear
            if (clear) {
                adapter?.let {
                    it.clear()
                    presenter.resetPage()
                }
            }
            // folderId must already be set here, or the !! throws.
            presenter.fetchContent(folderId!!, if (courseId == -1) null else courseId, freeContentId)
        }
    }

    /**
     * Clears the adapter and shows only the error view with the message, which may be null.
     */
    override fun showError(message: String?) {
        adapter?.clear()
        binding.llContentDetail.visibility = View.GONE
        binding.llNoContent.visibility = View.GONE
        binding.layoutError.llError.visibility = View.VISIBLE
        binding.layoutError.tvError.text = message
    }

    /**
     * Tells the host the content has loaded. onActivityResult also calls it for request 6008 with
     * RESULT_OK.
     */
    override fun hideLoader() {
        listener?.onContentLoaded()
    }

    /**
     * For a non-purchaser opening an unlocked item, it first tells the host through
     * setContentSelected. A locked item posts the event and offers the buy sheet. An unlocked item
     * with no threshold text is handed to the host with getSeekTime as the duration; its name must
     * not be null, because of the !!.
     */
    override fun onVideoContentSelected(contentBaseModel: ContentBaseModel) {

        // The check needs purchaseStatus to be false, not null, so with no host attached nothing
        // is sent.
        if (purchaseStatus != null && purchaseStatus == false && ViewUtils.isFalse(contentBaseModel.locked)) {
            listener?.setContentSelected("viewed_course_free_video", false)
        }
        if(contentBaseModel.locked == AppConstants.YesNo.YES.value) {
            presenter.postCourseEvent(courseId, contentBaseModel.id, contentBaseModel.type, folderId ?: -1)
            showBuyCourseSheet()
        } else {
            if (TextUtils.isEmpty(contentBaseModel.thresholdText)) {
                presenter.postCourseEvent(courseId, contentBaseModel.id, contentBaseModel.type, folderId ?: -1)
                val duration = listener?.getSeekTime()?: 0L
                listener?.openContent(courseId, contentBaseModel, duration, contentBaseModel.name!!)
            } else showVideoRestrictionDialog()

        }
    }

    /**
     * The offset is 0 when the app bar is fully expanded and negative while it collapses.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarOffset = verticalOffset
        updateRefreshEnabled()
    }

    /**
     * For example, if the app bar is at 0 but the list has scrolled 120 px, refresh is disabled,
     * so pulling down scrolls the list back first.
     */
    private fun updateRefreshEnabled() {
        binding.swipeRefreshLayout.isEnabled = appBarOffset == 0 && scrollOffset == 0
    }

    /**
     * When the host allows downloads, it only hides the host's progress and shows no sheet.
     * Otherwise it shows the price, taken from getSeekTime and divided by 100 as in
     * updateBuyButton; the purchase button only dismisses the sheet and logs.
     */
    private fun showBuyCourseSheet() {

        if (listener != null && listener!!.isAllowDownload()    ) {
            listener?.hideContentProgress()
            return
        }
        val buyBottomSheetDialog = BottomSheetDialog(requireContext())

        val dialogView = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)

        val btnPurchase: Button = dialogView.findViewById(R.id.btn_purchase)
        val buttonCancel: View = dialogView.findViewById(R.id.btn_go_back)

        val price = listener?.getSeekTime() ?: 0L
        btnPurchase.text = String.format(getString(R.string.buy_now_price), CurrencyFormatter.instance.formatPrice(
            java.lang.String.valueOf(price/100.0), 2));

        btnPurchase.setOnClickListener {
            buyBottomSheetDialog.dismiss()
            logCourseContentDismiss()
        }

        buttonCancel.setOnClickListener {
            buyBottomSheetDialog.dismiss()
        }

        buyBottomSheetDialog.setContentView(dialogView)
        buyBottomSheetDialog.show()

    }

    /**
     * Splits the helper's minutes:seconds text on ":" and leaves out any part equal to "0". For
     * example, "2:30" gives the minutes string followed by the seconds string, "0:45" gives only
     * the seconds, and a null duration gives an empty string.
     */
    private fun formatSamplingDuration(duration: Long?): String {
        var formattedTime = ""
        if (duration != null) {
            val splitString =
                DateUtils2.getMillisToMinuteSeconds(duration, 1)
                    .split(":")
            if (!splitString[0].equals("0", ignoreCase = true))
                formattedTime =
                    String.format(getString(R.string.minutes), splitString[0])
            if (splitString.size > 1 && !splitString[1].equals("0", ignoreCase = true)) {
                val seconds = String.format(getString(R.string.seconds), splitString[1])
                formattedTime += seconds
            }
        }
        return formattedTime
    }

    /**
     * Posts the course event before any check, so locked taps are counted too. It opens the item
     * when purchaseStatus is true or the item is not locked. For example, a null purchaseStatus
     * with a locked item leads to the buy sheet.
     */
    override fun onContentClicked(contentBaseModel: ContentBaseModel) {
        presenter.postCourseEvent(courseId, contentBaseModel.id, contentBaseModel.type, folderId ?: -1)

        if (purchaseStatus != null && purchaseStatus == false && ViewUtils.isFalse(contentBaseModel.locked)) {
            listener?.setContentSelected("viewed_course_free_video", false)
        }
        if ((purchaseStatus != null && purchaseStatus != false) || !ViewUtils.isTrue(contentBaseModel.locked)) {
            if (TextUtils.isEmpty(contentBaseModel.thresholdText) ) openVideo(contentBaseModel)
            else showVideoRestrictionDialog()
        }
        else showBuyCourseSheet()
    }

    /**
     * Reads the arguments (a missing int key reads as 0, except freeContentId, whose default is
     * -1). It wires the app bar, list, paging, refresh, socket events and search, then starts the
     * first load. The presenter must be injected already, since the adapter asks it for
     * canAttemptTest.
     */
    override fun initViews(view: View?) {

        folderId = requireArguments().getInt("PARAM_FOLDER_ID")
        courseId = requireArguments().getInt("PARAM_COURSE_ID")
        freeContentId = requireArguments().getInt("PARAM_IS_FREE_CONTENT", -1)
        isDetailView = arguments?.getBoolean("PARAM_IS_DETAIL_VIEW")?: false
        PublishSubject.create<Any>()
        disposables = CompositeDisposable()

        arguments?.let {
            if (it.containsKey("PARAM_CONTENT_MODEL")) {
                contentModel = (it.getSerializable("PARAM_CONTENT_MODEL") as ContentBaseModel)
            }
        }
        binding.appBarLayout.addOnOffsetChangedListener(this@ContentFragment)
        // A new adapter starts empty; pages are appended later by showContentList.
        adapter = ContentListAdapter(ArrayList(), this, canAttemptTest = presenter.canAttemptTest(), courseId = courseId)
        binding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvContent.adapter = adapter
        adapter?.setOfflineManager(offlineManager)
        // Records the scroll offset for the refresh gate and loads the next page once the last
        // item is visible. For example, with 20 items and the last visible index 19, 19 + 1 equals
        // 20, so a load-more fetch runs unless one is in flight or no pages remain.
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    scrollOffset = binding.rvContent.computeVerticalScrollOffset()
                    updateRefreshEnabled()
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (layoutManager!!.findLastVisibleItemPosition()
                            .plus(1) == recyclerView.adapter!!.itemCount && !presenter.isLoadingMore() && presenter.hasMorePages()
                    ) {
                        fetchContentList(false, freeContentId ?: -1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // The refresh spinner is cleared at once; the presenter's showLoading and hideLoading may
        // set it again while the fetch runs.
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchContentList(true, freeContentId ?: -1)
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Listens on the application's socket bus, subscribing on io and delivering on the main
        // thread. A DownloadSocketEvent with an id redraws the list. A DownloadUpdateSocketEvent
        // does a full reload with touch lock when updateRequired is set, and only redraws
        // otherwise. Errors are logged, and in RxJava an error ends the subscription.
        disposables?.add((getHostApplication() as ValmeraApplication)
            .getSocketEventRxBus().toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { event ->
                    if (event is DownloadSocketEvent) {
                        if (event.details.get("id") != null) {
                            adapter?.notifyDataSetChanged()
                        }
                    } else if (event is DownloadUpdateSocketEvent) {
                        if (event.updateRequired) {
                            try {
                                this.onPermissionsRevoked()
                            } catch (ex: Exception){
                                AppUtils.logException(ex);
                            }
                        } else {
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            ) { throwable -> Log.d("sdf", throwable.message.toString()) })
        // The first load goes through this method, so touch is locked from the start as well.
        this.onPermissionsRevoked()
        // A tap anywhere on the search container hides the title and expands the search view.
        binding.layoutSearch.root.setOnClickListener {
            if (binding.layoutSearch.searchView.isIconified) {
                binding.layoutSearch.tvSearchTitle.visibility = View.GONE
                binding.layoutSearch.searchView.isIconified = false
            }
        }
        searchTimer = Timer()
        setupSearchView()

    }

    /**
     * In detail view, the search bar is hidden and no listeners are attached. Otherwise the title
     * shows only while the search view is collapsed. An empty query clears the filter and reloads,
     * while any other text is applied after a 500 ms pause.
     */
    private fun setupSearchView() {
        if (isDetailView){
            binding.layoutSearch.root.visibility = View.GONE
            return
        }
        binding.layoutSearch.searchView.findViewById<View>(R.id.search_plate)
            .setBackgroundColor(resources.getColor(R.color.white))
        binding.layoutSearch.searchView.setOnSearchClickListener {
            binding.layoutSearch.tvSearchTitle.visibility = View.GONE
        }
        // Returning false lets SearchView carry on with its default close handling after the title
        // is shown again.
        binding.layoutSearch.searchView.setOnCloseListener {
            binding.layoutSearch.tvSearchTitle.visibility = View.VISIBLE
            false
        }
        binding.layoutSearch.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                // Returning false leaves submit to SearchView's default handling; filtering
                // happens only through text changes.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    // The width check limits the reset to a search view that has been laid out, so
                    // an empty-text event while it has no width does not reload.
                    if (binding.layoutSearch.searchView.width > 0) {
                        presenter.setSelectedState(null)
                        fetchContentList(true, freeContentId ?: -1)
                    }
                } else {
                    if (searchTimer != null) {
                        searchTimer!!.cancel()
                    }
                    searchTimer = Timer()
                    // Debounces the search so the list is fetched only after typing pauses
                    searchTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask.run executes on the Timer's own thread, so the work is
                            // posted to the handler before it touches the presenter or views.
                            handler.post {
                                presenter.setSelectedState(newText)
                                fetchContentList(true, freeContentId ?: -1)
                            }
                        }
                    }, 500)
                }
                return true
            }
        })
    }

    /**
     * Codes 69 and 70 (test screens) always refetch. 6008 with RESULT_OK calls hideLoader. 513
     * reloads only on RESULT_OK. 71 (video player) always refetches, and with RESULT_OK and
     * sampling enabled it also shows the sampling purchase sheet with the formatted duration.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println(requestCode)

        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            70, 69 -> {
                fetchContentList(true, freeContentId ?: -1)
            }

            6008 -> if (resultCode == Activity.RESULT_OK) {
                hideLoader()
            }

            513 ->
                if (resultCode == Activity.RESULT_OK) {
                    reloadContent()
                }
            71 -> {
                fetchContentList(true, freeContentId ?: -1)
                if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra("PARAM_SAMPLING_ENABLED", false) == true) {
                    showSamplingPurchaseSheet(
                        formatSamplingDuration(
                            data?.getLongExtra("PARAM_SAMPLING_DURATION", 0)
                        )
                    )
                }
            }
        }
    }

    /**
     * Fails fast when the host does not implement ContentScreenView; the host is kept as listener
     * until onDestroy.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context !is ContentScreenView) {
            throw RuntimeException(context.toString() + " must implement ContentAdapter.ContentListener")
        }

        listener = context
    }

    /**
     * The binding must exist before setupViews, because later steps read views from it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContentBinding.inflate(inflater, container, false)
        setupViews(binding.root)
        return binding.root
    }

    /**
     * Detaches the presenter, drops the host, and clears pending handler callbacks such as a
     * debounced search, so none runs after destruction. It then disposes the socket subscription.
     */
    override fun onDestroy() {
        presenter.detachView()
        listener = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        disposables?.dispose()
    }

    override fun showLoading() {
        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }
    override fun hideLoading() {
        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Skipped while the host is loading. Otherwise it fills the description with the formatted
     * sampling duration and shows the price, taken from getSeekTime and divided by 100. The
     * purchase button dismisses the sheet and logs; the close icon only dismisses.
     */
    private fun showSamplingPurchaseSheet(duration: String) {
        if(listener != null && listener!!.isLoading()  ) {
            return
        }
        val samplingBottomSheetDialog = BottomSheetDialog(requireContext())

        val dialogView = layoutInflater.inflate(R.layout.layout_bottom_sheet_sampling_purchase, null)
        val buttonCancel: ImageView = dialogView.findViewById(R.id.iv_close)
        val btnPurchase: Button = dialogView.findViewById(R.id.btn_purchase)
        val description: TextView = dialogView.findViewById(R.id.tv_description)
        description.text = resources.getString(R.string.sampling_locked, duration)
        buttonCancel.setOnClickListener { samplingBottomSheetDialog.dismiss() }

        val price = listener?.getSeekTime() ?: 0L
        btnPurchase.text = resources.getString(R.string.buy_now_price, CurrencyFormatter.instance.formatPrice(java.lang.String.valueOf(price/100.0), 2))
        btnPurchase.setOnClickListener {
            samplingBottomSheetDialog.dismiss()
            logCourseContentDismiss()
        }
        samplingBottomSheetDialog.setContentView(dialogView)
        samplingBottomSheetDialog.show()
    }

    /**
     * Receives the result of LiveContentHelper.verifyTestAccess. Loading shows the spinner, an
     * error hides it, and success opens the test only when the pair's model is not null.
     */
    private fun callbackFunction(resource: Resource<Pair<Boolean, ContentBaseModel>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                showLoading()
            }
            ResourceStatus.SUCCESS -> {
                val data = resource.data?.second
                data?.let {
                    openTestOrContent(it)
                }
            }
            ResourceStatus.ERROR -> {
                hideLoading()
            }
            else -> {
            }
        }
    }

     /**
      * Posts the course event, then chooses in order. A cancel flag opens the test directly. For a
      * purchased or unlocked item, the checks run in order: locked, Testbook type, totalAttempts
      * -1, then fewer remaining than total. Anything else gets the buy sheet. For example, with
      * totalAttempts 3, 1 remaining and canAttemptTest false, the stats screen opens.
      */
     private fun handleContentClick(contentBaseModel: ContentBaseModel, isCancelRequest: Boolean) {
        presenter.postCourseEvent(
            courseId,
            contentBaseModel.id,
            contentBaseModel.type,
            folderId ?: -1
        )
        when {
            isCancelRequest -> openTestOrContent(contentBaseModel)
            (purchaseStatus != null && purchaseStatus != false) || !ViewUtils.isTrue(contentBaseModel.locked) -> {
                when {
                    // Reached only when purchaseStatus is true and the item is still locked,
                    // because a non-purchaser's locked item falls to the buy sheet. The toast adds
                    // the item's scheduled message.
                    ViewUtils.isTrue(contentBaseModel.locked) -> Toast.makeText(
                        requireContext(),
                        getString(R.string.content_locked_temporarily_msg) + " " + contentBaseModel.scheduledMessage,
                        Toast.LENGTH_SHORT
                    ).show()

                    contentBaseModel.typeOfTest == AppConstants.TestType.TESTBOOK.value -> {
                        // Paid users are checked by the helper first, and the test opens from
                        // callbackFunction on success; other users open it directly.
                        if (presenter.isPaidUser) {
                            LiveContentHelper.verifyTestAccess(presenter.getContentRepository(), courseId, contentBaseModel, ::callbackFunction)
                        } else {
                            openTestOrContent(contentBaseModel)
                        }
                    }
                    // With totalAttempts at -1, an item with no scoredMarks opens the test and one
                    // with a score opens its stats.
                    contentBaseModel.totalAttempts == -1 -> when (contentBaseModel.scoredMarks) {
                        null -> openTestOrContent(contentBaseModel)
                        else -> openTestStats(contentBaseModel)
                    }
                    contentBaseModel.numberOfAttemptsRemaining < contentBaseModel.totalAttempts -> when {
                        presenter.canAttemptTest() -> {
                            openTestOrContent(contentBaseModel)
                        }
                        else -> openTestStats(contentBaseModel)
                    }
                    else -> {
                        openTestOrContent(contentBaseModel)
                    }
                }
            }
            else -> showBuyCourseSheet()
        }
    }

    /**
     * Opens the PDF viewer for a purchased or unlocked item with a URL. A null URL shows the
     * could-not-open message, and a locked item for a non-purchaser gets the buy sheet.
     */
    override fun onDocumentOpened(contentBaseModel: ContentBaseModel) {
        presenter.postCourseEvent(courseId, contentBaseModel.id, contentBaseModel.type, folderId ?: -1)
        if ((purchaseStatus != null && purchaseStatus != false) || !ViewUtils.isTrue(contentBaseModel.locked)) {
            (contentBaseModel.url ?: null)?.let {
                startActivity(Intent(context, PdfViewerActivity::class.java)
                    .putExtra("PARAM_DOC_URL", contentBaseModel.url)
                    .putExtra("PARAM_DOC_NAME", contentBaseModel.name)
                    .putExtra("PARAM_DOC_DESCRIPTION", contentBaseModel.description)
                )
            } ?: kotlin.run {
                showMessage(getString(R.string.couldnt_open_content))
            }
        }
        else showBuyCourseSheet()
    }

    /**
     * Fills the header card from one item: thumbnail, name, emblem, tag, description, play button,
     * threshold or limit rows, and watch progress. Emblem and tag colours are parsed without a try
     * block, so any non-empty colour string there must be one that Color.parseColor accepts.
     */
    private fun bindContent(contentBaseModel: ContentBaseModel) {
        binding.llContentDetail.visibility = View.VISIBLE
        ImageUtils.loadImage(binding.ivThumbnail, contentBaseModel.thumbnailUrl, R.drawable.course_placeholder)
        binding.tvName.text = contentBaseModel.name

        if (contentBaseModel.emblem != null && !TextUtils.isEmpty(contentBaseModel.emblem?.text)) {
            binding.tvEmblem.visibility = View.VISIBLE
            binding.tvEmblem.text = contentBaseModel.emblem?.text
            if (!TextUtils.isEmpty(contentBaseModel.emblem?.color)) {
                binding.tvEmblem.setTextColor(Color.parseColor(contentBaseModel.emblem?.color))
            }
            if (!TextUtils.isEmpty(contentBaseModel.emblem?.bgColor)) {
                binding.tvEmblem.setBackgroundColor(Color.parseColor(contentBaseModel.emblem?.bgColor))
            }
        } else binding.tvEmblem.visibility = View.GONE


        if (contentBaseModel.tag != null && !TextUtils.isEmpty(contentBaseModel.tag?.text)) {
            binding.tvTag.visibility = View.VISIBLE
            binding.tvTag.text = contentBaseModel.tag?.text
            if (!TextUtils.isEmpty(contentBaseModel.tag?.color)) {
                binding.tvTag.setTextColor(Color.parseColor(contentBaseModel.tag?.color))
            }
            if (!TextUtils.isEmpty(contentBaseModel.tag?.bgColor)) {
                binding.tvTag.setBackgroundColor(Color.parseColor(contentBaseModel.tag?.bgColor))
            }
        } else binding.tvTag.visibility = View.GONE


        val description = contentBaseModel.description
        if (TextUtils.isEmpty(description)) {
            binding.tvDescription.visibility = View.GONE
        } else {
            // A trimmed description longer than 200 characters starts in its shortened read-more
            // form.
            if (description?.trim().toString().length > 200) {
                showReadMoreText(description!!)
            } else {
                binding.tvDescription.text = description
            }
        }
        // When purchased or unlocked, the button plays the video and logs a view (or shows the
        // restriction sheet when threshold text is set). Otherwise it becomes a buy button that
        // only logs.
        if ((purchaseStatus == true) || ViewUtils.isFalse(contentBaseModel.locked)) {
            binding.ivPlay.visibility = View.VISIBLE
            binding.tvPlay.text = getString(R.string.play_video)
            binding.llPlay.setOnClickListener {
                if (TextUtils.isEmpty(contentBaseModel.thresholdText)) {
                    openVideo(contentBaseModel)
                    presenter.logEvent(AppEvent.CONTENT_VIEW.eventId, courseId, ViewUtils.toBooleanInt(purchaseStatus), folderId, contentBaseModel.id, contentBaseModel.type, null, null)
                } else showVideoRestrictionDialog()

            }
        } else {
            binding.ivPlay.visibility = View.GONE
            binding.tvPlay.text = getString(R.string.buy_course)
            binding.llPlay.setOnClickListener {
                logCourseContentDismiss()
            }
        }

        // Every optional row is hidden first, because the same card is rebound for different items
        // and must not keep rows from the last one.
        binding.llVideoCount.visibility = View.GONE
        binding.llDuration.visibility = View.GONE
        binding.tvThreshold.visibility = View.GONE
        binding.pbWatchProgress.visibility = View.GONE


        // Threshold text takes the place of the count and duration rows. A colour that fails to
        // parse leaves the default colour.
        if (!TextUtils.isEmpty(contentBaseModel.thresholdText)) {
            binding.tvThreshold.visibility = View.VISIBLE
            binding.tvThreshold.text = contentBaseModel.thresholdText
            if (!TextUtils.isEmpty(contentBaseModel.thresholdColor)) {
                try {
                    binding.tvThreshold.setTextColor(Color.parseColor(contentBaseModel.thresholdColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {

            // The count row shows only when videoMaxCount is set and not -1 and its label is
            // non-empty. A colour that fails to parse falls back to a fixed grey.
            if ((contentBaseModel.videoMaxCount != null && contentBaseModel.videoMaxCount?.toInt() != -1) && !TextUtils.isEmpty(contentBaseModel.videoCountKey)) {
                binding.llVideoCount.visibility = View.VISIBLE
                binding.tvVideoCount.text = contentBaseModel.videoCountKey
                try {
                    binding.tvVideoCount.setTextColor(Color.parseColor(contentBaseModel.videoCountColor))
                } catch (e: Exception) {
                    binding.tvVideoCount.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }
            // The duration row follows the same rule with videoMaxDuration and its own label and
            // colour.
            if ((contentBaseModel.videoMaxDuration != null && contentBaseModel.videoMaxDuration?.toLong() != -1L) && !TextUtils.isEmpty(contentBaseModel.videoDurationKey)) {
                binding.llDuration.visibility = View.VISIBLE
                binding.tvDurationKey.text = contentBaseModel.videoDurationKey
                try {
                    binding.tvDurationKey.setTextColor(Color.parseColor(contentBaseModel.videoDurationColor))
                } catch (e: Exception) {
                    binding.tvDurationKey.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }
        }
        // Progress shows only when lastSeek is strictly between 0 and the duration. For example, a
        // seek of 300 against a duration of 1200 gives 25.
        if (contentBaseModel.lastSeek != null) {
            val seek = contentBaseModel.lastSeek!!.toLong()
            val duration = AppUtils.orZero(contentBaseModel.duration)
            if (seek in 1 until duration) {
                val progress = (seek.toFloat() / duration.toFloat() * 100f).toInt()
                binding.pbWatchProgress.visibility = View.VISIBLE
                binding.pbWatchProgress.progress = progress
            }
        }
    }

    /**
     * Disabled sampling (0) first calls the host's showRetry. The model is tagged with the course
     * source type, then YouTube items go to PlayVideoActivity with an id taken from the URL. Every
     * other type goes to the player activity with request code 71, whose result refetches the list
     * and may show the sampling sheet.
     */
    private fun openVideo(contentBaseModel: ContentBaseModel) {
        if (contentBaseModel.isSamplingEnabled == 0) listener?.showRetry()
        contentBaseModel.sourceType = AppConstants.SourceType.COURSE.value.toSourceType()
        if (contentBaseModel.videoMaxCount != null) contentBaseModel.videoMaxCount?.toInt()
        if (contentBaseModel.videoMaxDuration != null) contentBaseModel.videoMaxDuration?.toLong()
        if (contentBaseModel.videoType.equals(AppEnums.VideoType.YOUTUBE.type)) {
            startActivity(Intent(context, PlayVideoActivity::class.java)
                .putExtra("PARAM_SOURCE", "Course")
                .putExtra("PARAM_SOURCE_ID", courseId.toString())
                .putExtra("PARAM_IS_HIDE_SUGGESTION", true)
                .putExtra("PARAM_VIDEO_ID", DateUtils2.getVideoId(contentBaseModel.url)))
        } else if (contentBaseModel.videoType.equals(AppEnums.VideoType.EXO_HOSTED.type)) {
            // A last seek equal to the full duration is reset to 0, so a finished video plays from
            // the start; the model's courseId is also overwritten with this fragment's courseId.
            if (contentBaseModel.lastSeek != null && contentBaseModel.lastSeek!!.toLong() == contentBaseModel.durationInMiliSecond) contentBaseModel.lastSeek = 0L
            contentBaseModel.courseId = courseId
            val intent = OnlineExoPlayerActivity.createIntent(requireContext(), contentBaseModel, 1)
            intent.putExtra("PARAM_SAMPLING_ENABLED", ViewUtils.isTrue(contentBaseModel.isSamplingEnabled))
                .putExtra("PARAM_SAMPLING_DURATION", contentBaseModel.samplingDuration)
            startActivityForResult(intent, 71)
        } else {
            if (contentBaseModel.lastSeek != null && contentBaseModel.lastSeek!!.toLong() == contentBaseModel.durationInMiliSecond) contentBaseModel.lastSeek = 0L
            contentBaseModel.courseId = courseId
            val intent = OnlineExoPlayerActivity.createIntent(requireContext(), contentBaseModel, 1)
            intent.putExtra("PARAM_SAMPLING_ENABLED", ViewUtils.isTrue(contentBaseModel.isSamplingEnabled))
            intent.putExtra("PARAM_SAMPLING_DURATION", contentBaseModel.samplingDuration)
            startActivityForResult(intent, 71)
        }
    }

    /**
     * Long presses on list items do nothing on this screen.
     */
    override fun onContentLongPressed(contentBaseModel: ContentBaseModel) {}
}
