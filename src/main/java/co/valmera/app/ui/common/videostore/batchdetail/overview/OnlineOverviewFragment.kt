/*
 * Shows one course's overview and lets the user act on it. onCreateView reads the course id,
 * injects the presenter and attaches it; onViewCreated then wires the buttons and asks the
 * presenter for the overview, upcoming live classes, coupon list and best coupon. The presenter
 * answers through the OverviewView callbacks, which fill views found under root, while liked,
 * appliedCoupon and joining carry state from one callback to a later tap. Coupon apply and remove
 * results reload both coupon requests. Nested classes keep a confirmed download id, forward
 * content access results to callbackFunction and start an offline download from a confirm dialog.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import com.google.gson.JsonObject
import graph.GraphResponse
import helpers.DateFormatter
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
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.offline.manager.OfflineDownloadManager
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity

/**
 * A course's overview tab (PARAM_COURSE_ID): its name, description and price through the first
 * commit's CourseOverviewPresenter, like and add to library, the upcoming live classes, and the
 * course's coupons (the best one; a student applies one by tapping it and removes it). Buy opens
 * the checkout. A tutor opens the course's edit screen (the overview reloads once it is saved)
 * and recommends the course. The host learns the course's price and whether the caller has it.
 */
class OnlineOverviewFragment : BaseFragment(), OverviewView {

    /** Told the course once its overview arrives. */
    interface OverviewListener {
        /**
         * showOverview calls this only when the hosting activity implements the interface, after
         * the views are filled, so it runs again on the reload after an edit.
         */
        fun onOverviewLoaded(overview: GetOverviewModel.OverViewModel)
    }

    companion object {
        /**
         * onCreateView reads the id back; a fragment created without this factory has no
         * arguments, so courseId stays -1 and that value goes to every presenter call.
         */
        fun newInstance(courseId: Int): OnlineOverviewFragment =
            OnlineOverviewFragment().apply { arguments = Bundle().apply { putInt("PARAM_COURSE_ID", courseId) } }

        /**
         * onActivityResult matches this code, so only a RESULT_OK from the edit screen reloads the
         * overview.
         */
        private const val REQUEST_EDIT_COURSE = 4107
    }

    /** Set by the DI component. */
    @JvmField var presenter: CourseOverviewPresenter<OverviewView>? = null

    private var courseId = -1
    /**
     * Holds 1 when the course is liked; the like button sends the opposite value (1 sends 0,
     * anything else sends 1).
     */
    private var liked = 0
    /**
     * Set at inflation; text() and several callbacks dereference it with !!, so they must not run
     * before onCreateView returns.
     */
    private var root: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        courseId = arguments?.getInt("PARAM_COURSE_ID", -1) ?: -1
        // Injection must come before onAttach, because presenter is null until the component sets
        // it, and while it is null every presenter?. call is skipped.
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
            // onAddedToLibrary hides this progress with hideLoading once the presenter reports
            // success.
            showProgress()
            presenter?.addCourseToLibrary(courseId)
        }
        view.findViewById<Button>(R.id.btn_buy).setOnClickListener {
            startActivity(Intent(context, CommonOnlinePayActivity::class.java).putExtra("PARAM_COURSE_ID", courseId))
        }
        // A tutor edits the course (its plans too) and recommends it to students.
        val tutor = getBaseActivity().dataManager.userType == co.valmera.app.utils.AppConstants.UserType.TUTOR.value
        view.findViewById<Button>(R.id.btn_edit_course).apply { visibility = if (tutor) View.VISIBLE else View.GONE }.setOnClickListener {
            // Started for a result so that onActivityResult can reload the overview when the edit
            // screen returns RESULT_OK.
            startActivityForResult(Intent(context, co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity::class.java)
                .putExtra("PARAM_COURSE_ID", courseId), REQUEST_EDIT_COURSE)
        }
        view.findViewById<Button>(R.id.btn_recommend_course).apply { visibility = if (tutor) View.VISIBLE else View.GONE }.setOnClickListener {
            startActivity(Intent(context, co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity::class.java)
                .putExtra("PARAM_COURSE_ID", courseId))
        }
        view.findViewById<Button>(R.id.btn_remove_coupon).setOnClickListener {
            // Does nothing until showCoupons has found a coupon marked as applied; the stored pair
            // supplies the code and redemption id for the removal request.
            appliedCoupon?.let { (code, redeemId) -> presenter?.redeemCoupon(code, redeemId) }
        }
        // Each of these requests is answered by its own callback, so the screen fills in piece by
        // piece.
        presenter?.loadOverview(courseId, true)
        presenter?.loadUpcomingLives(true, courseId, false)
        loadCoupons()
    }

    /** The course's coupons and the best one; a student applies one by tapping it. */
    private fun loadCoupons() {
        // Both coupon requests are sent together, so every apply or remove refreshes the list and
        // the best coupon.
        presenter?.loadCourseCoupons(true, courseId, true, -1, -1)
        presenter?.loadMaxDiscountCoupon(courseId)
    }

    /** The course was edited: its overview is loaded again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_EDIT_COURSE && resultCode == android.app.Activity.RESULT_OK) presenter?.loadOverview(courseId, true)
    }

    /**
     * A null amount is formatted as 0, and the amount is passed as text with 0 where showOverview
     * passes 2.
     */
    private fun price(amount: Number?) = CurrencyFormatter.instance.formatPrice((amount ?: 0).toString(), 0)

    override fun onDestroyView() {
        presenter?.onDetach()
        super.onDestroyView()
    }

    /**
     * Relies on root being set.
     */
    private fun text(id: Int): TextView = root!!.findViewById(id)

    override fun hideProgress() = hideLoading()

    override fun showError(message: String) = showMessage(message)

    override fun showOverview(overviewModel: GetOverviewModel.OverViewModel, states: GetOverviewModel.States) {
        text(R.id.tv_course_name).text = overviewModel.name
        text(R.id.tv_course_description).text = overviewModel.description
        // The amount is divided by 100 before formatting, so a totalPayableAmount of 12345 is
        // formatted from "123.45"; a null amount formats as 0.0.
        text(R.id.tv_course_price).text = if (overviewModel.isPurchased == 1) getString(R.string.course_overview_owned)
        else getString(R.string.course_overview_price, CurrencyFormatter.instance.formatPrice(((overviewModel.totalPayableAmount ?: 0L) / 100.0).toString(), 2))
        // A null like state counts as not liked.
        updateLikeStatus(overviewModel.isLiked ?: 0)
        root!!.findViewById<View>(R.id.btn_buy).visibility = if (overviewModel.isPurchased == 1) View.GONE else View.VISIBLE
        (activity as? OverviewListener)?.onOverviewLoaded(overviewModel)
    }

    /** Code and redemption id of the coupon the student has applied to this course. */
    private var appliedCoupon: Pair<String, String>? = null

    override fun showCoupons(reset: Boolean, model: GraphResponse?, fromOverview: Boolean) {
        presenter?.setLoading(false)
        // Returns without change if root is not set.
        val list = root?.findViewById<LinearLayout>(R.id.ll_coupons) ?: return
        list.removeAllViews()
        // Cleared first so that a coupon the server no longer marks as applied loses its remove
        // button; if several are marked, the last one in the list wins.
        appliedCoupon = null
        model?.data?.couponsList?.forEach { coupon ->
            fun field(name: String) = coupon.get(name)?.takeIf { !it.isJsonNull }?.asString
            // Coupons without a code are skipped and get no row.
            val code = field("code") ?: return@forEach
            val applied = coupon.get("isApplied")?.takeIf { !it.isJsonNull }?.asBoolean == true
            // A missing redemption id is stored as an empty string.
            if (applied) appliedCoupon = code to (field("redeemId") ?: "")
            list.addView(TextView(context).apply {
                text = getString(if (applied) R.string.course_coupon_row_applied else R.string.course_coupon_row,
                    code, field("name") ?: "", price(coupon.get("discount")?.takeIf { !it.isJsonNull }?.asLong))
                // appliedCoupon is read at tap time, so the request carries the redemption id of
                // whatever coupon is applied then, or null if none is.
                setOnClickListener { presenter?.applyCoupon(code, courseId, appliedCoupon?.second) }
            })
        }
        root!!.findViewById<View>(R.id.btn_remove_coupon).visibility = if (appliedCoupon != null) View.VISIBLE else View.GONE
    }

    override fun showCouponsPage(reset: Boolean, model: GraphResponse?, ocvmId: Int) {}

    override fun showStudentCoupons(model: GraphResponse?) {}

    override fun showMaxDiscount(model: CourseMaxDiscountCouponModel) {
        val best = model.data?.optimumCoupon
        val code = best?.coupon?.code
        text(R.id.tv_best_coupon).apply {
            // The best coupon is named only when hasCoupon is true and it has a code; a null
            // maxDiscount shows as a discount of 0.
            text = if (best?.hasCoupon == true && code != null) getString(R.string.course_coupon_best, code, price(best.maxDiscount?.toLong()))
            else getString(R.string.course_coupon_none)
            // A tap does nothing when no best coupon code was received.
            setOnClickListener { if (code != null) presenter?.applyCoupon(code, courseId, appliedCoupon?.second) }
        }
    }

    override fun onCouponApplied(code: String, redeemId: String?) {
        showMessage(getString(R.string.course_coupon_applied, code))
        // Reloading both coupon requests refreshes the applied marker and appliedCoupon.
        loadCoupons()
    }

    override fun onCouponRedeemed(code: String, redeemId: String?) {
        showMessage(getString(R.string.course_coupon_removed, code))
        loadCoupons()
    }

    override fun onAddedToLibrary() {
        hideLoading()
        showMessage(getString(R.string.course_overview_added_to_library))
    }

    override fun updateLikeStatus(status: Int) {
        // Stored so the next tap on the like button sends the opposite state.
        liked = status
        root?.findViewById<Button>(R.id.btn_like)?.setText(if (status == 1) R.string.course_overview_unlike else R.string.course_overview_like)
    }

    override fun showCourseList(languageId: Int, courseList: ArrayList<CourseBaseModel>) {}

    override fun showUpcomingLives(isRefresh: Boolean, upcomingLives: ArrayList<JsonObject>) {
        presenter?.setLoading(false)
        // The "no lives" text is shown only when the list is empty; its text is set in every case.
        text(R.id.tv_upcoming_lives).visibility = if (upcomingLives.isEmpty()) View.VISIBLE else View.GONE
        text(R.id.tv_upcoming_lives).text = getString(R.string.course_overview_no_lives)
        val list = root!!.findViewById<LinearLayout>(R.id.ll_upcoming_lives)
        list.removeAllViews()
        // A tap on a class joins it through the presenter, which shows the server's answer; once
        // joined, a class held in a live session opens that session's room.
        upcomingLives.forEach { live ->
            list.addView(TextView(context).apply {
                // A row joins the name and the formatted start time, leaving out whichever is
                // null, so a class with no name shows only its time.
                text = listOfNotNull(live.get("name")?.takeIf { !it.isJsonNull }?.asString, live.get("startTime")?.takeIf { !it.isJsonNull }?.asString
                    ?.let { DateFormatter.getFormattedDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "${DateFormatter.DATE_FORMAT}, ${DateFormatter.TIME_FORMAT}") }).joinToString(", ")
                // joining is set before the request so onLiveClassJoined knows which class the
                // answer belongs to.
                setOnClickListener { joining = live; presenter?.joinLiveClass(live.get("id").asInt) }
            })
        }
    }

    /** The upcoming live class tapped last. */
    private var joining: JsonObject? = null

    override fun onLiveClassJoined() {
        // Returns quietly if no class was tapped.
        val live = joining ?: return
        // A class without a liveSessionId is joined but opens no room.
        val session = live.get("liveSessionId")?.takeIf { !it.isJsonNull } ?: return
        helpers.DeeplinkNavigator.navigate(requireContext(), co.valmera.app.data.model.common.deeplink.DeeplinkModel().apply {
            screen = helpers.DeeplinkNavigator.SCREEN_LIVE_CLASS
            paramOne = session.asString
            paramTwo = live.get("name")?.takeIf { !it.isJsonNull }?.asString
        })
    }

    /** Keeps the id of the content whose download was confirmed last. */
    class OverviewViewModel : ViewModel() {
        var downloadContentId: String? = null
            private set

        fun setDownloadContentId(id: String) {
            downloadContentId = id
        }
    }

    /**
     * Created on first use and scoped to this fragment, so the stored id survives configuration
     * changes while the fragment lives.
     */
    val viewModel: OverviewViewModel by lazy { ViewModelProvider(this)[OverviewViewModel::class.java] }

    /**
     * Looked up on each access; null while the fragment has no context.
     */
    val offlineDownloadManager: OfflineDownloadManager?
        get() = context?.let { OfflineDownloadManager.getInstance(it) }

    override fun initViews(view: View?) {}

    /** Opens the test or solution link of the content once access is granted. */
    fun callbackFunction(resource: Resource<Pair<Boolean, ContentBaseModel?>>) {
        // Only a successful result opens anything; other statuses are ignored.
        if (resource.status == ResourceStatus.SUCCESS) {
            // The solution link is preferred, and the test link is used only when solutionUrl is
            // null.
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
     * Lets callbackFunction be passed where a function taking the resource is expected, holding a
     * reference to the fragment.
     */
    class ResourceCallbackAdapter(
        private val fragment: OnlineOverviewFragment
    ) : (Resource<Pair<Boolean, ContentBaseModel?>>) -> Unit {
        override fun invoke(resource: Resource<Pair<Boolean, ContentBaseModel?>>) {
            fragment.callbackFunction(resource)
        }
    }

    class DownloadDialogListener(private val dialog: CommonMessageDialog, private val set: OnlineOverviewFragment, private val position: Int, private val model: ContentBaseModel, private val factory: RenderersFactory, private val isAutoPlay: Boolean) : CommonMessageDialogListener {
        override fun onRightOptionClicked() {
            // The position, as text, is both the stored download id and the id passed to
            // startDownload.
            set.viewModel.setDownloadContentId(position.toString())

            // When the fragment has no context the manager is null, no download starts, and the
            // dialog is still dismissed.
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
