/*
 * Shows a paged, searchable and sortable list of tests and folders, and handles every action that
 * TestFolderAdapter reports back through TestFolderActions. onCreateView builds the binding and
 * FreeTestViewModel and attaches LiveData observers; initViews then reads the arguments and wires
 * the list, search, sort menu and scroll paging. Fetches start in onPermissionsRevoked, which
 * picks the student or tutor call, and results come back through the observed LiveData into
 * bindTestData. Successful deletes, sort changes, search triggers, pull-to-refresh and RESULT_OK
 * from launched screens all go through reloadData, which clears the adapter, resets the view model
 * and fetches again.
 */
package co.valmera.app.ui.common.freeresources.freetest

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.freetest.FreeTestViewModel
import app.binding.FragmentFreeTestBinding
import app.binding.ItemTestBottomSheetBinding
import app.dialogs.ConfirmDialog2
import app.freetest.TestFolderAdapter
import app.mvp.Resource
import co.valmera.app.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.freeresources.ResponseData
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportFreeTestActivity
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity
import co.valmera.app.ui.common.freeresources.freetest.bottomsheets.LockContentBottomSheet
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import di.payment.ViewUtils
import helpers.AppUtils
import helpers.DateFormatter
import helpers.DeeplinkNavigator

class FreeTestFragment : BaseFragment(), TestFolderAdapter.TestFolderActions {

    /**
     * Implemented by the host Activity; onAttach picks it up, and initViews calls onReady after
     * the header is configured but before listeners, search and sort are wired.
     */
    interface Listener {
        fun onReady()
    }

    private lateinit var binding: FragmentFreeTestBinding
    private lateinit var viewModel: FreeTestViewModel
    /**
     * Null until setupSortMenu runs; onSortClick uses a safe call, so a tap before then does
     * nothing.
     */
    private var sortMenu: PopupMenu? = null
    private var listener: Listener? = null
    /**
     * Lazy and owned by the fragment rather than the view, so the same instance, starting from an
     * empty list, is reattached by setupRecyclerView whenever the view is recreated.
     */
    private val adapter by lazy { TestFolderAdapter(ArrayList(), this) }
    /**
     * Overwritten in initViews from PARAM_IS_FILTER_VISIBLE and forwarded to NewFolderActivity and
     * MultilevelFolderDetailsActivity.
     */
    private var filterVisible: Boolean = true

    /**
     * All four launchers are registered in property initializers, which keeps registration on the
     * fragment's initialization path as the Activity Result API requires; each reloads the list
     * only on RESULT_OK.
     */
    private val cmsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onCmsResult(result)
    }

    private val importFreeTestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){ result ->
        onImportResult(result)
    }

    private val newFolderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onNewFolderResult(result)
    }

    private val importTimelineLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){ result ->
        onTimelineResult(result)
    }

    private fun onTimelineResult(result: ActivityResult) {
        if(result.resultCode == Activity.RESULT_OK){
            reloadData()
        }
    }
    companion object {
        /**
         * The two argument keys are read back in initViews; a null parentFolderId becomes an empty
         * string there, and a missing filter flag defaults to true.
         */
        fun newInstance(
            parentFolderId:String?,
            filterVisible: Boolean
        ): FreeTestFragment {
            val fragment = FreeTestFragment()
            val bundle = Bundle().apply {
                putString("PARAM_ID", parentFolderId)
                putBoolean("PARAM_IS_FILTER_VISIBLE", filterVisible)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding and view model are created here, before initViews and observeViewModel need
        // them; observers use viewLifecycleOwner so they are dropped with the view.
        binding = FragmentFreeTestBinding.inflate(inflater, container, false)
        initViewModel()
        observeViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Students open the preview deeplink. Other users act only while online: an item whose
     * testCategory matches UpComing, compared without case, shows LockContentBottomSheet with its
     * start and end times, and any other item opens its stats deeplink. An offline non-student, or
     * a missing deeplink, leads to nothing.
     */
    override fun onTestClick(item: TestFolderListItem) {
        if (viewModel.isStudent()) {
            item.testPreview?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(requireContext(), it, null)
            }
        } else if (viewModel.isOnline()) {
            if (item.testCategory.equals(TestBaseModel.TestDateType.UpComing.name, true)) {
                val bottomSheet = LockContentBottomSheet(item.epochStartTime, item.epochEndTime)
                bottomSheet.show(childFragmentManager, LockContentBottomSheet::class.simpleName)
            } else {
                item.testStats?.deeplink?.let {
                    DeeplinkNavigator.openDeeplink(requireContext(), it, null)
                }
            }
        }
    }

    override fun isStudent() = viewModel.isStudent()

    override fun getSearchQuery() = viewModel.searchQuery

    /**
     * True for a tutor, or when both the test access flag and the test edit flag read from
     * dataManager are on.
     */
    override fun isLocked() = viewModel.isTutor() ||
        (ViewUtils.isFlagOn(viewModel.dataManager.getTestAccessFlag()) &&
            ViewUtils.isFlagOn(viewModel.dataManager.getTestEditFlag()))

    /**
     * Sends the folder's id, its name and the current parentId to NewFolderActivity;
     * onNewFolderResult reloads the list on RESULT_OK.
     */
    override fun editFolder(item: TestFolderListItem) {
        newFolderLauncher.launch(
            Intent(requireContext(), NewFolderActivity::class.java)
                .putExtra("PARAM_TYPE", 8)
                .putExtra("PARAM_TEST_FOLDER_ID", item.id)
                .putExtra("PARAM_NAME", item.name)
                .putExtra("PARAM_FILTER_VISIBLE", filterVisible)
                .putExtra("PARAM_TEST_PARENT_FOLDER_ID", viewModel.parentId)
        )
    }

    override fun onDeleteTest(item: TestFolderListItem) {
        showDeleteTestDialog(item)
    }

    /**
     * Opens the folder confirmation, which calls deleteFolder, whereas onDeleteTest above opens
     * the test confirmation.
     */
    override fun onTestDeleteRequested(item: TestFolderListItem) {
        showDeleteFolderDialog(item)
    }

    @SuppressLint("SetTextI18n")
    override fun onWhatsupClicked(item: TestFolderListItem) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val bottomSheetBinding = ItemTestBottomSheetBinding.inflate(layoutInflater)
        bottomSheetBinding.apply {
            whatsappButton.setOnClickListener { onWhatsappShareClick(item,it) }
            closeButton.setOnClickListener { dismissShareSheet(bottomSheetDialog,it) }
            urlText.text = item.testURL
            copyButton.setOnClickListener { copyTestUrl(item,it) }
            nameText.text = item.name
            if(!ViewUtils.isNull(item.noOfAttempts)){
                // Comparing an Int? with equals(-1) gives true only for exactly -1; a null count
                // already took the else branch.
                attemptsText.text = if(item.noOfAttempts?.equals(-1) == true) getString(R.string.unlimited) else item.noOfAttempts.toString()
            } else {
                attemptsText.text = getString(R.string.unlimited)
            }
            val epochStartTime = item.epochStartTime
            val epochEndTime = item.epochEndTime
            val noTimeRestriction = ViewUtils.isNullLong(epochStartTime) && ViewUtils.isNullLong(epochEndTime)
            when{
                noTimeRestriction -> dateText.text = getString(R.string.anytime)
                epochStartTime != null && epochEndTime != null -> {
                    val startTime = DateFormatter.format(epochStartTime.toLong())
                    val endTime = DateFormatter.format(epochEndTime.toLong())
                    dateText.text = "$startTime - $endTime"
                }
                epochStartTime != null -> {
                    dateText.text = getString(R.string.anytime)
                }
                epochEndTime != null -> {
                    dateText.text = "${getString(R.string.anytime)} - ${DateFormatter.format(epochEndTime.toLong())}"
                }
            }
            // A type of "folder", in any case, selects the folder icon; a null or different type
            // selects the test icon.
            val isFolder = ViewUtils.isTrue(item.type?.equals("folder", ignoreCase = true))
            typeIcon.setImageResource(if (isFolder) R.drawable.ic_folder_new else R.drawable.ic_test_new)
        }
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        bottomSheetDialog.show()
    }

    /**
     * Items without sharedTestid are ignored. The fetched link arrives through testLink, then
     * onShareLinkState, and opens in the CMS webview.
     */
    override fun onShareTest(item: TestFolderListItem) {
        item.sharedTestid?.let {
            viewModel.fetchSharedTest(it)
        }
    }

    /**
     * The stats deeplink is opened with the user's type; when it is missing, only a message is
     * shown.
     */
    override fun onTestStats(item: TestFolderListItem) {
        item.testStats?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(requireContext(), it, viewModel.userModel.type)
        } ?: run {
            showMessage(getString(R.string.stats_not_available))
        }
    }

    override fun onEditTimeline(item: TestFolderListItem) {
       // The edit flag true is passed with the item; a RESULT_OK from the timeline screen reloads
       // the list through onTimelineResult.
       val intent = Intent(requireContext(), ImportTestTimelineActivity::class.java).apply {
            putExtra("param_test_folder_list_item", item)
            putExtra("param_test_edit_type", true)
        }
        importTimelineLauncher.launch(intent)
    }

    override fun isOnline() = viewModel.isOnline()

    override fun openFolderDetails(item: TestFolderListItem) {
        // filterVisible is passed positionally as the last argument, after the named ones.
        MultilevelFolderDetailsActivity.start(
            activity = requireActivity(),
            title = item.name,
            folderId = item.id,
            pageTitle = FreeTestFragment::class.simpleName,
            screenTitle = null,
            filterVisible
        )
        // Applied after start so the details screen slides in from the right and this one leaves
        // to the left.
        requireActivity().overridePendingTransition(
            R.anim.anim_enter_from_right,
            R.anim.anim_exit_to_left
        )
    }

    override fun initViews(view: View) {
        setupRecyclerView()
        // parentId must be set before any fetch, since it is the folder whose children are listed;
        // a missing argument gives "".
        viewModel.parentId = arguments?.getString("PARAM_ID").orEmpty()
        filterVisible = arguments?.getBoolean("PARAM_IS_FILTER_VISIBLE", true) ?: true
        binding.layoutHeader.headerBackground.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_document_type_color)
        binding.layoutHeader.headerIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_test_new))
        binding.layoutHeader.headerDescription.text = getString(R.string.test_header_description)
        // The sort section stays hidden until bindTestData finds a non-empty page.
        binding.layoutSection.sectionHeader.visibility = View.GONE
        binding.layoutSection.sectionContainer.visibility = View.GONE
        // Demo users see only the empty panel with an explanatory message; the banner and search
        // box are hidden.
        if(viewModel.isDemoUser()) {
            binding.apply {
                ViewUtils.show(llNoResources)
                ViewUtils.hide(layoutSection.banner)
                ViewUtils.hide(llCommonSearchView.layoutSearchContainer)
                tvNoResults.setText(R.string.this_will_only_accessible_by_your_childs_account)
            }
        }
        if(viewModel.hasPermission()) {
            ViewUtils.show(binding.layoutHeader.llItemAnnouncementsHeader)
        } else {
            ViewUtils.hide(binding.layoutHeader.llItemAnnouncementsHeader)
        }
        listener?.onReady()
        setupListeners()
        setupSearch()
        setupSortMenu()
    }

    private fun initViewModel() {
        // Injection runs first so that viewModelFactory is available to the provider lookup on the
        // next line.
        createComponent().injectFreeTestFragment(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[FreeTestViewModel::class.java]
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(baseActivity)
            adapter = this@FreeTestFragment.adapter
        }
    }

    /**
     * On confirm, deleteTest receives item.id as it is; the outcome reaches onRefreshState through
     * deleteTestResult, and a success reloads the list.
     */
    private fun showDeleteTestDialog(item: TestFolderListItem) {
        ConfirmDialog2(requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.sure_you_want_to_delete_test),
            "",
            getString(R.string.yes_comma_remove),
            object : ConfirmDialog2.ConfirmDialogListener {
                override fun onConfirm(from: Int) {
                   viewModel.deleteTest(item.id)
                }
                override fun onCancel(from: Int) {}
            },
            true,
            getString(R.string.cancel_caps),
            true, false,
            getString(R.string.test_removed_async_info)
        ).show()
    }

    private fun showDeleteFolderDialog(item: TestFolderListItem) {
        ConfirmDialog2(requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.delete_folder),
            getString(R.string.sure_to_delete_folder),
            getString(R.string.yes_delete),
            object : ConfirmDialog2.ConfirmDialogListener {
                override fun onConfirm(from: Int) {
                    // A folder without an id cannot be deleted, so confirming does nothing;
                    // results come back through deleteFolderResult into onDeleteStateChanged.
                    item.id?.let {
                        viewModel.deleteFolder(it)
                    }
                }

                override fun onCancel(from: Int) {}
            },
            true,
            getString(R.string.cancel_caps),
            true
        ).show()
    }

    private fun setupListeners() {
        binding.apply {
            layoutHeader.addButton.setOnClickListener { openImportFreeTest(it) }
            swipeRefresh.setOnRefreshListener {onRefresh()}
            llCommonSearchView.searchClick.setOnClickListener {onSearchIconClick(it)}
            // This fires on every scroll change of the NestedScrollView, so onScrollBottom does
            // its own filtering to decide whether to load.
            nestedScrollView.viewTreeObserver.addOnScrollChangedListener { onScrollBottom() }
            layoutSection.sectionContainer.setOnClickListener { onSortClick(it) }
        }
    }

    private fun openImportFreeTest(view: View) {
        val intent = Intent(activity, ImportFreeTestActivity::class.java)
        importFreeTestLauncher.launch(intent)
    }

    // Loads the next page once the list has been scrolled to its end.
    private fun onScrollBottom() {
        binding.run {
            // The list bottom must equal exactly the viewport height plus scrollY: bottom 2400,
            // height 1600 and scrollY 800 give 0 and load, while scrollY 790 gives 10 and does
            // not. isLoading stops duplicate requests while one is in flight, and hasMoreData
            // stops at the last page.
            if (recyclerView.bottom - (nestedScrollView.height + nestedScrollView.scrollY) == 0) {
                if (viewModel.isLoading().not()) {
                    if (viewModel.hasMoreData()) onPermissionsRevoked()
                }
            }
        }
    }

    private fun onCmsResult(result: ActivityResult) {
        if(result.resultCode == Activity.RESULT_OK) {
            reloadData()
        }
    }

    private fun onSearchIconClick(view: View) {
        // Only a collapsed SearchView is expanded, hiding the placeholder label; an open one is
        // left as it is.
        if (binding.llCommonSearchView.searchView.isIconified) {
            ViewUtils.hide(binding.llCommonSearchView.tvSearch)
            binding.llCommonSearchView.searchView.isIconified = false
        }
    }

    private fun onSortClick(view: View) {
        sortMenu?.show()
    }

    private fun onRefresh() {
        // The swipe spinner is turned off at once; progress is shown through showLoading while
        // reloadData fetches.
        binding.swipeRefresh.isRefreshing = false
        reloadData()
    }

    /**
     * The emitted value is ignored; any search trigger restarts the list from the first page.
     */
    private fun onFilterChanged(it: Boolean?) {
        reloadData()
    }

    private fun reloadData() {
        // The adapter is cleared before the reset and the fetch, so the results bound next start
        // from an empty list instead of adding to stale rows.
        adapter.clear()
        viewModel.reset()
        onPermissionsRevoked()
    }

    private fun onRefreshState(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                showLoading()
            }
            ResourceStatus.ERROR -> {
                hideLoading()
            }
            ResourceStatus.SUCCESS -> {
                // A successful test delete reloads the whole list instead of removing the row
                // locally.
                hideLoading()
                reloadData()
            }
            else -> {

            }
        }
    }

    /**
     * Handles the student stream; its handling matches onTestListState, which handles the tutor
     * stream.
     */
    private fun onTestListStateRefresh(resource: Resource<ResponseData>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                showLoading()
            }
            ResourceStatus.SUCCESS -> {
                hideLoading()
                resource.data?.let { data ->
                    bindTestData(data)
                }
            }

            ResourceStatus.ERROR -> {
                hideLoading()
            }

            else -> {}
        }
    }

    private fun onTestListState(resource: Resource<ResponseData>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                showLoading()
            }
            ResourceStatus.SUCCESS -> {
                hideLoading()
                resource.data?.let { data ->
                    bindTestData(data)
                }
            }
            ResourceStatus.ERROR -> {
                hideLoading()
            }
            else -> {}
        }
    }

    private fun bindTestData(data: ResponseData) {
        val folderList = data.testFolderList
        // A null or empty page is not passed to the adapter, so after reloadData an empty result
        // leaves itemCount at 0 and shows the empty state below.
        if (!folderList.isNullOrEmpty()) {
            adapter.setItems(folderList)
        }
        ViewUtils.show(binding.layoutSection.banner)
        // The sort section is shown only when this response has at least one item.
        binding.layoutSection.sectionContainer.visibility = ViewUtils.visibility(data.testFolderList?.isNotEmpty())
        binding.layoutHeader.llItemAnnouncementsHeader.visibility = ViewUtils.visibility(viewModel.hasPermission())
        if (adapter.itemCount < 1) {
            binding.emptyImage.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_empty_free_test, requireActivity()))
            // The not-started hint is set only for online users; otherwise tvHint keeps its
            // previous text.
            if(viewModel.isOnline()) binding.tvHint.text = getText(R.string.free_tests_which_have_not_started_yet_will_appear_here)
            binding.apply {
                // With an active query the search box stays visible, so the user can change it,
                // and the text says no results; without a query the box is hidden and the text
                // says no tests.
                if(ViewUtils.hasText(viewModel.searchQuery)) {
                    ViewUtils.show(llCommonSearchView.layoutSearchContainer)
                    tvNoResults.setText(R.string.no_results_found)
                } else {
                    ViewUtils.hide(llCommonSearchView.layoutSearchContainer)
                    tvNoResults.setText(R.string.no_tests_found)
                }
                ViewUtils.hide(layoutSection.banner)
                ViewUtils.show(llNoResources)
            }
        } else {
            ViewUtils.hide(binding.llNoResources)
            // The total comes from data.total in the response, not from the adapter's item count.
            binding.layoutSection.tvTotal.text = getString(R.string.total_x, data.total)
        }
    }

    private fun setupSearch() {
        binding.llCommonSearchView.searchView.apply {
            val searchPlate = findViewById<View>(R.id.search_plate)
            searchPlate.setBackgroundColor(resources.getColor(R.color.white))
            setOnCloseListener { onSearchClose() }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): kotlin.Boolean {
                    // Each keystroke is pushed to publisher; the reload itself arrives later
                    // through getSearchTriggered and onFilterChanged, not from here.
                    viewModel.publisher.onNext(newText)
                    // Returning true marks the change as handled; submit returns false so
                    // SearchView keeps its default submit behaviour.
                    return true
                }
                override fun onQueryTextSubmit(query: String?) = false
            })
            setOnSearchClickListener { onSearchClick(it) }
            setOnQueryTextFocusChangeListener { view, hasFocus ->
                run {
                    // Losing focus with an empty query collapses the view and brings back the
                    // placeholder label; a non-empty query stays open.
                    if (!hasFocus) {
                        if (binding.llCommonSearchView.searchView.query.toString().isEmpty()) {
                            binding.llCommonSearchView.searchView.onActionViewCollapsed()
                            ViewUtils.show(binding.llCommonSearchView.tvSearch)
                        }
                    }
                }
            }
        }
    }

    private fun onSearchClick(view: View) {
        ViewUtils.hide(binding.llCommonSearchView.tvSearch)
    }

    private fun onSearchClose(): kotlin.Boolean {
        ViewUtils.show(binding.llCommonSearchView.tvSearch)
        // Returning false lets SearchView carry out its default close handling after the label is
        // shown.
        return false
    }

    private fun dismissShareSheet(sheet: BottomSheetDialog, view: View) {
        sheet.dismiss()
    }

    private fun copyTestUrl(item: TestFolderListItem, view: View) {
        // Copies testURL as it is and always shows the copied message afterwards.
        AppUtils.copyToClipboard(requireContext(),item.testURL)
        showMessage(getString(R.string.copied_to_clipboard))
    }

    private fun onWhatsappShareClick(item: TestFolderListItem, view: View) {
        // Nothing happens if the item carries no WhatsApp deeplink.
        item.whatsappShare?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(requireContext(), it, viewModel.userModel.type)
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Tutor and student lists, delete outcomes, search triggers and share links each feed
            // their own handler; all of them are tied to the view lifecycle.
            tutorFolders.observe(viewLifecycleOwner) { onTestListState(it) }
            studentFolders.observe(viewLifecycleOwner) { onTestListStateRefresh(it) }
            deleteTestResult.observe(viewLifecycleOwner) { onRefreshState(it) }
            getSearchTriggered().observe(viewLifecycleOwner) { onFilterChanged(it) }
            deleteFolderResult.observe(viewLifecycleOwner) { onDeleteStateChanged(it) }
            testLink.observe(viewLifecycleOwner) { onShareLinkState(it) }
        }
    }

    private fun onDeleteStateChanged(it: Resource<*>) {
        when (it.status) {
            ResourceStatus.LOADING -> showLoading()
            // A successful folder delete reloads the list from the first page.
            ResourceStatus.SUCCESS -> {
                hideLoading()
                reloadData()
            }
            ResourceStatus.ERROR -> hideLoading()
            else -> {}
        }
    }

    private fun onShareLinkState(it: Resource<String>) {
        when (it.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                // The URL from a successful fetch opens in the CMS webview; onCmsResult reloads
                // the list when that screen returns RESULT_OK.
                openCmsWebview(it.data)
            }
            ResourceStatus.ERROR -> hideLoading()
            else -> {}
        }
    }

    private fun openCmsWebview(url: String?) {
        val intent = Intent(activity, CMSWebviewActivity::class.java).apply {
            putExtra(CMSWebviewActivity.PARAM_CMS_URL, url)
        }
        cmsLauncher.launch(intent)
    }

    private fun setupSortMenu() {
        // The menu is anchored to tvSort, but it is opened by clicks on sectionContainer in
        // onSortClick.
        sortMenu = PopupMenu(context, binding.layoutSection.tvSort).apply {
            inflate(R.menu.menu_sort)
        }

        sortMenu?.setOnMenuItemClickListener { item ->
            onSortItemClick(item)
        }
    }

    private fun onNewFolderResult(result: ActivityResult){
        if(result.resultCode == Activity.RESULT_OK) reloadData()
    }

    private fun onImportResult(result: ActivityResult){
        if(result.resultCode == Activity.RESULT_OK) reloadData()
    }

    /**
     * Either sort option stores the sort value and reloads the list from the start, returning true
     * to consume the click; any other id returns false.
     */
    private fun onSortItemClick(item: MenuItem): kotlin.Boolean {
        return when(item.itemId){
            R.id.sort_option_recently_added -> {
                viewModel.sortType = AppConstants.SortType.CREATED_AT.value
                reloadData()
                true
            }
            R.id.sort_option_name -> {
                viewModel.sortType = AppConstants.SortType.NAME.value
                reloadData()
                true
            }else -> false
        }
    }

    override fun onPermissionsRevoked() {
        // As an override, this can be called before onCreateView has set viewModel; the
        // isInitialized check makes such a call a no-op. Scroll paging and reloadData also use it
        // to fetch the next page.
        if (this::viewModel.isInitialized) {
            // Students fetch through fetchStudentFolders and other online users through
            // fetchTutorFolders. An offline non-student fetches nothing, but touch is still
            // locked below.
            if (viewModel.isStudent()) {
                viewModel.fetchStudentFolders()
            } else if (viewModel.isOnline()) {
                viewModel.fetchTutorFolders()
            }
            setTouchLocked(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements Listener; otherwise it stays null and
        // onReady is skipped.
        if (context is Listener) listener = context
    }
}
