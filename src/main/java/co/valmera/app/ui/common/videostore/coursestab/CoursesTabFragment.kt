/*
 * Shows one store tab's courses in a paged RecyclerView, with sort, filter/category and search
 * controls that each ask the presenter to fetch again. The tab model comes in through the fragment
 * arguments and decides which sort options, filters and categories get built. The chosen sort id
 * and the applied filter and category ids are fragment state sent with paging, sort, search,
 * filter and resume fetches, so those requests keep the current selection; swipe refresh and
 * onPermissionsRevoked fetch without them. The presenter answers through showCourses or showError,
 * and its loading flag keeps the scroll listener from requesting the same next page twice.
 */
package co.valmera.app.ui.common.videostore.coursestab

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoursesTabBinding
import courses.CourseListListener
import co.valmera.app.ui.common.videostore.coursestab.CoursesAdapter
import courses.CoursesTabPresenter
import courses.CoursesTabView
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.storetabs.TabModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.utils.AppConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import helpers.AppUtils
import helpers.DeeplinkNavigator
import analytics.Analytics

/**
 * Acts as the presenter's view, as the adapter's click listener (it passes itself to
 * CoursesAdapter) and as the click handler for the sort and filter icons.
 */
class CoursesTabFragment : BaseFragment(), CoursesTabView, CourseListListener, View.OnClickListener {

    private lateinit var binding: CoursesTabBinding

    @Inject
    lateinit var presenter: CoursesTabPresenter<CoursesTabView>

    private var adapter: CoursesAdapter? = null
    private var tab: TabModel? = null

    private var sortMenu: PopupMenu? = null
    /**
     * Null means no sort has been picked since creation or the last swipe refresh; otherwise it
     * holds the menu item id, which is the sort option's id.
     */
    private var sortId: Int? = null
    /**
     * Applied sets are what every fetch sends; pending sets hold the checkboxes ticked in the open
     * sheet and are copied into the applied sets only when Apply is pressed.
     */
    private val appliedFilterIds: HashSet<Int> = HashSet()
    private val pendingFilterIds: HashSet<Int> = HashSet()
    private val appliedCategoryIds: HashSet<Int> = HashSet()
    private val pendingCategoryIds: HashSet<Int> = HashSet()
    private var filterDialog: BottomSheetDialog? = null


    private var disposable: Disposable? = null
    private var searchSubject: PublishSubject<String>? = null

    companion object {
        private const val PARAM_TAB = "param_tab"

        /**
         * The tab travels as a Parcelable argument so the fragment can be recreated with it;
         * onAttach reads it back.
         */
        fun newInstance(tab: TabModel): CoursesTabFragment {
            val args = Bundle()
            args.putParcelable(PARAM_TAB, tab)
            val fragment = CoursesTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CoursesTabBinding.inflate(inflater, container, false)
        // Injection must come before attachView, since presenter is lateinit and reading it
        // earlier throws.
        createComponent().injectCoursesTabFragment(this)
        presenter.attachView(this)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            // onAttach runs before onCreateView in the fragment lifecycle, so tab is set before
            // the views are built.
            tab = (arguments as Bundle).getParcelable(PARAM_TAB)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        val mContext = context!!

        adapter = CoursesAdapter(mContext, ArrayList<CourseBaseModel>(), this)

        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        binding.rvCourses.layoutManager = layoutManager

        binding.rvCourses.adapter = adapter

        binding.rvCourses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Despite its name this is the index of the last visible row; with 20 items
                // loaded, index 19 plus one equals itemCount and triggers the next page.
                val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                val items = binding.rvCourses.adapter

                if (items != null && visibleItemCount + 1 == items.itemCount && !presenter.isLoading() && presenter.hasMore()) {
                    // clear is false so the new page is appended, and the same sort and applied
                    // filters are sent so the page matches the rows already shown.
                    presenter.fetchCourses(
                            false,
                            tab?.tabCategory,
                            sortId = sortId,
                            filterIds = appliedFilterIds,
                            categoryIds = appliedCategoryIds
                    )
                }
            }
        })

        binding.ivFilter.setOnClickListener(this)

        // Pull to refresh drops the sort choice and all applied filters and reloads the first page
        // with defaults.
        binding.swipeRefreshLayout.setOnRefreshListener {
            sortId = null
            appliedFilterIds.clear()
            appliedCategoryIds.clear()
            sortMenu?.menu?.let {
                if (it.size() > 0) {
                    // Checks the first sort option again so the menu matches sortId being null.
                    it.getItem(0)?.isChecked = true
                }
            }
            if (appliedFilterIds.isNullOrEmpty() && appliedCategoryIds.isNullOrEmpty()) {
                binding.dotView.visibility = View.GONE
            } else {
                binding.dotView.visibility = View.VISIBLE
            }
            presenter.fetchCourses(true, tab?.tabCategory)
            // The spinner is stopped at once; it does not wait for the fetch to finish.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Any exception while building the sort menu is logged and the rest of initViews still
        // runs.
        try {
            tab?.sortData?.let {

                if (it.isNotEmpty()) {
                    if (it.size > 0) {
                        binding.ivSortType.visibility = View.VISIBLE
                        binding.ivSortType.setOnClickListener(this)

                        sortMenu = PopupMenu(context, binding.ivSortType)

                        for (i in it.indices) {
                            val data = it[i]
                            sortMenu?.menu?.add(Menu.NONE, data.id!!, Menu.NONE, data.name.toString())
                            // Exclusive checkable group, so checking one sort option unchecks the
                            // others.
                            sortMenu?.menu?.setGroupCheckable(Menu.NONE, true, true)
                            if(i == 0) sortMenu?.menu?.findItem(data.id!!)?.isChecked = true
                        }

                        sortMenu?.setOnMenuItemClickListener { item ->

                            if (sortId != item?.itemId) {
                                // Picking the already active option does nothing, which avoids a
                                // needless reload.
                                sortId = item?.itemId
                                if (!TextUtils.isEmpty(item?.title)) {
                                    binding.tvSortType.text = item?.title
                                    item?.isChecked = true
                                }

                                // clear is true, so the list restarts from the first page under
                                // the new sort with the filters kept.
                                presenter.fetchCourses(true, tab?.tabCategory, sortId = sortId,
                                        filterIds = appliedFilterIds, categoryIds = appliedCategoryIds)
                            }

                            // Returning true marks the menu click as handled.
                            true
                        }

                        // onClick tints the icon with the primary colour when the menu opens; this
                        // restores the secondary colour on close.
                        sortMenu?.setOnDismissListener {
                            binding.ivSortType.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorSecondaryText))
                        }
                    }
                } else {
                    // Runs only when the tab's sort list is empty; a null sort list leaves the
                    // icon as the layout declares it.
                    binding.ivSortType.visibility = View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }


        setupFilterSheet()

        // A query typed in the store's search fetches this tab's courses once typing pauses.
        searchSubject = PublishSubject.create()
        // debounce waits for 300 ms of quiet, so typing "ab" then "abc" quickly sends only "abc";
        // distinctUntilChanged skips a query equal to the previous one.
        disposable = searchSubject!!.debounce(300, TimeUnit.MILLISECONDS).distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { query ->
                    presenter.fetchCourses(true, tab?.tabCategory, sortId = sortId,
                            filterIds = appliedFilterIds, categoryIds = appliedCategoryIds, search = query)
                }
    }
    private var filtersCleared = false
    /**
     * Builds a new bottom sheet dialog from the tab's filters and categories each time, ticking
     * boxes from the pending sets; showFilterDialog fills those sets first.
     */
    fun setupFilterSheet() {

        // With neither filters nor categories the filter icon is hidden and no dialog is created.
        if ((tab?.filters as List<NameId>).size == 0 && (tab?.categories as List<NameId>).size == 0) {
            binding.ivFilter.visibility = View.INVISIBLE
            return
        }

        filterDialog = BottomSheetDialog(activity!!)
        val sheetLayout = layoutInflater.inflate(R.layout.layout_bottom_sheet_n_options, null)

        // Clear all is shown only when something is applied; the checkbox handlers later switch it
        // by the pending sets.
        if (appliedFilterIds.isNullOrEmpty() && appliedCategoryIds.isNullOrEmpty()) {
            sheetLayout.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            sheetLayout.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }

        if ((tab?.filters as List<NameId>).size == 0) {
            sheetLayout.findViewById<TextView>(R.id.tv_filter).visibility = View.GONE
        }

        if ((tab?.categories as List<NameId>).size == 0) {
            sheetLayout.findViewById<TextView>(R.id.tv_categories).visibility = View.GONE
        }

        sheetLayout.findViewById<LinearLayout>(R.id.ll_filters).removeAllViews()
        sheetLayout.findViewById<LinearLayout>(R.id.ll_categories).removeAllViews()

        tab?.filters?.forEach { filter ->
            val filterView = layoutInflater.inflate(R.layout.layout_filter_item, sheetLayout as ViewGroup, false)
            filterView.findViewById<TextView>(R.id.tv_filter).text = filter.name
            with(filterView.findViewById<CheckBox>(R.id.cb_filter)) {
                tag = filter.id
                // The listener is set before isChecked, so ticking a box here calls
                // onFilterChecked, which adds an id the set already holds and updates Clear all.
                setOnCheckedChangeListener { button, isChecked ->
                    onFilterChecked(sheetLayout, button, isChecked)
                }
                isChecked = pendingFilterIds.contains(filter.id)
            }
            sheetLayout.findViewById<LinearLayout>(R.id.ll_filters).addView(filterView)
        }

        tab?.categories?.forEach { filter ->
            val filterView = layoutInflater.inflate(R.layout.layout_filter_item, sheetLayout as ViewGroup, false)
            filterView.findViewById<TextView>(R.id.tv_filter).text = filter.name
            with(filterView.findViewById<CheckBox>(R.id.cb_filter)) {
                tag = filter.id
                setOnCheckedChangeListener { button, isChecked ->
                    onCategoryChecked(sheetLayout, button, isChecked)
                }
                isChecked = pendingCategoryIds.contains(filter.id)
            }
            sheetLayout.findViewById<LinearLayout>(R.id.ll_categories).addView(filterView)
        }

        sheetLayout.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Closing drops pending filter picks without touching the applied sets;
            // showFilterDialog copies the applied ones back on next open.
            pendingFilterIds.clear()
            filterDialog?.dismiss()
        }

        sheetLayout.findViewById<TextView>(R.id.tv_heading).text = getString(R.string.filters_caps)

        sheetLayout.findViewById<TextView>(R.id.tv_clear_all).text = getString(R.string.clear_all)

        sheetLayout.findViewById<TextView>(R.id.tv_clear_all).setOnClickListener {
            // Sets are emptied first, then each box is unticked; every untick also runs the
            // checkbox handler, which finds nothing to remove.
            pendingFilterIds.clear()
            pendingCategoryIds.clear()
            sheetLayout.findViewById<LinearLayout>(R.id.ll_filters).let {
                for (childIndex in 0 until it.childCount) {
                    it.getChildAt(childIndex).findViewById<CheckBox>(R.id.cb_filter).isChecked = false
                }
            }
            sheetLayout.findViewById<LinearLayout>(R.id.ll_categories).let {
                for (childIndex in 0 until it.childCount) {
                    it.getChildAt(childIndex).findViewById<CheckBox>(R.id.cb_filter).isChecked = false
                }
            }
            filtersCleared = false
        }

        sheetLayout.findViewById<Button>(R.id.btn_apply_filter).setOnClickListener {
            // Apply commits pending to applied, empties pending, closes the sheet and reloads from
            // the first page.
            appliedFilterIds.clear()
            appliedFilterIds.addAll(pendingFilterIds)

            appliedCategoryIds.clear()
            appliedCategoryIds.addAll(pendingCategoryIds)

            pendingFilterIds.clear()
            pendingCategoryIds.clear()

            filterDialog?.dismiss()

            presenter.fetchCourses(true, tab?.tabCategory, sortId = sortId,
                    filterIds = appliedFilterIds, categoryIds = appliedCategoryIds)
        }

        filterDialog?.setContentView(sheetLayout)
    }

    /**
     * Keeps pendingFilterIds in step with one checkbox and shows Clear all only while any filter
     * or category is pending.
     */
    private fun onFilterChecked(sheetLayout: View, view: View, isChecked: Boolean) {

        // The tag was set to the filter's id in setupFilterSheet.
        val id = view.tag as Int
        if (isChecked) {
            pendingFilterIds.add(id)
        } else {
            pendingFilterIds.remove(id)
        }
        if (pendingFilterIds.isNullOrEmpty() && pendingCategoryIds.isNullOrEmpty()) {
            sheetLayout.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            sheetLayout.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }
    }

    /**
     * Same as onFilterChecked but for the category set.
     */
    private fun onCategoryChecked(sheetLayout: View, view: View, isChecked: Boolean) {

        val id = view.tag as Int
        if (isChecked) {
            pendingCategoryIds.add(id)
        } else {
            pendingCategoryIds.remove(id)
        }
        if (pendingFilterIds.isNullOrEmpty() && pendingCategoryIds.isNullOrEmpty()) {
            sheetLayout.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            sheetLayout.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }
    }


    override fun onResume() {
        super.onResume()

        // Fetches only while touchLocked is false and then sets it, so later resumes skip the
        // fetch while it stays true.
        if (!touchLocked) {
            presenter.fetchCourses(false, tab?.tabCategory, sortId = sortId,
                    filterIds = appliedFilterIds, categoryIds = appliedCategoryIds)
            touchLocked = true
        }
    }

    override fun showCourses(clear: Boolean, courseList: CourseListModel.CourseList) {

        // Clears the presenter's loading flag so the scroll listener can ask for the next page.
        presenter.setLoading(false)

        if (clear) {
            adapter?.clearItems()
        }

        adapter?.addItems(courseList.courses)

        // The count is the server's totalCount, not the loaded size; 20 rows loaded of 42 shows
        // "42 COURSES".
        binding.tvCourseCount.text = String.format("%d COURSES", courseList.totalCount)
        val size = adapter?.getItems()?.size ?: 0
        if (size == 0) {
            // With filters applied the header stays, so the user can still reach sort and filter
            // to widen an empty result.
            if (appliedFilterIds.isNullOrEmpty() && appliedCategoryIds.isNullOrEmpty())
                binding.llHeader.visibility = View.GONE
            binding.llNoContent.visibility = View.VISIBLE
            binding.layoutNoInternet.container.visibility = View.GONE
        } else {
            if (binding.llHeader.visibility == View.INVISIBLE || binding.llHeader.visibility == View.GONE)
                binding.llHeader.visibility = View.VISIBLE
            binding.llNoContent.visibility = View.GONE
            binding.layoutNoInternet.container.visibility = View.GONE
        }
    }

    /**
     * Loads a page without clearing, sort or filters, and sets touchLocked so onResume skips its
     * own fetch.
     */
    override fun onPermissionsRevoked() {
        presenter.fetchCourses(false, tab?.tabCategory)
        touchLocked = true
    }

    /**
     * Empties the list and shows the no-internet panel with the given message in place of the
     * header and empty state.
     */
    override fun showError(message: String) {
        adapter?.clearItems()
        binding.llHeader.visibility = View.GONE
        binding.layoutNoInternet.container.visibility = View.VISIBLE
        binding.layoutNoInternet.tvMessage.text = message
        binding.llNoContent.visibility = View.GONE
    }

    /**
     * Sends an analytics event, then opens the course details through a deeplink; any exception
     * while building the event is swallowed so navigation still happens.
     */
    override fun onCourseClicked(course: CourseBaseModel) {
        try {
            val props = HashMap<String, Any?>()
            props["course_id"] = course.id
            course.name?.let {
                props["course_name"] = it
            }
            props["course_price"] = course.price
            if (presenter.isPurchasedTab()) {
                // On the purchased tab, status is PURCHASED when isPurchased equals the YES value,
                // otherwise NEW.
                props["course_status"] = if (course.isPurchased == AppConstants.YesNo.YES.value) "PURCHASED" else "NEW"
            } else {
                val own = course.isOwn
                // Elsewhere a status is set only when isOwn is 0; null or any other value leaves
                // the key out.
                if (own != null && own == 0) {
                    props["course_status"] = if (course.isReselling != null && course.isReselling == AppConstants.YesNo.YES.value)
                        "IMPORTED" else "NON-IMPORTED"
                }
            }
            // Divides by 100 as a float, so 49900 becomes 499.0.
            props["final_amount"] = course.totalPayableAmount / 100f
            props["screen_name"] = "course"
            Analytics.trackEvent("course_overview_from_listing", props, requireContext())
        } catch (e: Exception) {
        }

        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "COURSE_DETAILS"
        // Course details receive the id as a string and the name as the second parameter.
        deeplinkModel.paramOne = course.id.toString()
        deeplinkModel.paramTwo = course.name
        DeeplinkNavigator.navigate(requireContext(), deeplinkModel)
    }

    /**
     * Before initViews creates the subject, a query is dropped by the safe call.
     */
    fun search(query: String) {
        searchSubject?.onNext(query)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_sortType -> {
                // Highlights the sort icon while the menu is open; the menu's dismiss listener
                // restores it.
                binding.ivSortType.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorPrimary))
                sortMenu?.show()
            }
            R.id.iv_filter -> {

                showFilterDialog()
            }
        }
    }

    /**
     * Starts the sheet from what is applied, so picks left unapplied earlier do not carry over,
     * then rebuilds and shows it.
     */
    fun showFilterDialog() {

        pendingFilterIds.clear()
        pendingFilterIds.addAll(appliedFilterIds)

        pendingCategoryIds.clear()
        pendingCategoryIds.addAll(appliedCategoryIds)

        setupFilterSheet()

        filterDialog?.setOnShowListener {
            pendingFilterIds.isEmpty() && pendingCategoryIds.isEmpty()
            binding.ivFilter.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorPrimary))
        }
        // The red dot reflects the applied sets, so closing without Apply leaves it as it was.
        filterDialog?.setOnDismissListener {
            binding.ivFilter.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorSecondaryText))

            if (appliedFilterIds.isNullOrEmpty() && appliedCategoryIds.isNullOrEmpty()) {
                binding.dotView.visibility = View.GONE
            } else {
                binding.dotView.visibility = View.VISIBLE
            }
        }
        filterDialog?.show()
    }


    override fun onDestroy() {
        // Completing the subject and disposing the subscription stop any debounced query from
        // reaching the presenter after it is destroyed.
        searchSubject?.onComplete()
        if (disposable != null && !disposable!!.isDisposed)
            disposable?.dispose()
        presenter.onDestroy()
        super.onDestroy()
    }
}
