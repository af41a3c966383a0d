/*
 * Shows a user's purchased courses in a profile tab, with an injected presenter that fetches the
 * data and reports back through the CoursesView callbacks. onCreateView injects and attaches the
 * presenter before it inflates the layout. initViews then wires up the list adapter,
 * pull-to-refresh and, when the base-class flags allow, the first fetch by user id and tab
 * category. onCoursesLoaded and showEmptyState switch between the list and the empty layout. A
 * receipt tap opens a reusable bottom sheet whose download option starts a download service or
 * asks for storage permission.
 */
package co.valmera.app.ui.common.userprofile.coursesfragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.ui.common.userprofile.base.BaseProfileTabFragment
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.binding.FragmentCoursesBinding
import javax.inject.Inject
import helpers.DeeplinkNavigator
import courses.CoursesAdapter
import courses.CoursesView
import courses.CoursesPresenter

class CoursesFragment : BaseProfileTabFragment(), CoursesView {

    /**
     * Set in onCreateView; as a lateinit, any view callback that runs before that throws instead
     * of returning null.
     */
    private lateinit var binding: FragmentCoursesBinding

    @Inject
    lateinit var presenter: CoursesPresenter<CoursesView>

    private var adapter: CoursesAdapter? = null
    /**
     * These three are built on the first showReceiptSheet call and kept for the life of the
     * fragment, so the sheet layout is inflated only once.
     */
    private var receiptBottomSheet: BottomSheetDialog? = null
    private var optionOneView: TextView? = null
    private var cancelView: TextView? = null

    companion object {
        /**
         * metaData goes into the arguments as a Parcelable, but the tab goes in as a Gson JSON
         * string, so whatever reads tabKey must parse it back into a Tab.
         */
        fun newInstance(metaData: MetaData?, tab: Tab): CoursesFragment {
            val args = Bundle()
            args.putParcelable(BaseProfileTabFragment.metaDataKey, metaData)
            val tabStr = Gson().toJson(tab, Tab::class.java)
            args.putString(BaseProfileTabFragment.tabKey, tabStr)
            val fragment = CoursesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflation so that presenter is injected and attached before any view
        // callback or click handler can use it.
        setupPresenter()
        binding = FragmentCoursesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(view: View) {
        adapter = CoursesAdapter(requireContext(), ArrayList(), object : CoursesAdapter.CourseClickListener {
            override fun onReceiptClick(courseBaseModel: CourseModel) {
                showReceiptSheet(courseBaseModel.receiptUrl)
            }

            override fun onCourseClick(courseBaseModel: CourseModel) {
                // Restricted access silences course taps only; receipt taps in onReceiptClick are
                // not checked.
                if (presenter.isCourseAccessRestricted())
                    return
                // For a course with id 42 and name Algebra, this gives paramOne "42" and paramTwo
                // "Algebra", both routed to the COURSE_DETAILS screen.
                val deeplinkModel = DeeplinkModel().apply {
                    screen = "COURSE_DETAILS"
                    paramOne = courseBaseModel.id.toString()
                    paramTwo = courseBaseModel.name
                    paramSource = "courseListing"
                }
                DeeplinkNavigator.openDeeplink(requireContext(), deeplinkModel, null)
            }

        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A pull only fetches when a userId is known; with no userId nothing here clears the
        // spinner.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (metaData?.userId != null)
                presenter.fetchCourses(metaData?.userId, tab?.tabCategory)
        }
        // When permissions were requested but no fetch has been locked in yet, the initial load is
        // triggered here through the same path as a revoke.
        if (permissionsRequested && !touchLocked) {
            onPermissionsRevoked()
        }
    }

    /**
     * The list is made visible even when data is null, in which case updateCourses receives null.
     */
    override fun onCoursesLoaded(data: CoursesTabResponse.ResponseData?) {
        showCourseList()
        adapter?.updateCourses(data?.courses)
    }

    override fun showEmptyState() {
        binding.emptyLayout.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        // The branches are tested in order, so viewing another user takes precedence over
        // restricted access.
        when {
            presenter.isViewingOtherUser() -> {
                val message = metaData?.name + getString(R.string.has_not_purchased_any_courses)
                binding.emptyLayout.emptyHeading.text = message
                binding.emptyLayout.emptySubtext.visibility = View.GONE
                binding.emptyLayout.emptyButton.visibility = View.GONE
            }
            presenter.isCourseAccessRestricted() -> {
                val message = getString(R.string.no_course_purchased)
                binding.emptyLayout.emptyHeading.text = message
                binding.emptyLayout.emptySubtext.visibility = View.GONE
                binding.emptyLayout.emptyButton.visibility = View.GONE
            }
            else -> {
                // Only this branch sets the image and heading resources and shows the store
                // button; the other two branches change text and hide the extras.
                binding.emptyLayout.emptyImage.setBackgroundResource(R.drawable.store_no_course)
                binding.emptyLayout.emptyHeading.setText(R.string.student_courses_empty_heading)
                binding.emptyLayout.emptyButton.visibility = View.VISIBLE
                val deeplinkModel = DeeplinkModel().apply {
                    screen = "SCREEN_STORE"
                }
                binding.emptyLayout.emptyButton.setOnClickListener {
                    activity?.let {
                        DeeplinkNavigator.openDeeplink(it, deeplinkModel, null)
                    }
                }
            }
        }
    }

    private fun showCourseList() {
        binding.emptyLayout.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun hideSwipeRefresh() {
        // Both refresh methods only write the flag when it changes, so repeated calls from the
        // presenter have no effect.
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun showSwipeRefresh() {
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPermissionsRevoked() {
        if (metaData?.userId != null) {
            presenter.fetchCourses(metaData?.userId, tab?.tabCategory)
            // touchLocked is set only when a fetch was actually issued, which stops initViews from
            // triggering it again.
            touchLocked = true
        }
    }


    private fun showReceiptSheet(receiptUrl: String?) {
        if (receiptBottomSheet == null) {
            receiptBottomSheet = BottomSheetDialog(requireContext())
            val view = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
            optionOneView = view.findViewById(R.id.tv_option_1)
            optionOneView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_download, 0, 0, 0)
            optionOneView?.text = getString(R.string.download_receipt)
            optionOneView?.visibility = View.VISIBLE
            cancelView = view.findViewById(R.id.tv_cancel)
            cancelView?.setOnClickListener(View.OnClickListener { receiptBottomSheet?.dismiss() })
            receiptBottomSheet?.setContentView(view)
        }
        // The listener is replaced on every call so the download uses the URL of the course just
        // tapped, not the one from when the sheet was first built.
        optionOneView?.setOnClickListener {
            receiptBottomSheet?.dismiss()
            downloadReceipt(receiptUrl)
        }
        receiptBottomSheet?.show()
    }

    private fun downloadReceipt(receiptUrl: String?) {
        // A null or empty URL shows a message and stops before any permission check.
        if (TextUtils.isEmpty(receiptUrl)) {
            showMessage(getString(R.string.receipt_not_generated_yet))
            return
        }
        // The URL travels nested: a Bundle keyed param_download_url placed inside the Intent extra
        // param_bundle, which the service must unpack in that shape.
        if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            val downloadBundle = Bundle().apply {
                putString("param_download_url", receiptUrl)
            }
            requireContext().startService(Intent(requireContext(), DownloadPaymentReceiptService::class.java)
                    .putExtra("param_bundle", downloadBundle))
            showToast(R.string.receipt_being_downloaded_check_notification)
        } else {
            // 69 is the request code for the storage permission
            requestPermissionsLegacy(69, *presenter.getPermissionsFor("android.permission.WRITE_EXTERNAL_STORAGE"))
        }

    }

    /**
     * Must run before presenter is touched anywhere, since presenter is lateinit and only gets its
     * value from this injection.
     */
    private fun setupPresenter() {
        createComponent()?.injectCoursesFragment(this)
        presenter.onAttach(this)
    }
}
