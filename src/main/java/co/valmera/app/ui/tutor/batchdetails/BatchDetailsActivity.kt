/*
 * Loads a batch in two steps. The detail load fills batch and the toolbar name, and its success
 * asks for the tab order, whose success builds the pager. Both observers share the loading
 * indicator and the error path. Each new tab order drops the previous adapter's pages and makes
 * fresh ones. A fragment lifecycle callback tells the attendance and live pages to load once their
 * views exist. The activity also serves as the host its pages call back into for batch details,
 * class creation and adding students.
 */
package co.valmera.app.ui.tutor.batchdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityBatchDetailsBinding
import app.mvp.ApiError
import app.ui.pager.TabPagerAdapter
import batch.ui.BatchDetailViewModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.EmptyViewFragment
import co.valmera.app.ui.tutor.batchTimings.WelmeVanFragment
import co.valmera.app.ui.tutor.batchdetails.attendance.TutorAttendanceFragment
import co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentFragment
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity
import java.util.Calendar

/**
 * A tutor's batch (PARAM_BATCH_CODE): its details and its tabs in the batch's saved order, as the
 * first commit's BatchDetailViewModel loads them (the turned-off tabs left out, the resources tab
 * only where the org has resources). param_open_tab "ATTENDANCE" opens the attendance tab,
 * "STUDENTS_ALL" the students tab. The toolbar's settings open the tab-order settings, after
 * which the tabs are loaded again.
 */
class BatchDetailsActivity : BaseActivity(), TutorAttendanceFragment.BatchDetailsHost, WelmeVanFragment.Listener,
    co.valmera.app.ui.common.liveStream.LiveStreamContentFragment.AddStudentsListener {

    private lateinit var binding: ActivityBatchDetailsBinding
    private lateinit var viewModel: BatchDetailViewModel
    /**
     * Null until the detail load succeeds. Before that, the settings button sends a null code and
     * showTabs builds nothing.
     */
    private var batch: BatchList? = null
    /**
     * Kept so the next tab order can remove this adapter's pages.
     */
    private var pagerAdapter: TabPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectBatchDetailsActivity(this)
        binding = ActivityBatchDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.fabBatchDetails.visibility = View.GONE
        binding.ivBack.setOnClickListener { finish() }
        binding.ivToolbarSettings.setOnClickListener {
            startActivityForResult(Intent(this, BatchTabsSettingsActivity::class.java)
                .putExtra("PARAM_BATCH_CODE", batch?.batchCode), REQUEST_TABS_SETTINGS)
        }
        // The attendance tab loads its classes once its views exist.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                (f as? TutorAttendanceFragment)?.onPermissionsRevoked()
                // The live tab lists the batch's live classes once its views exist.
                (f as? co.valmera.app.ui.common.liveStream.LiveStreamContentFragment)?.refreshList()
            }
        }, false)

        val code = intent.getStringExtra("PARAM_BATCH_CODE")
        viewModel = ViewModelProvider(this, viewModelFactory)[BatchDetailViewModel::class.java]
        viewModel.getBatchDetail().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    batch = resource.data
                    binding.tvToolbarBatchName.text = batch?.batchName
                    // The tab order is only asked for after the batch is known, since showTabs
                    // needs batch.
                    viewModel.fetchBatchTabsOrder(batch?.batchCode)
                }
                else -> onError((resource.error as? ApiError)?.exception?.errorMessage)
            }
        }
        viewModel.getTabsOrder().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    showTabs(resource.data?.data?.tabs ?: arrayListOf())
                }
                else -> onError((resource.error as? ApiError)?.exception?.errorMessage)
            }
        }
        // Only on a fresh start; a recreated activity does not request the details again here.
        if (savedInstanceState == null) viewModel.fetchBatchDetail(code, code)
        // The batch row's "asked to join" (PARAM_OPEN_TAB_JOIN) opens the students who asked.
        if (savedInstanceState == null && intent.getBooleanExtra("PARAM_OPEN_TAB_JOIN", false)) {
            // Also limited to a fresh start, so recreating the activity does not open the join
            // requests a second time.
            startActivityForResult(Intent(this, RequestedStudentsActivity::class.java).putExtra("PARAM_BATCH_CODE", code), REQUEST_JOIN)
        }
    }

    /** One page per tab that is on, in the saved order; the page param_open_tab names is opened. */
    private fun showTabs(tabs: List<BatchTabsOrderSettings.BatchTabsBaseModel.BatchTabsModel>) {
        // Without a loaded batch there are no tabs to build.
        val b = batch ?: return
        // For example, tabs 1 (on), 4 (on) and 2 (off) with resources disabled leave only tab 1.
        val shown = tabs.filter { it.isActive == 1 && (it.id != TAB_RESOURCES || viewModel.isResourcesEnabled()) }
        // Pages of an earlier order, attached or detached, are dropped so the new adapter makes its own.
        pagerAdapter?.let { old ->
            binding.viewPagerBatchDetails.adapter = null
            // The old pages are removed synchronously before the new adapter is attached, so it
            // cannot pick up stale fragments.
            supportFragmentManager.beginTransaction().apply { old.fragments.filter { it.isAdded || it.isDetached }.forEach { remove(it) } }.commitNow()
        }
        val adapter = TabPagerAdapter(supportFragmentManager)
        shown.forEach { adapter.addFragmentWithTitle(tabFragment(it.id, b), it.label ?: "") }
        pagerAdapter = adapter
        binding.viewPagerBatchDetails.adapter = adapter
        binding.tabLayoutBatchDetails.setupWithViewPager(binding.viewPagerBatchDetails)
        // Upper-casing lets "attendance" match too, and both "STUDENTS" and "STUDENTS_ALL" pick
        // the students tab.
        val open = when (intent.getStringExtra("param_open_tab")?.uppercase()) {
            "ATTENDANCE" -> TAB_ATTENDANCE
            "STUDENTS", "STUDENTS_ALL" -> TAB_STUDENTS
            else -> null
        }
        // indexOfFirst gives -1 when the named tab is hidden or none is named, and coercing that
        // opens the first page. For example, ids [1, 3, 5] with "attendance" open page 1.
        binding.viewPagerBatchDetails.currentItem = shown.indexOfFirst { it.id == open }.coerceAtLeast(0)
    }

    private fun tabFragment(id: Int, b: BatchList): Fragment = when (id) {
        // Turns one tab id into its page. Ids with no page here, the resources tab among them,
        // fall to an empty placeholder.
        TAB_STUDENTS -> BatchStudentFragment.newInstance(b.batchCode, b.batchId.toLong())
        // Tab ids count weekdays from 0 (Sunday); the timings of today's weekday load at once.
        TAB_TIMINGS -> WelmeVanFragment.newInstance(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1, b.batchId,
            b.courseId, b.batchCode ?: "", b.batchName ?: "", b.ownerId, b.ownerId == dataManager.userId, "", b.ownerId)
            .apply { permissionsRequested = true }
        // The attendance page gets default co-owner settings, not ones from the batch.
        TAB_ATTENDANCE -> TutorAttendanceFragment.newInstance(BatchCoownerSettings())
        TAB_TESTS -> co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment.newInstance(b.batchCode, b.batchId, b.batchName)
        TAB_HOMEWORK -> co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment.newInstance(b.batchId, true)
        // The batch's owner may add students from the live tab's no-students prompt.
        TAB_LIVE -> co.valmera.app.ui.common.liveStream.LiveStreamContentFragment.newInstance(b.batchId,
            co.valmera.app.utils.AppConstants.SourceType.BATCH.value, b.batchName, b.ownerId == dataManager.userId)
        else -> EmptyViewFragment()
    }

    /** The page shown, once its views exist. */
    fun currentFragment(): Fragment? =
        pagerAdapter?.fragments?.getOrNull(binding.viewPagerBatchDetails.currentItem)?.takeIf { it.view != null }

    /**
     * Routes results from the settings screen and from the join requests screen opened in
     * onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TABS_SETTINGS && resultCode == Activity.RESULT_OK) {
            // Loading the tab order again runs showTabs, which rebuilds every page.
            viewModel.fetchBatchTabsOrder(batch?.batchCode)
        }
        // Answered join requests: the students tab loads again, and the batches list on return (12322).
        if (requestCode == REQUEST_JOIN && resultCode == Activity.RESULT_OK) {
            setResult(12322)
            // Every students page in this manager reloads, whichever tab is showing.
            supportFragmentManager.fragments.filterIsInstance<BatchStudentFragment>().forEach { it.reload() }
        }
    }

    override fun onAddStudentsRequested() {
        BatchStudentFragment.openAddStudents(this, batch?.batchCode)
    }

    /**
     * Pages calling before the detail load succeeds get null.
     */
    override fun getBatchDetails(): BatchList? = batch

    /**
     * Always true, so attendance pages never see it turned off.
     */
    override fun isAttendanceEnabled(): Boolean = true

    override fun onCreateClassRequested(intent: Intent) {
        startActivity(intent)
    }

    companion object {
        /** The tabs' ids in the batch's tab order (v2/batch/tabs). */
        const val TAB_STUDENTS = 1
        const val TAB_TIMINGS = 2
        const val TAB_ATTENDANCE = 3
        const val TAB_RESOURCES = 4
        const val TAB_TESTS = 5
        const val TAB_HOMEWORK = 6
        const val TAB_LIVE = 7
        /**
         * The request codes keep the two results apart in onActivityResult.
         */
        private const val REQUEST_TABS_SETTINGS = 4301
        private const val REQUEST_JOIN = 4302
    }
}
