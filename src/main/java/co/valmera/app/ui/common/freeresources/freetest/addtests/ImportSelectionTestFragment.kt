/*
 * Shows a paged, scrollable list of test folders loaded through ImportTestViewModel and lets the
 * host pick one. The fragment arguments set the view model's keyword, test type and a mode flag.
 * That flag decides whether loadTests calls searchTests or loadTests on the view model, and both
 * result streams fill the same adapter. Scrolling to the bottom fetches the next page, while the
 * debounced search box resets the filter and reloads from scratch. Row clicks and the select
 * button go to the hosting context through ImportSelectionListener, which onAttach requires.
 */
package co.valmera.app.ui.common.freeresources.freetest.addtests

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ImportSelectionTestBinding
import app.binding.RecipientSearchBinding
import app.freetest2.ImportTestViewModel
import app.freetest2.TestFolderAdapter
import co.valmera.app.R
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import di.payment.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.PublishSubject

class ImportSelectionTestFragment : BaseFragment(), TestFolderAdapter.AdapterListener {

    private lateinit var binding: ImportSelectionTestBinding
    private lateinit var searchBinding: RecipientSearchBinding
    private lateinit var viewModel: ImportTestViewModel

    /**
     * Created on first use with an empty list and this fragment as its AdapterListener, so the
     * adapter's isSelectable and onItemClick calls come back here.
     */
    private val adapter by lazy { TestFolderAdapter(ArrayList(), this) }
    private var listener: ImportSelectionListener? = null
    private var disposables: CompositeDisposable? = null
    private var searchSubject: PublishSubject<String>? = null

    /**
     * Is true only when the organization details exist and their buildType equals 6; null details
     * give false.
     */
    override fun isSelectable(): Boolean {
        return viewModel.getOrganizationDetails()?.buildType == 6
    }

    override fun onItemClick(item: TestFolderListItem) {
        listener?.onTestSelected(item)
    }

    /**
     * With showLoader true the adapter is emptied first, so the coming result replaces the list;
     * with false the result is appended as the next page. The mode flag set from arguments picks
     * which view model call runs.
     */
    fun loadTests(showLoader: Boolean) {
        if (showLoader) adapter.clearItems()
        if (viewModel.getAllSelected()) {
            viewModel.searchTests(showLoader)
        } else {
            viewModel.loadTests(showLoader)
        }
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Evaluated once during setup, so the empty view does not follow later changes to the
        // organization details.
        binding.emptyView.visibility = ViewUtils.visibilityOf(!isSelectable())
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Pages only when the list cannot scroll further down, scrolling has stopped, no
                // request is in flight and the view model reports more pages. This keeps repeated
                // idle events at the bottom from sending duplicate requests.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && !viewModel.getLoading() && viewModel.getHasMorePages()) {
                    loadTests(false)
                }
            }
        })

        // Does nothing if the adapter has no selected item.
        binding.selectButton.setOnClickListener { _ ->
            (adapter.getSelectedItem())?.let {
                listener?.onTestConfirmed(it)
            }
        }

        // Missing keys fall back to defaults: without param_batch_id the test type is -1, and
        // newInstance never sets PARAM_IS_DIY_BATCH, so that path uses plain loadTests.
        arguments?.let {
            viewModel.setSearchKeyword(it.getString("param_test_parent_folder_id"))
            viewModel.setTestType(it.getInt("param_batch_id", -1))
            viewModel.setAllSelected(it.getBoolean("PARAM_IS_DIY_BATCH", false))
        }

        // Initial Load
        loadTests(true)
    }

    private fun observeViewModel() {
        // LOADING shows the loader and ERROR only hides it, leaving the current rows in place.
        // SUCCESS appends the data, and null data leaves the list unchanged.
        viewModel.getFoldersResult().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    showLoading()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                }
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    resource?.data?.let { tests ->
                        adapter.addItems(tests)
                    }
                }
            }
        }

        // Handled the same way as the folder results; which stream produces data depends on the
        // mode flag passed to loadTests.
        viewModel.getSearchResult().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    showLoading()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                }
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    resource?.data?.let { tests ->
                        adapter.addItems(tests)
                    }
                }
            }
        }
    }


    private fun setupSearch() {
        // Gives the search field's inner plate a white background.
        searchBinding.searchView.findViewById<View>(R.id.search_plate)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

        // A new subject and disposable container are made each time the view is created.
        searchSubject = PublishSubject.create<String>()
        disposables = CompositeDisposable()

        // Only the last text after a 750 ms pause gets through, so typing "a", "ab", "abc" quickly
        // triggers one reload with "abc". An empty query clears the filter to null, and the reload
        // starts from a cleared list.
        searchSubject?.debounce(750, TimeUnit.MILLISECONDS)?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread()
        )
            ?.subscribe({ t: String ->
                viewModel.setFilterValue(if (t.isEmpty()) null else t)
                loadTests(true)
            }, { e: Throwable? -> e?.printStackTrace() })?.let {
                disposables?.add(it)
            }

        // Returning false leaves the SearchView's default close handling in place, while the
        // search layout is shown again.
        searchBinding.searchView.setOnCloseListener {
            searchBinding.searchLayout.visibility = View.VISIBLE
            return@setOnCloseListener false
        }

        searchBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submits are not handled here; only text changes feed the debounced subject.
            override fun onQueryTextSubmit(query: String): Boolean = false
            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })
        // The search layout is hidden while the search field is expanded and comes back on close
        // or when focus is lost.
        searchBinding.searchView.setOnSearchClickListener {
            searchBinding.searchLayout.visibility = View.GONE
        }
        // Collapses the field when focus leaves it, unless ViewUtils.isEmpty reports the query
        // empty.
        searchBinding.searchView.setOnQueryTextFocusChangeListener { _: View, hasFocus: Boolean ->
            if (!hasFocus && !ViewUtils.isEmpty(searchBinding.searchView.query.toString())) {
                searchBinding.searchView.onActionViewCollapsed()
                searchBinding.searchLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement ImportSelectionListener fails with a
        // RuntimeException.
        if (context is ImportSelectionListener) listener = context
        else throw RuntimeException("$context must implement ImportSelectionTestFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImportSelectionTestBinding.inflate(inflater, container, false)
        searchBinding = binding.llCommonSearchView
        val view = binding.root
        // The view model must exist before setupList, which reads it in isSelectable and when
        // applying arguments.
        setupViewModel()
        setupList()
        observeViewModel()
        setupSearch()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the debounced search subscription so it no longer calls into the view
        // model.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    private fun setupViewModel() {
        // Injection fills viewModelFactory, which the next line needs; the view model is scoped to
        // this fragment.
        createComponent().injectImportSelectionTestFragment(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[ImportTestViewModel::class.java]
    }

    override fun initViews(view: View) {

    }


    private val viewCache = LinkedHashMap<Int, View>()
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * onTestSelected fires on every row click; onTestConfirmed fires only from the select button
     * with a selected item.
     */
    interface ImportSelectionListener {
        fun onTestSelected(test: TestFolderListItem)
        fun onTestConfirmed(test: TestFolderListItem)
    }

    companion object {
        val pageOneTag = "ImportSelectionTestFragmentPageOne"
        val pageTwoTag = "ImportSelectionTestFragmentPageTwo"

        fun newInstance(folderId: String?): ImportSelectionTestFragment {
            val fragment = ImportSelectionTestFragment()
            val args = Bundle()
            args.putString("param_test_parent_folder_id", folderId)
            fragment.arguments = args
            return fragment
        }

        /**
         * A null taskId leaves param_batch_id unset, so setupList passes -1 as the test type.
         */
        fun newDiyInstance(folderId: String?, taskId: Int?, isDiyBatch : Boolean): ImportSelectionTestFragment {
            val fragment = ImportSelectionTestFragment()
            val args = Bundle()
            args.putString("param_test_parent_folder_id", folderId)
            args.putBoolean("PARAM_IS_DIY_BATCH", isDiyBatch)
            taskId?.let {
                args.putInt("param_batch_id", taskId)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
