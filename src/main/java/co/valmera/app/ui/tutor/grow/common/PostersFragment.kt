/*
 * Shows a horizontal row of filter tags above a two-column grid of posters for the selected tag,
 * with pull-to-refresh and paging. initViews wires the view model, its two observers, the grid and
 * the refresh listener, and onViewCreated requests the tags. When the tags arrive, findInitialTag
 * picks the tag to select, and that tag's first page of posters is requested. Later pages load as
 * the grid is scrolled to its end. The swipe refresh spinner serves as the loading indicator, and
 * updateViewVisibility swaps the lists for an error view.
 */
package co.valmera.app.ui.tutor.grow.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import app.binding.PostersBinding
import extensions.isEqual
import extensions.toVisibility
import filtertags.FilterTagAdapter
import posters.PostersAdapter
import app.mvp.ApiError
import app.di.presenters.PosterListViewModel

class PostersFragment : BaseFragment() {

    private lateinit var viewModel: PosterListViewModel
    private var _binding: PostersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the !!.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment, so loaded posters outlive a recreated view; setupPosters attaches
     * it to each new grid.
     */
    private var postersAdapter: PostersAdapter? = PostersAdapter()

    /**
     * On every intercepted event it asks the parent to stop intercepting, so the parent does not
     * take the tag row's gestures. It returns false so the RecyclerView still handles the events
     * itself.
     */
    private val itemTouchListener = object : RecyclerView.OnItemTouchListener {

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            rv.parent?.requestDisallowInterceptTouchEvent(true)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    companion object {
        /**
         * findInitialTag reads the category id back from the arguments under this key.
         */
        fun newInstance(categoryId: Int) = PostersFragment().apply {
            Bundle().apply { putInt("PARAM_INITIAL_CATEGORY_ID", categoryId) }.also { arguments = it }
        }
    }

    override fun isProgressShowing(): Boolean {
        return !binding.swipeRefreshLayout.isRefreshing
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = PostersBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is lateinit, so initViewModel must already have run or this call throws.
        viewModel.fetchFilterTags()
    }

    /**
     * The component injects viewModelFactory first. The view model is scoped to the activity, so
     * selectedFilterTag, isLoading and isHasMore are shared with anything else there using it.
     */
    fun initViewModel() {
        createComponent()
            ?.injectPostersFragment(this)

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(PosterListViewModel::class.java)
    }

    fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and binding is no
        // longer touched.
        viewModel.filterTags.observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()

                ResourceStatus.SUCCESS -> {
                    hideLoading()

                    val (tagToSelect, tagPosition) = findInitialTag(it.data)

                    if (tagToSelect != null) {
                        viewModel.selectedFilterTag = tagToSelect
                        // The tag is marked selected before setupFilterTags builds the tag adapter
                        // on the next lines, so the adapter receives it already selected.
                        tagToSelect.isSelected = true
                        viewModel.fetchPosters(tagToSelect.id, true)
                    }
                    it.data?.marketingFilterTags?.let { tags -> setupFilterTags(tags) }
                    // The layout manager comes from setupFilterTags. When the tags were null none
                    // was set, and the safe call skips the scroll.
                    binding.rvFilterTags.layoutManager?.scrollToPosition(tagPosition)
                    updateViewVisibility(false, "SOURCE_FILTER_API")
                }

                ResourceStatus.ERROR -> {
                    hideLoading()
                    // A message is extracted only for an ApiError; any other error passes null to
                    // onError.
                    val error = (it.error as? ApiError)?.exception?.errorMessage
                    onError(error)
                    updateViewVisibility(true, "SOURCE_FILTER_API")
                }

                else -> {}
            }
        }

        viewModel.posters.observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()

                ResourceStatus.SUCCESS -> {
                    updateViewVisibility(false, "SOURCE_POSTERS_API")
                    hideLoading()
                    // The adapter gets the page together with toClear, which tells it whether to
                    // replace or extend the current list.
                    it.data?.let { postersModel ->
                        postersAdapter?.update(postersModel.data, postersModel.toClear)
                    }
                }

                ResourceStatus.ERROR -> {
                    hideLoading()

                    // The error view replaces the grid only while it is empty, so a failed later
                    // page keeps the posters already shown.
                    if (postersAdapter?.itemCount.isEqual(0)) {
                        updateViewVisibility(true, "SOURCE_POSTERS_API")
                    }

                    val error = (it.error as? ApiError)?.exception?.errorMessage
                    onError(error)
                }

                else -> {}
            }
        }
    }

    /**
     * Returns the tag to select and its index. For tag ids [5, 9, 12] and category 9 it returns
     * (tag 9, 1); for category 7 it returns (tag 5, 0); with no tags it returns (null, 0). The id
     * is -1 only when the arguments are null, and -1 selects the first tag.
     */
    fun findInitialTag(filterTagsModel: PosterFilterTagsResponseModel?): Pair<MarketingFilterTag?, Int> {
        var tagPosition = 0

        val initialCategoryId = arguments?.getInt("PARAM_INITIAL_CATEGORY_ID") ?: -1

        filterTagsModel?.marketingFilterTags?.let { tags ->
            if (initialCategoryId == -1) {
                return Pair(tags.firstOrNull(), 0)
            }

            for (tag in tags) {
                if (tag.id == initialCategoryId) {
                    return Pair(tag, tagPosition)
                }
                tagPosition++
            }
        }

        return Pair(filterTagsModel?.marketingFilterTags?.firstOrNull(), 0)

    }

    override fun initViews(view: View) {
        initViewModel()
        observeViewModel()
        setupPosters()
        setupRefresh()
    }

    /**
     * Both sources toggle the error view against the poster grid, but only the filter source also
     * hides or shows the tag row.
     */
    fun updateViewVisibility(showErrorInfographic: Boolean, source: String) {
        binding.layoutErrorInfographic.root.visibility = showErrorInfographic.toVisibility()
        binding.rvPosters.visibility = (!showErrorInfographic).toVisibility()

        if (source == "SOURCE_FILTER_API") {
            binding.rvFilterTags.visibility = (!showErrorInfographic).toVisibility()
        }
    }

    fun setupFilterTags(filterTagsList: List<MarketingFilterTag>) {
        binding.rvFilterTags.apply {
            // A fresh layout manager and adapter are created on every tag load, replacing the
            // previous ones.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            FilterTagAdapter(
                filterTagsList as? ArrayList<MarketingFilterTag>,
                resources.getColor(R.color.colorPrimary),
                object : FilterTagAdapter.OnFilterTagClickListener {
                    override fun onFilterTagClick(tag: MarketingFilterTag, position: Int) {
                        // The tag is stored so that paging and refresh use it. The tapped tag is
                        // then scrolled to 20 pixels from the row's start.
                        viewModel.fetchPosters(tag.id, true)
                        viewModel.selectedFilterTag = tag
                        (binding.rvFilterTags.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 20)
                    }
                }
            ).also {
                this.adapter = it
            }

            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Keeps the parent from taking the gesture while the tags are dragged
                    this@apply.parent?.requestDisallowInterceptTouchEvent(newState == RecyclerView.SCROLL_STATE_DRAGGING)
                }
            })

            // Added on every tag load, alongside the scroll listener above.
            this.addOnItemTouchListener(itemTouchListener)
        }

    }

    fun setupPosters() {
        // The span count is raised from 1 to 2 before the manager is attached, so the grid has two
        // columns.
        GridLayoutManager(requireContext(), 1)
            .apply {
                spanCount = 2
            }.also {
                binding.rvPosters.apply {
                    layoutManager = it

                    adapter = postersAdapter

                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)

                            if (recyclerView.layoutManager != null) {
                                val lastVisibleItem = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                                val postersListAdapter = recyclerView.adapter

                                // Paging fires when the last item is visible. With 20 items and
                                // the last visible at position 19, 19 + 1 == 20. The isLoading
                                // check keeps repeated onScrolled calls from requesting the same
                                // page twice.
                                if (postersListAdapter != null && lastVisibleItem + 1 == postersListAdapter.itemCount &&
                                    !viewModel.isLoading
                                ) {
                                    // With no more pages, or with no tag selected, nothing is
                                    // requested.
                                    if (viewModel.isHasMore) {
                                        viewModel.selectedFilterTag?.id?.let { id ->
                                            viewModel.fetchPosters(id, false)
                                        }
                                    }
                                }
                            }
                        }
                    })
                }
            }
    }

    fun setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The body runs only while the layout reports refreshing, which is its state when a
            // user pull triggers this listener.
            if (!isProgressShowing()){
                // Only reload once the view model has been created
                if (this::viewModel.isInitialized) {
                    // A pull to refresh reloads the selected tag's first page and replaces the
                    // current list. With no tag selected, the tags are requested again.
                    val selectedId = viewModel.selectedFilterTag?.id
                    if (selectedId != null) {
                        viewModel.fetchPosters(selectedId, true)
                    } else {
                        viewModel.fetchFilterTags()
                    }
                }
            }
        }
    }

    /**
     * Showing and hiding loading drives the same spinner that pull-to-refresh uses.
     */
    override fun showLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
