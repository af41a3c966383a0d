/*
 * Shows a swipe-refreshable screen of video templates: a horizontal row of category tags and a
 * paged vertical list of templates, both fed by a ViewModel shared across the host activity.
 * initViews wires the ViewModel, the template list, both observers and refresh, and onViewCreated
 * then requests the filters. The filters result picks the start category, marks it selected,
 * requests its first template page and builds the tag row. After that, tag taps and scrolling to
 * the end of the list request more pages through the same ViewModel. Both observers drive the one
 * refresh spinner and switch between the lists and the empty layout through updateViewState.
 */
package co.valmera.app.ui.tutor.grow.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import app.binding.VideoTemplatesFragmentBinding
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.grow.videos.VideoCollateralFiltersResponse
import co.valmera.app.data.model.grow.videos.VideoTemplate
import co.valmera.app.data.model.videostore.course.Label
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.tutor.grow.videos.GrowVideoPlayActivity
import co.valmera.app.ui.tutor.grow.videos.MyVideosActivity
import co.valmera.app.utils.ImageUtils
import app.di.presenters.VideoTemplatesViewModel
import app.grow.ui.VideoTemplateAdapter
import filtertags.FilterTagAdapter
import logging.logException
import analytics.Analytics
import extensions.isGreaterThan
import extensions.toVisibility

class VideoTemplatesFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access outside that
     * window throws.
     */
    private var binding: VideoTemplatesFragmentBinding? = null

    private lateinit var viewModel: VideoTemplatesViewModel
    /**
     * Created with the fragment rather than with the view, so it outlives a view recreation and is
     * attached again in setupTemplateList.
     */
    private var templatesAdapter : VideoTemplateAdapter = VideoTemplateAdapter()
    private val touchListener = TouchListener()

    /**
     * Returns true while the refresh spinner is not spinning; setupRefresh uses this to decide
     * whether a swipe may fetch.
     */
    override fun isProgressShowing(): Boolean {
        return !binding!!.refreshLayout.isRefreshing
    }

    override fun showLoading() {
        binding!!.refreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        binding!!.refreshLayout.isRefreshing = false
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and binding
        // becomes null.
        viewModel.filters.observe(viewLifecycleOwner){resource ->
            when(resource.status) {

                ResourceStatus.LOADING -> {
                    showLoading()
                }

                ResourceStatus.SUCCESS -> {
                    hideLoading()

                    val emblem = resource?.data?.videoFilters?.emblem

                    bindEmblem(emblem, resource?.data?.videoFilters?.userVideoCount)


                    // Resolved before the tag row is built, so the chosen tag is already marked
                    // selected when the list is handed to FilterTagAdapter.
                    val initialCategory = findInitialCategory(resource.data)


                    initialCategory.first?.let {tag ->
                        viewModel.selectedFilterTag = tag
                    }

                    initialCategory.first?.let { tag ->

                        tag.isSelected = true
                        // true requests a fresh first page, the same flag that refresh and tag
                        // taps use; the end-of-list scroll passes false instead.
                        viewModel.fetchTemplates(tag.category,true)
                    }


                    resource.data?.videoFilters?.templateCategories?.let {
                        setupCategoryList(it)
                    }

                    // Scrolls the tag row so a preselected category, for example index 2, is on
                    // screen; the index is 0 when no argument matched.
                    binding!!.templatesList.layoutManager?.scrollToPosition(initialCategory.second)


                    updateViewState(false,SOURCE_FILTER_API)

                }

                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError(null)
                    updateViewState(true,SOURCE_FILTER_API)

                }
                else -> {}
            }
        }


        viewModel.templates.observe(viewLifecycleOwner){resource ->

            when(resource.status) {

                ResourceStatus.LOADING -> {
                    showLoading()
                }

                ResourceStatus.SUCCESS -> {


                    val templates = resource?.data

                    val templateSize = resource?.data?.videoTemplates?.size ?: 0

                    // A missing flag counts as false.
                    val toClear = resource?.data?.toClear ?: false


                    // An empty page shows the empty layout and leaves the adapter's current items
                    // untouched.
                    if(templateSize isGreaterThan 0){
                        updateViewState(false,SOURCE_POSTERS_API)

                        templatesAdapter.updateTemplates(templates?.videoTemplates as ArrayList<VideoTemplate>, isUpdate = toClear)
                    }else{
                        updateViewState(true,SOURCE_POSTERS_API)
                    }

                    hideLoading()

                }

                ResourceStatus.ERROR -> {
                    // The empty layout appears only when nothing is listed, so a failed later page
                    // keeps the loaded templates on screen.
                    if(!(templatesAdapter.itemCount isGreaterThan 0)) {
                        updateViewState(true,SOURCE_POSTERS_API)
                    }
                    hideLoading()
                    onError(null)
                }
                else -> {}
            }
        }
    }

    /**
     * The header layout is shown exactly when the empty state is requested, and categoryList is
     * hidden then. templatesList follows the flag only for filter results, so a template result
     * never hides the tag row.
     */
    private fun updateViewState(isShowEmptyLayout: Boolean, source: String) {
        binding!!.headerLayout.root.visibility = isShowEmptyLayout.toVisibility()
        binding!!.categoryList.visibility = isShowEmptyLayout.not().toVisibility()

        if(source == SOURCE_FILTER_API){
            binding!!.templatesList.visibility = isShowEmptyLayout.not().toVisibility()
        }

    }

    private fun bindEmblem(emblem: Label?, userVideoCount: Int?) {

        // The emblem block is visible only when the user's video count is greater than zero,
        // whether or not an emblem came back.
        binding!!.stateLayout.root.visibility = (userVideoCount isGreaterThan 0).toVisibility()

        binding!!.stateLayout.root.apply {


            if(emblem != null) {

                binding!!.stateLayout.eventHeader.text = emblem.header
                binding!!.stateLayout.eventHeaderSub.text = emblem.subHeader

                // Styling sits in a try, so a failure from a color or image value is only logged
                // and the header texts set above stay.
                try {
                    ImageUtils.setTextColor(
                        binding!!.stateLayout.eventHeader, emblem.color, "white"
                    )

                    ImageUtils.setTextColor(
                        binding!!.stateLayout.eventHeaderSub, emblem.color, "white"
                    )

                    ImageUtils.setBackgroundColor(
                        binding!!.stateLayout.headerEventsLayout, emblem.bgColor, "#7E57C2"
                    )

                    ImageUtils.setImage(
                        binding!!.stateLayout.eventIcon, emblem.iconUrl, R.drawable.ic_my_video_logo
                    )
                } catch (ex : Exception) {
                    ex.logException()
                }
            }

            // Set even without an emblem, so tapping the block always opens MyVideosActivity.
            setOnClickListener {
                onYourVideosClick()
            }
        }
    }

    private fun onYourVideosClick() {
        trackEvent("grow_video_your_videos_click")
        startActivity(Intent(requireContext(),MyVideosActivity::class.java))
    }

    override fun initViews(view: View) {
        setupViewModel()
        setupTemplateList()
        observeViewModel()
        setupRefresh()
    }

    private fun setupRefresh() {
        binding!!.refreshLayout.setOnRefreshListener {
            // Refresh is ignored until the ViewModel is set; with no tag selected yet, the filters
            // are requested again.
            if (isProgressShowing() || !::viewModel.isInitialized) return@setOnRefreshListener
            // A swipe finds the layout already refreshing, so isProgressShowing() is false and the
            // fetch goes ahead. Refreshing the current tag restarts at its first page.
            val category = viewModel.selectedFilterTag?.category
            if (category != null) viewModel.fetchTemplates(category, true) else viewModel.fetchFilters()
        }
    }

    /**
     * Builds the horizontal tag row in templatesList. A tap loads the first page of that tag and
     * scrolls the row so the tapped tag sits 20 pixels from the start edge.
     */
    private fun setupCategoryList(templateCategories: List<MarketingFilterTag>) {
        binding!!.templatesList.apply {
            adapter = FilterTagAdapter(
                filterTags = templateCategories as? ArrayList<MarketingFilterTag>,
                selectedColor = resources.getColor(R.color.colorPrimary),
                listener =  object : FilterTagAdapter.OnFilterTagClickListener {
                    override fun onFilterTagClick(filterTag: MarketingFilterTag, position: Int) {
                        viewModel.fetchTemplates(filterTag.category,true)
                        // Stored after the request starts; the paging listener and template clicks
                        // read this tag for their category.
                        viewModel.selectedFilterTag = filterTag

                        val layoutManager = binding!!.templatesList.layoutManager as LinearLayoutManager

                        layoutManager.scrollToPositionWithOffset(position,20)

                    }
                }
            )

            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            addOnScrollListener(ScrollListener(this))

            addOnItemTouchListener(touchListener)
        }
    }

    private fun setupViewModel() {
        // Injection runs before viewModelFactory is read on the next line.
        createComponent()?.injectVideoTemplatesFragment(this)

        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its selectedFilterTag.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[VideoTemplatesViewModel::class.java]
    }

    private fun setupTemplateList() {
        templatesAdapter.setClickListener(object : VideoTemplateAdapter.OnTemplateClickListener{
            override fun onTemplateClick(videoTemplate: VideoTemplate) {
                startActivity(
                    GrowVideoPlayActivity.launcher.createIntent(
                    context = requireContext(),
                    videoTemplate = videoTemplate,
                    source = "SOURCE_SCREEN_TEMPLATE",
                    category = viewModel.selectedFilterTag?.category)
                 )
            }

        })

        binding!!.categoryList.apply {
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            adapter = templatesAdapter

            // Example: with 20 items and index 19 last visible, 19 + 1 == 20, so the next page is
            // requested with false. No request is made while a load is running or when isHasMore
            // is false.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerView.layoutManager?.let {

                        // The cast requires the manager set above to be a LinearLayoutManager.
                        val lastItemPosition =  (it as LinearLayoutManager).findLastVisibleItemPosition()

                        // Load the next page once the last item is visible
                        recyclerView.adapter?.let {
                            if ((lastItemPosition  + 1) == it.itemCount
                                &&  viewModel.isLoading.not()
                                && viewModel.isHasMore) {

                                viewModel.selectedFilterTag?.let { item ->
                                    viewModel.fetchTemplates(item.category,false)
                                }
                            }
                        }
                    }

                }
            })
        }
    }

    /**
     * Returns the tag to start with and its index. With no PARAM_INITIAL_CATEGORY argument, or no
     * match, it returns the first tag at 0, or null if the list is null or empty. For tags A, B, C
     * and argument "C" it returns (C, 2).
     */
    private fun findInitialCategory(response: VideoCollateralFiltersResponse?):Pair<MarketingFilterTag?,Int> {
        val list = response?.videoFilters?.templateCategories

        val initialCategory = arguments?.getString(PARAM_INITIAL_CATEGORY) ?: return Pair(list?.firstOrNull(),0)

        list?.let {
            var indexCount = 0
            for (item in it) {

                if(item.category == initialCategory) {
                    return Pair(item,indexCount)
                }
                indexCount++
            }
        }
        return Pair(list?.firstOrNull(),0)
    }

    private fun trackEvent(event: String) {
        val eventData = hashMapOf<String, Any>("screen_name" to SCREEN_GROWTH_TEMPLATES_LISTING)

        // tutor_id is added only when the network is connected; screen_name is always sent.
        if (viewModel.isNetworkConnected()) {
            viewModel.userBaseModel.let {
                eventData["tutor_id"] = it.id
            }
        }

        Analytics.sendEvent(event, eventData,requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoTemplatesFragmentBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the old view hierarchy after it is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs viewModel, which setupViewModel assigns as a lateinit; reading it before that
        // throws.
        viewModel.fetchFilters()

    }

    /**
     * PARAM_INITIAL_CATEGORY is the argument key read by findInitialCategory, and the two SOURCE
     * values tell updateViewState which result it is reacting to.
     */
    companion object {
        const val PARAM_INITIAL_CATEGORY = "PARAM_INITIAL_CATEGORY"
        const val SOURCE_FILTER_API = "SOURCE_FILTER_API"
        const val SOURCE_POSTERS_API = "SOURCE_POSTERS_API"
        const val SCREEN_GROWTH_TEMPLATES_LISTING = "screen_growth_templates_listing"
    }
}
