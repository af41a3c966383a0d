/*
 * Shows a ranked leaderboard in one of three modes, chosen by the "PARAM_TYPE_VIEW" string:
 * "BATCH", "INSTITUTE" or "COURSE". The factory methods pack ids into the arguments bundle.
 * initViews reads those ids, sets up the list and asks the presenter for the first page. The
 * presenter answers through onLeaderboardLoaded and showBatches. In INSTITUTE mode the first
 * non-empty batch list builds a bottom-sheet filter, and the selection applied there is kept in
 * selectedBatchIds and sent with every test fetch. initViews and showFilterSheet use binding, so
 * they must run only after onCreateView has inflated it.
 */
package co.valmera.app.ui.common.leaderboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.leaderboard.Leaderboard
import co.valmera.app.data.model.leaderboard.WhatsElmeRaContent
import co.valmera.app.ui.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.FragmentLeaderboardBinding
import divider.ItemDividerDecoration
import javax.inject.Inject
import leaderboard.FilterAdapter
import leaderboard.LeaderboardAdapter
import leaderboard.LeaderboardView
import leaderboard.Presenter

class LeaderBoardFragment : BaseFragment(), LeaderboardView {

    /**
     * Assigned in injectDependencies, which onCreateView calls, and attached to this view right
     * after.
     */
    @Inject
    lateinit var presenter: Presenter<LeaderboardView>

    /**
     * Selects the fetch that fetchLeaderboard makes; null or any other string makes
     * fetchLeaderboard do nothing.
     */
    var viewType: String? = null
    /**
     * Each id stays -1 when the matching argument is absent, and -1 is passed on as-is to the
     * presenter.
     */
    private var testId: Int = -1
    private var batchTestId: Int = -1
    private var courseId: Int = -1
    private var contentId: Int = -1
    /**
     * Sent as the page limit only for test fetches; the course fetch ignores it.
     */
    var limit: Int = -1

    private var leaderboardAdapter: LeaderboardAdapter? = null
    /**
     * Holds every row loaded so far, across pages, and is used only to decide whether the empty
     * message shows; a refresh clears it.
     */
    private var leaderboardItems = ArrayList<Leaderboard>()
    private lateinit var binding: FragmentLeaderboardBinding

    private var filterDialog: BottomSheetDialog? = null
    /**
     * Filled only from the first non-empty showBatches list; while it is non-empty, later lists
     * are ignored and the sheet is not rebuilt.
     */
    private var batches: ArrayList<NameId> = ArrayList()
    private var filterAdapter: FilterAdapter? = null
    /**
     * The applied selection, changed only by Apply; the adapter is reset to it each time the sheet
     * opens, so toggles made without Apply are discarded.
     */
    private var selectedBatchIds: HashSet<Int> = HashSet()
    /**
     * State of the select-all toggle, written by the tvSelectAll click and by
     * FilterSelectionHandler through setAllSelected.
     */
    private var allSelected = false
    /**
     * Set only when the attaching context implements FilterHost; otherwise stays null and
     * onFilterChanged has no effect.
     */
    private var host: FilterHost? = null

    companion object {
        @JvmStatic
        fun newTestInstance(type : String, testId: Int) : LeaderBoardFragment{
            val leaderBoardFragment = LeaderBoardFragment()
            val bundle = Bundle()
            bundle.putString("PARAM_TYPE_VIEW", type)
            bundle.putInt("PARAM_TEST_ID", testId)
            leaderBoardFragment.arguments = bundle
            return leaderBoardFragment
        }

        @JvmStatic
        fun newTestInstanceWithLimit(limit: Int, type : String, testId: Int, batchTestId: Int) : LeaderBoardFragment{
            val leaderBoardFragment = LeaderBoardFragment()
            val bundle = Bundle()
            bundle.putString("PARAM_TYPE_VIEW", type)
            bundle.putInt("PARAM_TEST_ID", testId)
            bundle.putInt("PARAM_LIMIT", limit)
            bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId)
            leaderBoardFragment.arguments = bundle
            return leaderBoardFragment
        }

        @JvmStatic
        fun newCourseInstance(limit: Int, contentId: Int, courseId: Int, type : String) : LeaderBoardFragment{
            val leaderBoardFragment = LeaderBoardFragment()
            val bundle = Bundle()
            bundle.putString("PARAM_TYPE_VIEW", type)
            bundle.putInt("PARAM_LIMIT", limit)
            bundle.putInt("PARAM_COURSE_ID", courseId)
            bundle.putInt("PARAM_CONTENT_ID", contentId)
            leaderBoardFragment.arguments = bundle
            return leaderBoardFragment
        }

        @JvmStatic
        fun newBatchTestInstance(type : String, testId: Int, batchTestId: Int) : LeaderBoardFragment{
            val leaderBoardFragment = LeaderBoardFragment()
            val bundle = Bundle()
            bundle.putString("PARAM_TYPE_VIEW", type)
            bundle.putInt("PARAM_TEST_ID", testId)
            bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId)
            leaderBoardFragment.arguments = bundle
            return leaderBoardFragment
        }
    }

    /**
     * Turns adapter selection callbacks into updates of the sheet's heading and select-all label,
     * and keeps the fragment's allSelected flag in step with the adapter.
     */
    class FilterSelectionHandler(
        private val tvHeading: TextView,
        private val fragment: LeaderBoardFragment,
        private val tvSelectAll: TextView
    ) : FilterAdapter.FilterSelectionListener {

        override fun onSelectedCountChanged(count: Int) {
            // For count 3 the heading is the filters_with_size format filled with 3; zero or less
            // shows the plain filters title.
            if (count > 0) {
                val heading = fragment.getString(R.string.filters_with_size)
                tvHeading.text = String.format(heading, count)
            } else {
                tvHeading.text = fragment.getString(R.string.filters)
            }
        }

        /**
         * The label names the action the next tap will do: "deselect all" once everything is
         * selected.
         */
        override fun onSelectAllChanged(selectAll: Boolean) {
            if (selectAll) {
                fragment.setAllSelected(true)
                tvSelectAll.text = fragment.getString(R.string.deselect_all_caps)
            } else {
                fragment.setAllSelected(false)
                tvSelectAll.text = fragment.getString(R.string.select_all_caps)
            }
        }

    }

    override fun initViews(view: View?) {
        // With no arguments every field keeps its default and viewType stays null, so no fetch is
        // ever made.
        arguments?.let {
            viewType = it.getString("PARAM_TYPE_VIEW")
            testId = it.getInt("PARAM_TEST_ID", -1)
            batchTestId = it.getInt("PARAM_BATCH_TEST_ID", -1)
            limit = it.getInt("PARAM_LIMIT", -1)
            courseId = it.getInt("PARAM_COURSE_ID", -1)
            contentId = it.getInt("PARAM_CONTENT_ID", -1)
            if (viewType == "INSTITUTE") {
                // Only INSTITUTE shows the filter row; showBatches later decides whether tvFilter
                // itself is visible.
                binding.llFilter.visibility = View.VISIBLE
                binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_filter_outline, 0
                )
            } else {
                binding.llFilter.visibility = View.GONE
            }
        }

        binding.tvFilter.setOnClickListener {
            // filterDialog is null until showBatches builds the sheet, so a tap before then does
            // nothing.
            filterDialog?.show()
        }

        // Starts empty; rows are appended from onLeaderboardLoaded.
        leaderboardAdapter = LeaderboardAdapter(requireContext(), ArrayList())
        binding.rvLeaderboard.adapter = leaderboardAdapter
        binding.rvLeaderboard.layoutManager = LinearLayoutManager(context)
        binding.rvLeaderboard.addItemDecoration(ItemDividerDecoration(ContextCompat.getDrawable(requireActivity(), R.drawable.divider)!!))

        // Created before the first fetch so that a showBatches callback always has an adapter to
        // fill.
        filterAdapter = FilterAdapter()

        // The first page uses refresh false, so its rows are appended to the empty list.
        fetchLeaderboard(false, limit)

        binding.rvLeaderboard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This is the last visible position, not a count; with 20 items the end is reached
                // when it is 19, since 19 + 1 == 20.
                val visibleItemCount: Int = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // The loading and more-pages checks keep a second request from starting while one
                // is in flight or after the last page.
                if (binding.rvLeaderboard.adapter != null && visibleItemCount + 1 == binding.rvLeaderboard.adapter?.itemCount && !presenter.isLoading() && presenter.hasMorePages()) {
                    // Execute this when reaching end of the list
                    if (presenter.hasMoreTestItems()) {
                        // COURSE pages are loaded only when the test check fails and the presenter
                        // still reports course items.
                        fetchLeaderboard(false, limit)
                    } else if (viewType.equals("COURSE") && presenter.hasMoreCourseItems()) {
                        fetchLeaderboard(false, limit)
                    }
                }
            }
        })

        binding.swipeLayout.setOnRefreshListener {
            // Refresh true makes onLeaderboardLoaded replace the list; the spinner is cleared at
            // once, and showProgress may turn it back on.
            fetchLeaderboard(true, limit)
            binding.swipeLayout.isRefreshing = false
        }
    }

    /**
     * BATCH sends its batchTestId, INSTITUTE sends -1 and relies on selectedBatchIds, and COURSE
     * sends neither the limit nor the batch selection.
     */
    fun fetchLeaderboard(refresh: Boolean, limit: Int) {
        when (viewType) {
            "BATCH" -> {
                presenter.fetchTestLeaderboard(refresh, testId, batchTestId, selectedBatchIds, limit)
            }
            "INSTITUTE" -> {
                presenter.fetchTestLeaderboard(refresh, testId, -1, selectedBatchIds, limit)
            }
            "COURSE" -> {
                presenter.fetchCourseLeaderboard(refresh, courseId, contentId)
            }
        }
    }

    /**
     * Injection has to come before attachView because presenter is lateinit; the view parameter is
     * not used.
     */
    fun injectDependencies(view: View) {
        createComponent()?.injectLeaderBoardFragment(this)
        presenter.attachView(this)
    }

    override fun onFragmentReady() {

    }

    /**
     * Sets the refresh spinner only when its state differs, so repeated calls are harmless.
     */
    override fun showProgress() {
        binding.swipeLayout?.run {
            if (!this.isRefreshing) setRefreshing(true)
        }
    }

    override fun dismissProgress() {
        binding.swipeLayout?.run {
            if (this.isRefreshing) setRefreshing(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated before injection, so binding is ready before any presenter callback can touch
        // it.
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        injectDependencies(binding.root)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FilterHost) {
            host = context
        }
    }

    /**
     * Clearing the loading flag here is what lets the scroll listener ask for the next page.
     */
    override fun onLeaderboardLoaded(refresh: Boolean, list: ArrayList<Leaderboard>) {
        presenter.setLoading(false)
        if (refresh) {
            // Both adapter and backing list are emptied so a refreshed first page replaces the old
            // rows instead of appending.
            leaderboardAdapter?.clearItems()
            leaderboardItems.clear()
        }
        leaderboardItems.addAll(list)
        // The check uses the accumulated list, so an empty later page keeps existing rows, while
        // an empty first page shows the message.
        if (leaderboardItems.isEmpty()) {
            binding.tvNoDataMessage.visibility = View.VISIBLE
            binding.rvLeaderboard.visibility = View.GONE
        } else {
            binding.tvNoDataMessage.visibility = View.GONE
            binding.rvLeaderboard.visibility = View.VISIBLE
            leaderboardAdapter?.addItems(list)
        }
    }

    override fun showBatches(list: ArrayList<NameId>) {
        val isInstitute = viewType == "INSTITUTE"
        if (isInstitute) {
            if (list.isEmpty()) {
                binding.tvFilter.visibility = View.GONE
            } else {
                // The sheet is built only once; if the first list was non-empty, later lists are
                // ignored even when they differ.
                if (this.batches.isEmpty()) {
                    this.batches.addAll(list)
                    binding.tvFilter.visibility = View.VISIBLE
                    filterAdapter?.setItems(list)
                    showFilterSheet()
                }
            }
        } else {
            binding.tvFilter.visibility = View.GONE
        }
    }

    fun showFilterSheet() {
        // Each call builds a new dialog and view, and the listeners below capture only this
        // inflation's views.
        filterDialog = BottomSheetDialog(requireContext())

        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_payment_filters, null)
        val tvHeading = view.findViewById<TextView>(R.id.tv_heading)
        tvHeading.text = getString(R.string.filters)
        view.findViewById<TextView>(R.id.tv_batches_count).text = getString(R.string.batches)
        val btnApply = view.findViewById<TextView>(R.id.btn_apply_payment_filter)
        val tvSelectAll = view.findViewById<TextView>(R.id.tv_select_all)
        val tvClearAll = view.findViewById<TextView>(R.id.tv_clear_all)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        view.findViewById<LinearLayout>(R.id.ll_date).visibility = View.GONE
        val rvBatches = view.findViewById<RecyclerView>(R.id.rv_batches)

        filterAdapter?.setSelectionListener(FilterSelectionHandler(tvHeading, this, tvSelectAll))

        // On every show the label is re-synced and the adapter is reset to the applied ids,
        // undoing unapplied toggles.
        filterDialog?.setOnShowListener {
            if (allSelected) {
                tvSelectAll.text = getString(R.string.deselect_all_caps)
            } else {
                tvSelectAll.text = getString(R.string.select_all_caps)
            }
            filterAdapter?.resetSelection()
            filterAdapter?.setSelectedIds(selectedBatchIds)
        }

        // One tap flips the flag, the label and the adapter's selection together.
        tvSelectAll.setOnClickListener {
            if (allSelected) {
                tvSelectAll.text = getString(R.string.select_all_caps)
                allSelected = false
                filterAdapter?.deselectAll()
            } else {
                tvSelectAll.text = getString(R.string.deselect_all_caps)
                allSelected = true
                filterAdapter?.selectAll()
            }
        }

        btnApply.setOnClickListener {
            // A null adapter gives an empty selection, which fetches without a batch filter.
            val batchIds = filterAdapter?.getSelectedIds()
            selectedBatchIds.clear()
            batchIds?.let {
                selectedBatchIds.addAll(it)
            }
            // A blue tint and dot icon mark an active filter; an empty selection restores the
            // neutral look.
            if (selectedBatchIds.size > 0) {
                binding.tvFilter.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.royalblue
                    )
                )
                binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_filter_green_dot_color_blue, 0
                )
            } else {
                binding.tvFilter.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorSecondaryText
                    )
                )
                binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_filter_outline, 0
                )
            }

            // Refetches with refresh true, so the filtered results replace the current list.
            fetchLeaderboard(true, limit)
            filterDialog?.cancel()
        }

        // Only the adapter's selection is cleared; the applied ids change on Apply, and
        // allSelected is not touched here.
        tvClearAll.setOnClickListener {
            tvHeading.text = getString(R.string.filters)
            filterAdapter?.deselectAll()
        }

        ivClose.setOnClickListener {
            // Closing without Apply leaves selectedBatchIds as it was; the next show restores it
            // in the adapter.
            filterDialog?.cancel()
        }

        // Turns off the batch list's own nested scrolling inside the sheet.
        rvBatches.isNestedScrollingEnabled = false
        rvBatches.adapter = filterAdapter
        rvBatches.layoutManager = LinearLayoutManager(activity)

        filterDialog?.setContentView(view)
    }

    override fun onFilterChanged(allSelected: Boolean) {
        // The first argument is true when the presenter has sharing info, not when batches are
        // selected.
        host?.onFilterApplied(
            presenter.getSharingInfo() != null,
            allSelected
        )
    }

    interface FilterHost {
        fun onFilterApplied(hasSelection: Boolean, allSelected: Boolean)
    }

    fun setAllSelected(allSelected: Boolean) {
        this.allSelected = allSelected
    }

    /**
     * The bitmap may be null when the list has no rows.
     */
    fun getSharingContent(): WhatsElmeRaContent {
        return WhatsElmeRaContent(createShareBitmap(), presenter.getSharingInfo())
    }

    /**
     * Draws the first rows, up to five, stacked into one white bitmap by rebinding a single view
     * holder; for 3 items of height h the bitmap is h times 3 tall.
     */
    fun createShareBitmap(): Bitmap? {
        val adapter = binding.rvLeaderboard.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        adapter?.let {
            // Caps the image at five rows: 7 items give 5, and 2 give 2.
            val size = if (it.itemCount > 4) 5 else it.itemCount
            if (size < 1) return null

            // View type 0 is used for every row, and only row 0 is measured, so every slot gets
            // row 0's height.
            val holder: RecyclerView.ViewHolder = it.createViewHolder(binding.rvLeaderboard, 0)

                it.onBindViewHolder(holder, 0)
                // Width is fixed to the list's width; the height is left free so the row takes its
                // natural height.
                holder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(binding.rvLeaderboard.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                holder.itemView.layout(0, 0, holder.itemView.measuredWidth, holder.itemView.measuredHeight)

            val returnedBitmap = Bitmap.createBitmap(
                binding.rvLeaderboard.measuredWidth, holder.itemView.measuredHeight * size, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(returnedBitmap)
            // White fill so transparent parts of the rows come out on a solid background.
            canvas.drawColor(Color.WHITE)

            val paint = Paint()

            var iHeight = 0
            // Captures the bound row's drawing cache, draws it at the current offset, then frees
            // the cache before the next bind.
            holder.itemView.isDrawingCacheEnabled = true
            holder.itemView.buildDrawingCache()
            canvas.drawBitmap(holder.itemView.drawingCache, 0F, iHeight.toFloat(), paint)
            iHeight += holder.itemView.measuredHeight
            holder.itemView.isDrawingCacheEnabled = false
            holder.itemView.destroyDrawingCache()

            // Rows 1 to size-1 are rebound into the same holder without measuring again; with h =
            // 120 the rows land at 0, 120, 240, 360 and 480.
            for (count in 1 until size) {
                it.onBindViewHolder(holder, count)
                holder.itemView.isDrawingCacheEnabled = true
                holder.itemView.buildDrawingCache()
                canvas.drawBitmap(holder.itemView.drawingCache, 0F, iHeight.toFloat(), paint)
                iHeight += holder.itemView.measuredHeight
                holder.itemView.isDrawingCacheEnabled = false
                holder.itemView.destroyDrawingCache()
            }
            return returnedBitmap
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
