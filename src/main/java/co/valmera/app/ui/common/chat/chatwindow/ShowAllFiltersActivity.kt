/*
 * Shows one full filter list, batches or courses as EXTRA_TYPE says, and loads it page by page
 * through ChatUsersPresenter. The incoming picks are copied and then kept up to date by
 * onItemChecked as boxes change. The first load replaces the list. Later loads start when the list
 * is scrolled to its end, and they append. Done returns the whole map of picks, and close returns
 * nothing.
 */
package co.valmera.app.ui.common.chat.chatwindow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.recipients.ChatUsersPresenter
import app.chat.recipients.ChatUsersView
import co.valmera.app.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.data.model.chatV2.filters.UserType
import co.valmera.app.ui.base.BaseActivity

/**
 * "See all" of the recipient filters sheet: every batch (EXTRA_TYPE 1) or course (2), paged, with
 * the picks of SELECTED_IDS checked; Done hands the picks back as SELECTED_IDS.
 */
class ShowAllFiltersActivity : BaseActivity(), ChatUsersView, FilterAdapter.FilterListener {
    @JvmField var presenter: ChatUsersPresenter<ChatUsersView>? = null

    private val items = ArrayList<UserType>()
    /**
     * Picks are keyed by item id, so checking the same item twice keeps one entry. onCreate
     * replaces this map with a copy of the incoming one.
     */
    private var selected = HashMap<Int, UserType>()
    private var type = 1
    private lateinit var adapter: FilterAdapter

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_filters)
        getMActivityComponent().injectShowAllFiltersActivity(this)
        presenter?.onAttach(this)

        // Any value other than 2 shows batches, including the default 1 when the extra is absent.
        type = intent.getIntExtra("EXTRA_TYPE", 1)
        (intent.getSerializableExtra("SELECTED_IDS") as? HashMap<Int, UserType>)?.let { selected = HashMap(it) }
        findViewById<TextView>(R.id.tv_title).setText(if (type == 2) R.string.all_courses else R.string.all_batches)

        adapter = FilterAdapter(this, items, type, true, this, object : FilterAdapter.SelectionGuard {
            override fun isEnabled(): Boolean = true
        })
        // The adapter gets the incoming picks before the list is attached, so they show as checked
        // from the first draw.
        adapter.setSelectedItems(selected)
        val list = findViewById<RecyclerView>(R.id.rv_filters)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The presenter's isMultiSelectEnabled is its loading flag and isSelectAllChecked
                // its has-more flag.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE
                    && presenter?.isMultiSelectEnabled() == false && presenter?.isSelectAllChecked() == true) {
                    // Asks for the next page without clearing the items already loaded.
                    load(false)
                }
            }
        })
        findViewById<TextView>(R.id.btn_done).setOnClickListener {
            // Returns every pick, including the ones that came in and were never touched. The
            // close button finishes without setting a result.
            setResult(Activity.RESULT_OK, Intent().putExtra("SELECTED_IDS", selected))
            finish()
        }
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener { finish() }
        load(true)
    }

    private fun load(reset: Boolean) {
        // Loading is marked before the request so that another idle scroll at the bottom doesn't
        // start a second load of the same page.
        presenter?.setLoading(true)
        presenter?.showConfirmation(reset, type.toString(), null)
    }

    /** [isAppend] is the presenter's reset flag: true for the first page, which replaces the list. */
    override fun showFilters(isAppend: Boolean, filtersData: FiltersData) {
        if (isAppend) items.clear()
        items.addAll(if (type == 2) filtersData.data.courseData.coursesList else filtersData.data.batchData.batchesList)
        adapter.notifyDataSetChanged()
    }

    override fun onItemChecked(position: Int, filterType: Int, isChecked: Boolean) {
        val item = items[position]
        if (isChecked) selected[item.id] = item else selected.remove(item.id)
    }

    override fun showUsers(isAppend: Boolean, userList: ArrayList<ChatUser>, totalUsers: Int, multiSelectAllowed: Int, multiSelectEnabled: Boolean) {}

    override fun onParticipantsAdded() {}

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
