package co.valmera.app.ui.common.videostore.batchdetail.overview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import com.google.gson.JsonObject
import graph.GraphResponse
import videostore.overview.CourseOverviewPresenter
import videostore.overview.OverviewView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.RenderersFactory
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import app.mvp.Resource
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog
import app.dialogs.ConfirmDialog2
import listeners.OverviewEmptyListener
import listeners.CommonMessageDialogListener
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.offline.manager.OfflineDownloadManager
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity

/**
 * A course's overview tab (PARAM_COURSE_ID): its name, description and price through the first
 * commit's CourseOverviewPresenter, like and add to library, and the upcoming live classes. The
 * host learns the course's price and whether the caller has it.
 */
class OnlineOverviewFragment : BaseFragment(), OverviewView {

    /** Told the course once its overview arrives. */
    interface OverviewListener {
        fun onOverviewLoaded(overview: GetOverviewModel.OverViewModel)
    }

    companion object {
        fun newInstance(courseId: Int): OnlineOverviewFragment =
            OnlineOverviewFragment().apply { arguments = Bundle().apply { putInt("PARAM_COURSE_ID", courseId) } }
    }

    /** Set by the DI component. */
    @JvmField var presenter: CourseOverviewPresenter<OverviewView>? = null

    private var courseId = -1
    private var liked = 0
    private var root: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        courseId = arguments?.getInt("PARAM_COURSE_ID", -1) ?: -1
        createComponent().injectOnlineOverviewFragment(this)
        presenter?.onAttach(this)
        return inflater.inflate(R.layout.fragment_course_overview, container, false).also { root = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btn_like).setOnClickListener {
            presenter?.likeCourse(courseId, if (liked == 1) 0 else 1)
        }
        view.findViewById<Button>(R.id.btn_add_library).setOnClickListener {
            showProgress()
            presenter?.addCourseToLibrary(courseId)
        }
        presenter?.loadOverview(courseId, true)
        presenter?.loadUpcomingLives(true, courseId, false)
    }

    override fun onDestroyView() {
        presenter?.onDetach()
        super.onDestroyView()
    }

    private fun text(id: Int): TextView = root!!.findViewById(id)

    override fun hideProgress() = hideLoading()

    override fun showError(message: String) = showMessage(message)

    override fun showOverview(overviewModel: GetOverviewModel.OverViewModel, states: GetOverviewModel.States) {
        text(R.id.tv_course_name).text = overviewModel.name
        text(R.id.tv_course_description).text = overviewModel.description
        text(R.id.tv_course_price).text = if (overviewModel.isPurchased == 1) getString(R.string.course_overview_owned)
        else getString(R.string.course_overview_price, CurrencyFormatter.instance.formatPrice(((overviewModel.totalPayableAmount ?: 0L) / 100.0).toString(), 2))
        updateLikeStatus(overviewModel.isLiked ?: 0)
        (activity as? OverviewListener)?.onOverviewLoaded(overviewModel)
    }

    override fun showCoupons(reset: Boolean, model: GraphResponse?, fromOverview: Boolean) {}

    override fun showCouponsPage(reset: Boolean, model: GraphResponse?, ocvmId: Int) {}

    override fun showStudentCoupons(model: GraphResponse?) {}

    override fun showMaxDiscount(model: CourseMaxDiscountCouponModel) {}

    override fun onCouponApplied(code: String, redeemId: String?) {}

    override fun onCouponRedeemed(code: String, redeemId: String?) {}

    override fun onAddedToLibrary() {
        hideLoading()
        showMessage(getString(R.string.course_overview_added_to_library))
    }

    override fun updateLikeStatus(status: Int) {
        liked = status
        root?.findViewById<Button>(R.id.btn_like)?.setText(if (status == 1) R.string.course_overview_unlike else R.string.course_overview_like)
    }

    override fun showCourseList(languageId: Int, courseList: ArrayList<CourseBaseModel>) {}

    override fun showUpcomingLives(isRefresh: Boolean, upcomingLives: ArrayList<JsonObject>) {
        presenter?.setLoading(false)
        text(R.id.tv_upcoming_lives).text = if (upcomingLives.isEmpty()) getString(R.string.course_overview_no_lives)
        else upcomingLives.joinToString("\n") { live ->
            listOfNotNull(live.get("name")?.takeIf { !it.isJsonNull }?.asString, live.get("startTime")?.takeIf { !it.isJsonNull }?.asString).joinToString(", ")
        }
    }

    override fun onLiveClassJoined() {}

    /** Keeps the id of the content whose download was confirmed last. */
    class OverviewViewModel : ViewModel() {
        var downloadContentId: String? = null
            private set

        fun setDownloadContentId(id: String) {
            downloadContentId = id
        }
    }

    val viewModel: OverviewViewModel by lazy { ViewModelProvider(this)[OverviewViewModel::class.java] }

    val offlineDownloadManager: OfflineDownloadManager?
        get() = context?.let { OfflineDownloadManager.getInstance(it) }

    override fun initViews(view: View?) {}

    /** Opens the test or solution link of the content once access is granted. */
    fun callbackFunction(resource: Resource<Pair<Boolean, ContentBaseModel?>>) {
        if (resource.status == ResourceStatus.SUCCESS) {
            val model = resource.data?.second ?: return
            startActivity(
                Intent(context, CMSWebviewActivity::class.java)
                    .putExtra("PARAM_CMS_URL", model.solutionUrl ?: model.testUrl)
            )
        }
    }

    class EmptyListener : OverviewEmptyListener

    class SelectionListener : ConfirmDialog2.ConfirmDialogListener {
        override fun onPositiveClick(position: Int) {}

        override fun onNegativeClick(position: Int) {}
    }

    /**
     * Bridges a Resource callback to the fragment, so the lambda-typed parameter can be passed as
     * a named class holding the fragment reference.
     */
    class ResourceCallbackAdapter(
        private val fragment: OnlineOverviewFragment
    ) : (Resource<Pair<Boolean, ContentBaseModel?>>) -> Unit {
        override fun invoke(resource: Resource<Pair<Boolean, ContentBaseModel?>>) {
            fragment.callbackFunction(resource)
        }
    }

    /**
     * Confirms an offline download of one content item; position doubles as the download content
     * id.
     */
    class DownloadDialogListener(private val dialog: CommonMessageDialog, private val set: OnlineOverviewFragment, private val position: Int, private val model: ContentBaseModel, private val factory: RenderersFactory, private val isAutoPlay: Boolean) : CommonMessageDialogListener {
        override fun onRightOptionClicked() {
            // The view model is given the content id before the download starts, using the same
            // string passed to startDownload below.
            set.viewModel.setDownloadContentId(position.toString())

            // The safe call makes a null download manager skip the download, but the dialog is
            // still dismissed.
            set.offlineDownloadManager?.startDownload(
                set.childFragmentManager,
                model.name,
                Uri.parse(model.url),
                ".m3u8",
                factory, isAutoPlay,
                model.host, position.toString(), model.courseId, model.type
            )
            dialog.dismiss()
        }

        override fun onLeftOptionClicked() {
            dialog.dismiss()
        }
    }
}
