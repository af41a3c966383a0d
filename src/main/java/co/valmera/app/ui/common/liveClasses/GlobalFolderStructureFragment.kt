/*
 * Shows a paged, searchable list of folders for a set of course ids under one parent folder and
 * lets the user pick one. newInstance packs the arguments, onCreate reads them back, and
 * onCreateView builds the view model, starts observing its folder data, wires the list, buttons
 * and search, then requests a fresh first page. Scrolling to the bottom and debounced search text
 * both go through fetchFolders, and every result arrives through the single observer, which
 * appends it to the adapter. Picks and sub-folder requests are handed to the hosting context,
 * which onAttach requires to implement the callback interface.
 */
package co.valmera.app.ui.common.liveClasses

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentGlobalFolderStructureBinding
import app.liveclass.FolderStructureAdapter
import app.liveclass.GlobalFolderViewModel
import co.valmera.app.R
import co.valmera.app.data.model.liveClasses.FolderDetailsResult
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import di.payment.ViewUtils
import io.reactivex.schedulers.Schedulers as IoScheduler
import io.reactivex.subjects.PublishSubject as SearchSubject
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class GlobalFolderStructureFragment : BaseFragment(), FolderStructureAdapter.FolderStructureAdapterListener {

    private lateinit var binding: FragmentGlobalFolderStructureBinding
    private lateinit var viewModel: GlobalFolderViewModel
    /**
     * Stays null if no arguments were set, and fetchFolders then sends no request at all.
     */
    private var courseIds: ArrayList<Int>? = null
    private var parentFolderId: Int = 0
    private lateinit var folderStructureAdapter: FolderStructureAdapter
    private var callback: GlobalFolderStructureFragmentCallback? = null


    private var searchSubject: SearchSubject<String>? = null
    private var searchSubscription: Disposable? = null
    /**
     * -1 stands for no preselected folder and is handed to the adapter so it can mark the current
     * choice.
     */
    private var selectedParentFolderId: Int? = -1
    /**
     * Shown in the header before the folder count.
     */
    private var parentFolderName: String? = ""

    /**
     * onFolderPicked fires from the Select button; onFolderDetailsLoaded fires when the adapter
     * asks to open a sub-folder.
     */
    interface GlobalFolderStructureFragmentCallback {
        fun onFolderPicked(result: FolderDetailsResult)

        fun onFolderDetailsLoaded(result: FolderDetailsResult)
    }

    companion object {
        private const val PARAM_COURSE_IDS = "param_course_ids"
        private const val PARAM_PARENT_FOLDER_ID = "param_parent_folder_id"
        private const val PARAM_SELECTED_PARENT_FOLDER_ID = "param_selected_parent_folder_id"
        private const val PARAM_PARENT_FOLDER_NAME = "param_parent_folder_name"

        /**
         * Nulls are normalised here: a null selected id becomes -1, a null parent id becomes 0,
         * and a null label becomes the select_folder string. For example, newInstance(ctx, [3, 7],
         * null, null) stores parent 0, selected -1 and the resource label.
         */
        fun newInstance(context: Context, courseIds: ArrayList<Int>, selectedParentFolderId: Int?, parentFolderId: Int?, parentFolderLabel: String? = null): GlobalFolderStructureFragment {
            val fragment = GlobalFolderStructureFragment()
            val args = Bundle()
            args.putIntegerArrayList(PARAM_COURSE_IDS, courseIds)
            args.putInt(PARAM_PARENT_FOLDER_ID, parentFolderId ?: 0)
            args.putInt(PARAM_SELECTED_PARENT_FOLDER_ID, selectedParentFolderId ?: -1)
            val label = parentFolderLabel ?: context.getString(R.string.select_folder)
            args.putString(PARAM_PARENT_FOLDER_NAME, label)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without the interface fails at once, so callback is set for every
        // host that attaches.
        if (context is GlobalFolderStructureFragmentCallback) {
            callback = context
        } else {
            throw RuntimeException("$context must implement GlobalFolderStructureFragmentCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its declared default.
        arguments?.let { args ->
            courseIds = args.getIntegerArrayList(PARAM_COURSE_IDS)
            parentFolderId = args.getInt(PARAM_PARENT_FOLDER_ID)
            selectedParentFolderId = args.getInt(PARAM_SELECTED_PARENT_FOLDER_ID)
            parentFolderName = args.getString(PARAM_PARENT_FOLDER_NAME)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGlobalFolderStructureBinding.inflate(inflater, container, false)
        val view = binding.root
        injectDependencies(view)
        // The view model must exist before observeFolderData and initViews, whose scroll listener
        // reads it. initViews must run before fetchFolders, because fetchFolders clears the
        // adapter it creates.
        viewModel = ViewModelProvider(this, viewModelFactory).get(GlobalFolderViewModel::class.java)
        observeFolderData()
        initViews(view)
        fetchFolders(true)
        return view
    }

    private fun injectDependencies(view: View) {
        createComponent()?.injectGlobalFolderStructureFragment(this)
    }

    override fun initViews(view: View) {
        // The adapter starts empty; pages are only ever added through the observer.
        folderStructureAdapter = FolderStructureAdapter(ArrayList(), this, selectedParentFolderId)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = folderStructureAdapter
        }

        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.selectButton.apply {
            setOnClickListener {
                // A selectedPosition of -1 means nothing is chosen, so the tap is ignored.
                if (folderStructureAdapter.selectedPosition != -1) {
                    callback?.onFolderPicked(folderStructureAdapter.getSelectedFolder())
                }
            }
        }
        // Loads the next page once the list is scrolled to the bottom
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only at the bottom, and waiting for the idle
                // state gives one check per scroll stop rather than one per frame.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // These view model flags stop a second request while one is running and stop
                    // requests past the last page.
                    if (!viewModel.loading && viewModel.hasMore) {
                        fetchFolders(false)
                    }
                }
            }
        })
        val select = binding.selectButton
        setupSearch()
    }

    override fun onFolderSelected(result: FolderDetailsResult) {
        // The chosen folder itself is not kept here; the button is enabled at full opacity, and
        // Select later asks the adapter for the choice.
        if (!binding.selectButton.isEnabled) {
            binding.selectButton.isEnabled = true
            binding.selectButton.alpha = 1.0f
        }
    }

    override fun onSubFolderRequested(result: FolderDetailsResult) {
        callback?.onFolderDetailsLoaded(result)
    }

    private fun observeFolderData() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        viewModel.folderData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // Results are appended; clearing happens only in fetchFolders before a reset
                    // request.
                    resource.data?.folderDetailsResult?.let { results ->
                        if (ViewUtils.isNotEqual(results.size, 0)) {
                            folderStructureAdapter.addFolders(results)
                        }
                    }
                    // The check uses the adapter's total, so an empty later page leaves the
                    // already loaded list visible.
                    if (ViewUtils.isNotEqual(folderStructureAdapter.itemCount, 0)) {
                        binding.emptyStateLayout.emptyStateContainer.visibility = View.INVISIBLE
                        binding.contentGroup.visibility = View.VISIBLE
                    } else {
                        showEmptyState()
                    }
                    // With parentFolderName "Maths" and folderCount 12 the header reads "Maths
                    // (12)".
                    binding.folderCountText.text = "$parentFolderName (${resource.data?.folderCount})"
                }

                ResourceStatus.ERROR -> {
                    hideLoading()
                    // After a failure, folders already loaded stay visible, and the empty state
                    // appears only when nothing was loaded.
                    if (folderStructureAdapter.itemCount == 0) showEmptyState()
                }

                else -> {

                }
            }
        }
    }

    /**
     * true clears the list and tells the view model to start over; false asks for the next page.
     * Either way the current search query is sent.
     */
    private fun fetchFolders(shouldResetList: Boolean) {
        courseIds?.let {
            if (shouldResetList) {
                folderStructureAdapter.clearFolders()
            }
            viewModel.loadFolders(clear = shouldResetList, courseIds = it, parenId = parentFolderId, search = viewModel.searchQuery)
        }
    }

    private fun showEmptyState() {
        binding.emptyStateLayout.emptyStateContainer.visibility = View.VISIBLE
        binding.contentGroup.visibility = View.GONE
        // With no query, an empty result hides the search bar and divider. With a query, they stay
        // visible so the user can change it, and the message changes to no_folder_found.
        if (viewModel.searchQuery.isNullOrEmpty()) {
            binding.searchLayout.searchContainer.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else {
            binding.emptyStateLayout.emptyStateText.text = requireContext().getString(R.string.no_folder_found)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setupSearch() {
        binding.searchLayout.clearSearchButton.visibility = View.GONE

        binding.searchLayout.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Each text change pushes the trimmed text; before the subject exists the safe
                // call drops it.
                searchSubject?.onNext(s.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        searchSubject = SearchSubject.create()
        // The debounce fires only after 750 ms without new text, so typing "ma", "mat", "math" in
        // quick succession loads once, for "math". Results are delivered on the main thread
        // because fetchFolders touches the adapter and views.
        searchSubscription = searchSubject?.debounce(750L, TimeUnit.MILLISECONDS)?.subscribeOn(IoScheduler.io())?.observeOn(MainScheduler.mainThread())?.subscribe({ query ->

            viewModel.searchQuery = if (query.isNullOrEmpty()) null else query
            // A new query replaces the list instead of appending to it.
            fetchFolders(shouldResetList = true)
        }, { throwable ->

            throwable.printStackTrace()
        })
    }
}
