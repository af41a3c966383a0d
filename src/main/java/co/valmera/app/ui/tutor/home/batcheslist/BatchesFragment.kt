/*
 * Shows a tutor's batches as a paged, searchable, sortable list, or, for a guest, a sign-in prompt
 * and guide card. onAttach reads the arguments, onCreateView builds the bindings and
 * BatchesViewModel, and initViews then wires the views and starts observing. Every load goes
 * through viewModel.fetchBatches with the current query and sortKey. Results come back as Resource
 * values on LiveData: LOADING shows the swipe-refresh spinner, and SUCCESS feeds the adapter and
 * the count and empty-state views. Swipe refresh, sort changes, debounced search, results from
 * BatchDetailsActivity and BatchRefreshEvent bus events all trigger reloads.
 */
package co.valmera.app.ui.tutor.home.batcheslist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.batch.list.BatchListAdapter
import app.batch.list.BatchesViewModel
import app.binding.FragmentBatchesBinding
import app.binding.LayoutBatchBinding
import events.BatchRefreshEvent
import app.mvp.Resource
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment
import co.valmera.app.utils.AppConstants
import di.payment.ViewUtils
import helpers.AppUtils
import helpers.DeeplinkNavigator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import velnenix.com.flyy.FlyyNavigation
import java.util.concurrent.TimeUnit

/**
 * The host activity must implement FragmentInteractionListener, or onAttach throws. viewModel and
 * both bindings are lateinit and assigned in onCreateView, so initViews and the other view code
 * need that step first.
 */
class BatchesFragment : BaseFragment() {

    //Fragment Interaction Listener
    interface FragmentInteractionListener


    //Listeners
    private var listener: FragmentInteractionListener? = null

    //Views
    private lateinit var binding: FragmentBatchesBinding
    /**
     * This is the binding of the included layout, taken from binding.layoutBatch. Almost every
     * list, search, sort and guest view lives here; only swipeRefresh is on the outer binding.
     */
    private lateinit var layoutBatchBinding: LayoutBatchBinding

    //View Model
    private lateinit var viewModel: BatchesViewModel

    //Batches List
    private var batchesAdapter: BatchListAdapter? = null

    //Menu
    private var sortPopupMenu: PopupMenu? = null
    /**
     * Takes the values "createdAt" or "batchName" and is passed on every fetchBatches call. The
     * default matches the "recently added" label that onRefresh and onPermissionsRevoked restore.
     */
    private var sortKey = "createdAt"

    //Flags
    private var batchCode: String? = null
    /**
     * Once set, updateGuestState no longer opens login, so the redirect happens at most once per
     * fragment instance.
     */
    private var loginRedirected: Boolean = false

    //Help
    private var bottomHelpVideo: HelpVideoData? = null
    /**
     * This and bottomHelpVideo are filled by setupHelpVideos and read by the two help-video click
     * handlers. Either stays null when no video of its type is found.
     */
    private var centerHelpVideo: HelpVideoData? = null

    //Search
    private var searchDisposable: CompositeDisposable? = null
    /**
     * Created only in setupSearch, which guests never reach. For them this stays null, as do
     * searchDisposable and busDisposable, which is why onDestroy checks them for null.
     */
    private var querySubject: PublishSubject<String>? = null

    /**
     * Holds the event-bus subscription so that subscribeBusEvents can drop an old one and
     * onDestroy can end it.
     */
    private var busDisposable: Disposable? = null


    companion object Factory {

        /**
         * Also stores apiHit under "TO_PERFORM_API_WORK", which onAttach copies into
         * permissionsRequested. When it is true, initViews does a one-time reload.
         */
        fun newInstance(batchCode: String?, openTab: String?, apiHit: Boolean): BatchesFragment {
            val fragment = BatchesFragment()
            val args = Bundle()
            args.putString("param_batch_code", batchCode)
            args.putString("param_open_tab", openTab)
            args.putBoolean("TO_PERFORM_API_WORK", apiHit)
            fragment.arguments = args
            return fragment
        }

        /**
         * Leaves "TO_PERFORM_API_WORK" out of the arguments, so onAttach's getBoolean falls back
         * to false.
         */
        fun newInstance(batchCode: String?, openTab: String?): BatchesFragment {
            val fragment = BatchesFragment()
            val args = Bundle()
            args.putString("param_batch_code", batchCode)
            args.putString("param_open_tab", openTab)
            fragment.arguments = args
            return fragment
        }
    }



    /**
     * Returns the inverse of the spinner state: true while swipeRefresh is not refreshing.
     */
    override fun isProgressShowing(): Boolean {
        return !binding.swipeRefresh.isRefreshing
    }

    /**
     * Guests take the early return below. Signed-in users get the adapter, paging, refresh,
     * search, sort and help videos, then the one-time reload check and the bus subscription.
     */
    override fun initViews(view: View) {
        // Guests get no list, adapter, search, sort menu or help videos: the sign-in button and,
        // once their status comes, the guide card. The early return also means the sort button
        // listener and bus subscription below are never attached for them.
        if (viewModel.isGuestUser()) {
            //Guest User

            layoutBatchBinding.tvNoBatchInfo.visibility = View.GONE
            layoutBatchBinding.tvNoResultsFound.visibility = View.GONE
            layoutBatchBinding.sortButton.visibility = View.GONE
            layoutBatchBinding.sortContainer.visibility = View.GONE

            //disable swipe refresh
            binding.swipeRefresh.isEnabled = false
            layoutBatchBinding.actionButton.visibility = View.VISIBLE
            layoutBatchBinding.actionButton.setOnClickListener {
                onEmptyActionClick(it)
            }
            layoutBatchBinding.llNoBatches.visibility = View.VISIBLE
            observeViewModel()
            // If the fragment is not visible yet, setUserVisibleHint makes this fetch later, once
            // it becomes visible.
            if (userVisibleHint) {
                viewModel.fetchGuestStatus()
            }
            return
        } else {
            // Empty-result text for an empty query; onSearchQueryChanged switches it to the "no
            // batch found" text while a query is active.
            layoutBatchBinding.tvNoResultsFound.text = getString(R.string.add_your_first_batch)
            //set layout manager
            layoutBatchBinding.rvBatches.layoutManager = LinearLayoutManager(requireContext())
            //create Adapter
            batchesAdapter = BatchListAdapter(requireContext(), ArrayList()).apply {
                setClickListener(object : BatchListAdapter.BatchClickListener {
                    override fun onInfoClicked(batch: BatchesListingModel.BatchNew, isNewBatch : Boolean) {
                        if (isNewBatch) {
                            openBatchDetails(batch, batchCode, apiHit = true)
                        } else {
                            openBatchDetails(batch, batchCode, false)
                        }
                    }

                    override fun onActionClicked(batch: BatchesListingModel.BatchNew, isNewBatch : Boolean) {
                        viewModel.isHelpVideoEnabled()
                        if (isNewBatch) {
                            openBatchDetails(batch,StudentsFragment.TAB_STUDENTS_ALL_STRING,false)
                        } else {
                            openBatchDetails(batch, batchCode, false)
                        }
                    }
                })
            }
            //set adapter
            layoutBatchBinding.rvBatches.adapter = batchesAdapter
            // Loads the next page once the last item shows on screen. Both isLoading and
            // hasMoreItems must allow it, so repeated scroll callbacks during a load do not start
            // extra fetches.
            layoutBatchBinding.rvBatches.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val llm = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = llm.findLastVisibleItemPosition()
                    // Example: with 20 items and position 19 as the last one visible, 19 + 1 ==
                    // 20, so the page check runs.
                    if (recyclerView.adapter != null && lastVisibleItemPosition + 1 == recyclerView.adapter!!.itemCount) {
                        if (!viewModel.isLoading()) {
                            if (viewModel.hasMoreItems()) {
                                // Passes false as the first argument, where every full reload in
                                // this class passes true. It keeps the live search text and the
                                // current sortKey, so the next page matches the current list.
                                viewModel.fetchBatches(false, layoutBatchBinding.searchView.query.toString(), sortKey, 0)
                            }
                        }
                    }
                }
            })

            //set swipe refresh layout
            binding.swipeRefresh.setOnRefreshListener {
                onRefresh()
            }

            //setup Search
            setupSearch()

            //Initialise Sort Menu
            initSortMenu()

            //Help Videos
            setupHelpVideos()

            //observeViewModel
            observeViewModel()
        }

        // Only signed-in users reach this. onPermissionsRevoked sets touchLocked, so a recreated
        // view with the same arguments does not reload again.
        if (permissionsRequested && !touchLocked) {
            onPermissionsRevoked()
        }

        //Sort Button
        layoutBatchBinding.sortButton.setOnClickListener {
            onSortButtonClick(it)
        }

        viewModel.isHelpVideoEnabled()

        //Setupbus events
        subscribeBusEvents()
    }

    /**
     * Order matters: the bindings must exist before injection sets the parent view, and injection
     * must come before viewModelFactory is used to build the view model.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment

        //inflate view
        binding = FragmentBatchesBinding.inflate(inflater, container, false)
        layoutBatchBinding = binding.layoutBatch
        val view = binding.root

        //setup view
        injectAndSetupView(view)

        //setup view model
        viewModel = ViewModelProvider(this, viewModelFactory)[BatchesViewModel::class.java]

        //start the user's rewards session
        initFlyy()

        return view
    }

    private fun injectAndSetupView(view: View) {
        createComponent().injectTutorBatchesFragment(this)
        setParentView(view as ViewGroup)
    }

    /**
     * Any context that is not a FragmentInteractionListener fails here with a RuntimeException,
     * before the arguments are read.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentInteractionListener) {
            listener = context
            arguments?.let {
                // A missing argument, as from the two-argument newInstance, gives false.
                permissionsRequested = it.getBoolean("TO_PERFORM_API_WORK", false)
            }
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Covers a guest who swipes to this page later: their status is fetched each time the page
     * becomes visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // This can be called before onCreateView assigns viewModel. Reading a lateinit
            // property then throws, and the exception is logged instead of crashing.
            try {
                if (viewModel.isGuestUser()) {
                    viewModel.fetchGuestStatus()
                }
            } catch (e : Exception) {
               AppUtils.logException(e)
            }
        }
    }

    /**
     * Both handled cases reset the screen the same way: show the info row, collapse the search and
     * reload from scratch with an empty query and the current sort. Any other request or result
     * code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            // 1011 is the request code openBatchDetails uses for BatchDetailsActivity.
            1011 -> if (resultCode == 12322) {
                layoutBatchBinding.infoLayout.visibility = View.VISIBLE
                layoutBatchBinding.searchView.onActionViewCollapsed()
                viewModel.fetchBatches(true, "", sortKey, 0)
            }
            1231 -> if (resultCode == Activity.RESULT_OK) {
                layoutBatchBinding.infoLayout.visibility = View.VISIBLE
                layoutBatchBinding.searchView.onActionViewCollapsed()
                viewModel.fetchBatches(true, "", sortKey, 0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Ends the search and bus subscriptions so they stop calling into the fragment. The null
     * checks cover guests, who never create them.
     */
    override fun onDestroy() {
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable?.dispose()
        }
        if (busDisposable != null && !busDisposable!!.isDisposed) {
            busDisposable?.dispose()
        }
        // Runs after searchDisposable is disposed, so the completion reaches no subscriber.
        querySubject?.onComplete()
        super.onDestroy()
    }

    /**
     * Both branches of initViews call this, so each LiveData gets exactly one observer per
     * initViews call, tied to the fragment's own lifecycle.
     */
    private fun observeViewModel() {
        viewModel.getBatchesLiveData().observe(this, { batchCodeResponse ->
            onBatchesResult(batchCodeResponse)
        })

        viewModel.getGuestStatusLiveData().observe(this, { statusResponse ->
            onStatusResult(statusResponse)
        })
    }

    override fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * -1 stands for an unknown total. The visibility comes from ViewUtils.isValid, and the text is
     * set only for other values. For example, 3 selects the plural form for three and fills in 3.
     */
    private fun updateBatchCount(totalBatchesCount: Int) {
        layoutBatchBinding.tvTotalBatchesCount.visibility = ViewUtils.toVisibility(ViewUtils.isValid(totalBatchesCount))
        if (totalBatchesCount != -1) {
            layoutBatchBinding.tvTotalBatchesCount.text = resources.getQuantityString(R.plurals.x_batch, totalBatchesCount, totalBatchesCount)
        }
    }

    fun openLoginRegistration() {
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "UTIL_LOGIN_REGISTRATION"
        deeplinkModel.paramOne = "level_0"
        DeeplinkNavigator.openDeeplink(requireContext(), deeplinkModel, AppConstants.UserType.GUEST.value)
    }

    /**
     * A true status keeps the guest on this screen with the guide card, which opens the material
     * screen. A false status sends them to login, guarded by loginRedirected so repeated emissions
     * open it only once.
     */
    private fun updateGuestState(isGuest: Boolean) {
        layoutBatchBinding.updateGuideCard.visibility = ViewUtils.toVisibility(isGuest)
        layoutBatchBinding.updateGuide.visibility = ViewUtils.toVisibility(isGuest)
        if (isGuest) {
            layoutBatchBinding.updateGuide.setOnClickListener { onGuestMaterialClick(it) }
        } else {
            if (!loginRedirected) {
                loginRedirected = true
                openLoginRegistration()
            }
        }
    }

    /**
     * Does a full reload with an empty query and the current sortKey, and syncs the sort label to
     * it. Each step checks its lateinit property, so this can run from onAttach-time flags or bus
     * events before the views exist.
     */
    override fun onPermissionsRevoked() {
        if (this::layoutBatchBinding.isInitialized) {
            if (sortKey == "batchName") {
                layoutBatchBinding.sortTV.setText(R.string.sort_by_batch_name)
            } else {
                layoutBatchBinding.sortTV.setText(R.string.sort_by_recently_added)
            }
        }
        if (this::viewModel.isInitialized) {
            viewModel.fetchBatches(true, "", sortKey, 0)
            // Marks the reload as done, which stops initViews from repeating it.
            touchLocked = true
        }
    }

    /**
     * Batch code and id are read with ?., so a null batch puts null extras. Any result comes back
     * through onActivityResult under request code 1011.
     */
    private fun openBatchDetails(batchNew: BatchesListingModel.BatchNew?, activeTab: String?, apiHit: Boolean) {
        val intent = Intent(activity, BatchDetailsActivity::class.java)
        intent.putExtra("PARAM_BATCH_CODE", batchNew?.batchCode)
        intent.putExtra("PARAM_BATCH_ID", batchNew?.batchId)
        // The tab extra is added only for a non-empty activeTab, so BatchDetailsActivity then uses
        // its own default tab.
        if (!TextUtils.isEmpty(activeTab)) {
            intent.putExtra("param_open_tab", activeTab)
        }
        intent.putExtra("PARAM_OPEN_TAB_JOIN", apiHit)
        startActivityForResult(intent, 1011)
    }

    /**
     * Drops any chosen sort and reloads from scratch with the typed search text.
     */
    private fun onRefresh() {
        // isProgressShowing is inverted, so this goes ahead only while swipeRefresh is refreshing,
        // which is the state a swipe gesture leaves it in.
        if (!isProgressShowing()) {
            sortKey = "createdAt"
            layoutBatchBinding.sortTV.setText(R.string.sort_by_recently_added)
            // A query can still be set while the search view is collapsed. Expanding it first
            // makes the visible field match the query sent below.
            if (layoutBatchBinding.searchView.query.isNotEmpty() && layoutBatchBinding.searchView.isIconified) {
                layoutBatchBinding.infoLayout.visibility = View.GONE
                layoutBatchBinding.searchView.isIconified = false
            }
            viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortKey, 0)
        }
    }

    /**
     * The flag from the Resource pair goes to the adapter together with the new list. A null
     * batchList leaves the adapter as it was, but the count and empty-state views are still
     * updated.
     */
    private fun onBatchesLoaded(totalBatches: BatchesListingModel.TotalBatchesNew, showLoader: Boolean) {
        val totalBatchesCount = totalBatches.totalBatchesCount?.toInt()
        totalBatches.batchList?.let { batchesAdapter?.updateBatches(it, showLoader) }
        //set total batches Count
        totalBatches.totalBatchesCount?.let {
            updateBatchCount(it)
        } ?: updateBatchCount(-1)
        //handle no results and no batches condition
        layoutBatchBinding.llNoBatches.visibility = ViewUtils.toVisibility(!ViewUtils.isGreater(batchesAdapter?.itemCount, 0))
        // itemCount is never null, so this shows the sort row whenever the adapter exists, even
        // with zero items.
        batchesAdapter?.itemCount?.let {
            layoutBatchBinding.sortContainer.visibility = View.VISIBLE
        }
    }

    private fun initSortMenu() {
        sortPopupMenu = PopupMenu(activity, layoutBatchBinding.sortButton)
        sortPopupMenu?.menuInflater?.inflate(R.menu.menu_batches_sort, sortPopupMenu?.menu)
        sortPopupMenu?.setOnMenuItemClickListener { item -> onSortMenuItemClick(item) }
    }

    /**
     * The label always follows the tapped option, but a reload happens only when the key actually
     * changes. Returning false for unknown items lets the menu handle them.
     */
    private fun onSortMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sort_option_recently_added -> {
                layoutBatchBinding.sortTV.setText(R.string.sort_by_recently_added)
                if (sortKey != "createdAt") {
                    sortKey = "createdAt"
                    viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortKey, 0)
                }
            }
            R.id.sort_option_batch_name -> {
                layoutBatchBinding.sortTV.setText(R.string.sort_by_batch_name)
                if (sortKey != "batchName") {
                    sortKey = "batchName"
                    viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortKey, 0)
                }
            }
            else -> return false
        }
        return true
    }

    private fun onSortButtonClick(view: View) {
        sortPopupMenu?.show()
    }

    /**
     * A null list from getHelpVideos leaves both help layouts and their click listeners untouched.
     * Null entries are skipped, and if several videos share a type, the last one wins.
     */
    private fun setupHelpVideos() {
        viewModel.getHelpVideos()?.let { helpVideos ->
            for (helpVideo in helpVideos) {
                if (helpVideo != null) {
                    if (helpVideo.type == AppConstants.StoreVideoType.HOME_BOTTOM.value) {
                        bottomHelpVideo = helpVideo
                    }
                    if (helpVideo.type == AppConstants.StoreVideoType.HOME_CENTER.value) {
                        centerHelpVideo = helpVideo
                    }
                }
            }
            //handle bottom help video button
            val bottomVideoAvailable = bottomHelpVideo != null && viewModel.isHelpVideoEnabled()
            // A layout is shown only when a video of its type was found and isHelpVideoEnabled
            // returns true.
            layoutBatchBinding.bottomHelpLayout.root.visibility = ViewUtils.toVisibility(bottomVideoAvailable)
            if (bottomVideoAvailable) {
                layoutBatchBinding.bottomHelpLayout.btnFunction.text = bottomHelpVideo?.buttonText
            }
            //handle center help video button
            val centerVideoAvailable = centerHelpVideo != null && viewModel.isHelpVideoEnabled()
            layoutBatchBinding.centerHelpLayout.root.visibility = ViewUtils.toVisibility(centerVideoAvailable)
            if (centerVideoAvailable) {
                layoutBatchBinding.centerHelpLayout.btnFunction.text = centerHelpVideo?.buttonText
            }
            //set button clicks
            layoutBatchBinding.bottomHelpLayout.root.setOnClickListener { onBottomHelpVideoClick(it) }
            // The listeners are attached even when a layout is hidden. The handlers do nothing if
            // their video is null.
            layoutBatchBinding.centerHelpLayout.root.setOnClickListener { onCenterHelpVideoClick(it) }
        }
    }

    /**
     * Each text change goes into querySubject, and only the text that stays unchanged for 750 ms
     * reaches onSearchQueryChanged. Clearing the field likewise emits an empty query, which
     * restores the unfiltered list.
     */
    private fun setupSearch() {

        //search view setup
        layoutBatchBinding.searchView.findViewById<View>(R.id.search_plate)
                .setBackgroundColor(resources.getColor(R.color.white))

        //open search click setup
        layoutBatchBinding.searchIcon.setOnClickListener { onSearchIconClick(it) }

        //setup query subject
        querySubject = PublishSubject.create()

        searchDisposable = CompositeDisposable()

        // Example: typing "m", "ma", "mat" within 750 ms emits only "mat", after 750 ms without
        // changes. observeOn moves delivery to the main thread, where onSearchQueryChanged touches
        // views. Errors are only printed, and a stream error ends it.
        searchDisposable?.add(querySubject!!
                .debounce(750L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchQueryChanged, Throwable::printStackTrace))

        //setup onSearchCloseClick
        layoutBatchBinding.searchView.setOnCloseListener { onSearchClose() }

        //setup searchQueryChanges
        layoutBatchBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false lets SearchView do its default submit handling. Searching is driven
            // only by text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Every keystroke goes to the subject, and the debounce decides which one triggers a
            // fetch.
            override fun onQueryTextChange(newText: String): Boolean {
                querySubject?.onNext(newText)
                return true
            }
        })

        //setup search onOpenClick
        layoutBatchBinding.searchView.setOnSearchClickListener { onSearchOpenClick(it) }

        //setup search focus change
        layoutBatchBinding.searchView.setOnQueryTextFocusChangeListener { view, hasFocus -> onSearchFocusChange(view, hasFocus) }
    }


    /**********************************************************************************************



     UI CLICK LISTENERS



     ***********************************************************************************************/

    private fun onGuestMaterialClick(view: View) {
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "SCREEN_MATERIAL"
        DeeplinkNavigator.openDeeplink(requireContext(), deeplinkModel, AppConstants.UserType.GUEST.value)
    }

    private fun onBottomHelpVideoClick(view: View) {
        bottomHelpVideo?.let {
            DeeplinkNavigator.openHelpVideo(requireContext(), it)
        }
    }

    private fun onCenterHelpVideoClick(view: View) {
        centerHelpVideo?.let {
            DeeplinkNavigator.openHelpVideo(requireContext(), it)
        }
    }

    private fun onEmptyActionClick(view : View) {
        openLoginRegistration()
    }

    /**
     * Expands the search only if it is collapsed, and hides the info row to make room for it.
     */
    private fun onSearchIconClick(view: View) {
        if (layoutBatchBinding.searchView.isIconified) {
            layoutBatchBinding.infoLayout.visibility = View.GONE
            layoutBatchBinding.searchView.isIconified = false
        }
    }

    /**
     * Collapses back and restores the info row only if focus is lost with nothing typed. A
     * non-empty query keeps the search open.
     */
    private fun onSearchFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus && layoutBatchBinding.searchView.query.isEmpty()) {
            layoutBatchBinding.searchView.onActionViewCollapsed()
            layoutBatchBinding.infoLayout.visibility = View.VISIBLE
        }
    }

    private fun onSearchOpenClick(view: View) {
        //hide info layout when search icon is clicked
        layoutBatchBinding.infoLayout.visibility = View.GONE
    }

    /**
     * Returning false keeps SearchView's default close, which clears the text and collapses the
     * field.
     */
    private fun onSearchClose(): Boolean {
        layoutBatchBinding.infoLayout.visibility = View.VISIBLE
        return false
    }

    /**
     * An empty query shows the no-batch info and the "add your first batch" text; any other query
     * shows "no batch found" for empty results. Either way the list reloads from scratch with the
     * current sort.
     */
    private fun onSearchQueryChanged(query: String) {
        layoutBatchBinding.tvNoBatchInfo.visibility = ViewUtils.toVisibility(query.isNullOrEmpty())
        if (query.isNullOrEmpty()) {
            layoutBatchBinding.tvNoResultsFound.text = getString(R.string.add_your_first_batch)
        } else {
            layoutBatchBinding.tvNoResultsFound.text = getString(R.string.no_batch_found)
        }
        viewModel.fetchBatches(true, query, sortKey, 0)
    }



    /**********************************************************************************************



     VIEW MODEL OBSERVERS



     ***********************************************************************************************/

    private fun onBatchesResult(batchesListingResponse: Resource<Pair<BatchesListingModel.TotalBatchesNew?, Boolean>?>) {
        // The data pair carries the listing and the flag passed on to the adapter. A null pair or
        // null listing on SUCCESS only stops the spinner.
        when (batchesListingResponse.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                batchesListingResponse.data?.let {
                    it.first?.let {totalBatches ->
                        onBatchesLoaded(totalBatches, it.second)
                    }
                }
            }
            // A failed listing only stops the spinner and shows no message, unlike a failed guest
            // status.
            ResourceStatus.ERROR -> {
                hideLoading()
            }
        }
    }

    /**
     * A null status on SUCCESS changes nothing. A non-null one goes to updateGuestState.
     */
    private fun onStatusResult(statusResult: Resource<Boolean?>) {
        when (statusResult.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                statusResult.data?.let {
                    updateGuestState(it)
                }
            }
            ResourceStatus.ERROR -> {
                hideLoading()
                // The message may be null when the Resource has no error attached.
                onError(statusResult.error?.localizedMessage)
            }
        }
    }

    /**********************************************************************************************



     RX Bus



     ***********************************************************************************************/

    private fun onBusEvent(eventObj: Any) {
        // Other event types on the shared bus are ignored. A refresh event does the same full
        // reload as the one-time argument-driven reload.
        if(eventObj is BatchRefreshEvent) {
            onPermissionsRevoked()
        }
    }

    /**
     * Subscribes to the application-wide event bus, which is reached through ValmeraApplication.
     */
    private fun subscribeBusEvents() {
        // Disposes any earlier subscription first, so calling initViews again does not stack
        // duplicate handlers.
        busDisposable?.dispose()
        busDisposable = CompositeDisposable()
        val application = requireActivity().applicationContext as ValmeraApplication
        busDisposable = application.eventBus().toObservable().subscribe { eventObj ->
            onBusEvent(eventObj)
        }
    }

    /**
     * Runs every time onCreateView runs.
     */
    private fun initFlyy() {
        FlyyNavigation.initialize(requireContext())

    }
}
