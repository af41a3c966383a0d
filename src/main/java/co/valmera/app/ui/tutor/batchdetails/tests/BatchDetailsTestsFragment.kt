/*
 * Lists a batch's tests with paging and a name search, and opens a tapped test's link in a web
 * view. initViews registers the listeners and observers before calling getBatchTestsData, so no
 * answer is missed. The plain list comes through getBatchTestData, and later pages and searches
 * come through getTestListData, with query deciding which may fill the adapter. Opening a test
 * takes two steps: openTest stores pendingTest and refreshes the token, then the token observer
 * asks TestLinkViewModel for the link, whose observer opens it.
 */
package co.valmera.app.ui.tutor.batchdetails.tests

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.testlink.TestLinkViewModel
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.customgrading.CustomGradingActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
import co.valmera.app.utils.AppConstants
import testlist.adapter.BatchDetailsTestsViewModel
import testlist.adapter.TestInteractionListener
import testlist.adapter.TestListAdapter

/**
 * The tests tab of a tutor's batch (ARG_BATCH_CODE, ARG_BATCH_ID, ARG_BATCH_NAME): the batch's
 * tests grouped by date, 20 a page, searched by name, through the first commit's
 * BatchDetailsTestsViewModel and TestListAdapter. A tap on a test refreshes the session's token and
 * opens the test's link (TestLinkViewModel) in the test web view. Its buttons create a practice
 * test or a class test (CreateTestActivity, after which the list reloads) and open the grade
 * settings.
 */
class BatchDetailsTestsFragment : BaseFragment() {

    private lateinit var viewModel: BatchDetailsTestsViewModel
    /**
     * Created on first use in openTest and observed at that moment; afterwards initViews observes
     * it again for each new view, since observers tied to an old view lifecycle are removed with
     * it.
     */
    private val testLinkModel = lazy { ViewModelProvider(this, viewModelFactory)[TestLinkViewModel::class.java].also { observe(it) } }
    private val testLink by testLinkModel
    /**
     * Taps from the adapter: onAttemptTestClick goes straight to BatchDetailsTestsViewModel, whose
     * link the getTestLinkData observer opens, while onTestClick takes the token path through
     * openTest.
     */
    private val listener = object : TestInteractionListener {
        /** The tutor previews tests; attempting them is the students'. */
        override fun canAttemptTest(): Boolean = false

        override fun onAttemptTestClick(test: TestBaseModel) = viewModel.fetchTestLink(test)

        override fun onTestClick(test: TestBaseModel) = openTest(test)
    }
    private val adapter by lazy { TestListAdapter(ArrayList(), listener) }
    private var batchCode = ""
    /** The search shown; null for the plain list. */
    private var query: String? = null
    /**
     * True while either list request is loading, so the scroll listener does not ask for the same
     * set twice.
     */
    private var loading = false
    /**
     * The test whose link is being fetched; the observers ignore token and link values while it is
     * null.
     */
    private var pendingTest: TestBaseModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_batch_tests, container, false)

    override fun initViews(view: View) {
        createComponent()?.injectBatchDetailsTestsFragment(this)
        if (testLinkModel.isInitialized()) observe(testLink)
        batchCode = arguments?.getString(ARG_BATCH_CODE) ?: ""
        viewModel = ViewModelProvider(this, viewModelFactory)[BatchDetailsTestsViewModel::class.java]
        val list = view.findViewById<RecyclerView>(R.id.rv_batch_tests)
        val layoutManager = LinearLayoutManager(requireContext())
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks for the next set when the last row is visible and nothing is loading, and
                // passes the current query so paging continues either the search or the plain
                // list.
                if (!loading && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    viewModel.getNextTestSet(batchCode, query, null)
                }
            }
        })
        view.findViewById<EditText>(R.id.et_test_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                // A blank box ends the search: the view model's search pauses, and the plain list
                // from copyTestList is shown again at once.
                if (text.isBlank()) {
                    query = null
                    viewModel.pauseSearch()
                    show(viewModel.copyTestList())
                } else {
                    query = text
                    viewModel.onTestSearchQueryChanged(batchCode, text)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        view.findViewById<View>(R.id.btn_create_practice_test).setOnClickListener { createTest(AppConstants.TestType.Practice) }
        view.findViewById<View>(R.id.btn_create_class_test).setOnClickListener { createTest(AppConstants.TestType.Offline) }
        view.findViewById<View>(R.id.btn_grade_settings).setOnClickListener {
            startActivity(Intent(requireContext(), CustomGradingActivity::class.java))
        }

        // Only the plain list's success updates the student count; its rows show only while no
        // search is active, so a late plain answer cannot replace search results.
        viewModel.getBatchTestData().observe(viewLifecycleOwner) { resource ->
            loading = resource.status == ResourceStatus.LOADING
            if (resource.status != ResourceStatus.SUCCESS) return@observe
            val data = resource.data ?: return@observe
            view.findViewById<TextView>(R.id.tv_batch_tests_students).text =
                resources.getQuantityString(R.plurals.x_students_in_batch, data.studentCount, data.studentCount)
            if (query == null) show(data.testList)
        }
        viewModel.getTestListData().observe(viewLifecycleOwner) { resource ->
            loading = resource.status == ResourceStatus.LOADING
            val data = resource.data
            // Shows a result only when its searchQuery equals the current query: an answer for
            // "al" arriving after the box holds "alg" is dropped, and with no search only answers
            // whose searchQuery is null are shown.
            if (resource.status == ResourceStatus.SUCCESS && data != null && data.searchQuery == query) show(data.testList)
        }
        viewModel.getTestLinkData().observe(viewLifecycleOwner) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) resource.data?.testLink?.let { openLink(it) }
        }
        // Loads only after all observers are registered; onActivityResult calls it again when a
        // test was created.
        viewModel.getBatchTestsData(batchCode)
    }

    private fun show(rows: List<testlist.adapter.TestListItem>) {
        adapter.submitList(rows)
        view?.findViewById<View>(R.id.tv_batch_tests_empty)?.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun createTest(type: AppConstants.TestType) {
        // The batch id is read as an Int, as newInstance stores it, with 0 when the arguments are
        // missing.
        startActivityForResult(Intent(requireContext(), CreateTestActivity::class.java)
            .putExtra(CreateTestActivity.PARAM_BATCH_ID, arguments?.getInt(ARG_BATCH_ID) ?: 0)
            .putExtra(CreateTestActivity.PARAM_BATCH_NAME, arguments?.getString(ARG_BATCH_NAME))
            .putExtra(CreateTestActivity.PARAM_BATCH_CODE, batchCode)
            .putExtra(CreateTestActivity.PARAM_TEST_TYPE, type.value), REQUEST_CREATE_TEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CREATE_TEST && resultCode == Activity.RESULT_OK) viewModel.getBatchTestsData(batchCode)
    }

    /** The refreshed token (empty when the refresh failed), then the test's link. */
    private fun openTest(test: TestBaseModel) {
        pendingTest = test
        // pendingTest must be set first, since the token observer reads it to know which test to
        // fetch.
        testLink.refreshToken((requireActivity().application as ValmeraApplication).getApplicationComponent().dataManager().orgId)
    }

    private fun observe(model: TestLinkViewModel) {
        model.tokenLiveData.observe(viewLifecycleOwner) { token ->
            val test = pendingTest ?: return@observe
            // A null or empty token means the refresh failed, so an error is shown and pendingTest
            // stays set.
            if (token.isNullOrEmpty()) onError(getString(R.string.error_occurred_please_try_again))
            else model.fetchTestLink(test.batchTestId)
        }
        // Clearing pendingTest before opening means a link that LiveData delivers again to a new
        // observer does not reopen the page.
        model.testLinkLiveData.observe(viewLifecycleOwner) { link ->
            if (pendingTest != null) link.data?.link?.let { pendingTest = null; openLink(it) }
        }
    }

    private fun openLink(link: String) {
        startActivity(Intent(requireContext(), CMSWebviewActivity::class.java).putExtra(CMSWebviewActivity.PARAM_CMS_URL, link))
    }

    companion object {
        const val ARG_BATCH_CODE = "ARG_BATCH_CODE"
        const val ARG_BATCH_ID = "ARG_BATCH_ID"
        const val ARG_BATCH_NAME = "ARG_BATCH_NAME"
        private const val REQUEST_CREATE_TEST = 4401

        fun newInstance(batchCode: String?, batchId: Int, batchName: String?) = BatchDetailsTestsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_BATCH_CODE, batchCode)
                putInt(ARG_BATCH_ID, batchId)
                putString(ARG_BATCH_NAME, batchName)
            }
        }
    }
}
