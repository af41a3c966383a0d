/*
 * Lays out a header row at position 0, a chart row at position 1 when there are tests, and one row
 * per test from position 2 on. getItemViewType returns the position itself, so types 0 and 1 pick
 * the header and chart layouts and every test row has its own type. The header shows the test
 * count and the headerVisible flag, and it forwards clicks to clickListener.
 */
package app.di.performance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.hodor.lcvsw.R
import java.util.ArrayList

class ProfilePerformanceAdapter(private val context: Context?, private val tests: ArrayList<StudentBatchTest>, private val graphEnabled: Boolean, val clickListener: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var callback: ProfileAdapterCallback? = null
    private var itemClickListener: OnItemClickListener? = null
    private var headerVisible: Boolean = false

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_GRAPH = 1

    }

    /**
     * The list is the one passed to the constructor, so the caller's list is emptied as well.
     */
    fun clear() {
        this.tests.clear()
        notifyDataSetChanged()
    }

    /**
     * Because the type equals the position, onCreateViewHolder and onBindViewHolder both branch on
     * position and always agree.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setCallback(callback: ProfileAdapterCallback?) {
        this.callback = callback
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    fun setHeaderVisible(visible: Boolean) {
        headerVisible = visible
        // Only the header is rebound when the flag changes.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int {
        // Header row, plus a graph row when there are tests
        return if (tests.size == 0) {
            // Example: with 0 tests there is one row, the header; with 3 tests there are 5 rows,
            // the header, the chart and tests 0 to 2 at positions 2 to 4.
            tests.size + 1
        } else {
            tests.size + 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_header_perfomance_profile, parent, false)
                // The header holder gets no item click listener; only the test rows receive
                // itemClickListener.
                viewHolder = TestViewHolder(view, viewType, graphEnabled, null)
            }
            TYPE_GRAPH -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_graph_layout, parent, false)
                viewHolder = PerformanceChartViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_perfomance, parent, false)
                viewHolder = TestViewHolder(view, viewType, graphEnabled, itemClickListener)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            TYPE_HEADER -> {
                if (holder is TestViewHolder) {
                    if (context != null) {
                        // If the context is null, the header stays unbound.
                        holder.bindFilterItem(context.getString(R.string.tests_size, tests.size), clickListener, headerVisible)
                    }
                }
            }
            TYPE_GRAPH -> {
                if (holder is PerformanceChartViewHolder && tests.size > 0) {
                    // The whole list is passed to the chart, and the chart holder trims it to 10
                    // tests.
                    holder.bindTests(tests)
                }
            }
            else -> {
                if (holder is TestViewHolder && tests.size > 0) {
                    // The first two positions are the header and chart rows, so position 2 maps to
                    // test 0.
                    holder.bindTest(tests[position - 2], context)
                    trackEvent(holder.itemView.context, "ProfilePerformanceItemClicked")
                }
            }
        }

    }

    fun trackEvent(context: Context, eventName: String) {
    }

    interface OnItemClickListener {
        fun onItemClicked(test: StudentBatchTest)
    }

    interface ProfileAdapterCallback

}
