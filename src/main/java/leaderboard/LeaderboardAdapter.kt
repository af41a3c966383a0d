/*
 * Shows a caller-supplied list of leaderboard rows and grows that same list in place. addItems
 * appends and announces only the inserted range, while clearItems empties the list and redraws
 * everything.
 */
package leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLeaderboardBinding
import co.valmera.app.data.model.leaderboard.Leaderboard

/**
 * Leaderboard rows: rank, name and score. Pages are appended with [addItems].
 */
class LeaderboardAdapter(
    private val context: Context,
    private val items: ArrayList<Leaderboard>
) : RecyclerView.Adapter<LeaderboardAdapter.RowHolder>() {

    class RowHolder(val binding: ItemLeaderboardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(ItemLeaderboardBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = items[position]
        // Rows without a rank are numbered by their place in the list.
        holder.binding.tvRank.text = (row.rank ?: position + 1).toString()
        holder.binding.tvName.text = row.name
        /**
         * A missing score leaves the text null. With a total it reads score/total, so 45.0 and
         * 50.0 show 45/50; without a total it shows 45.
         */
        holder.binding.tvScore.text = row.score?.let { score ->
            row.totalScore?.let { "${format(score)}/${format(it)}" } ?: format(score)
        }
    }

    /**
     * Whole values drop the fraction, so 7.0 shows 7 while 7.5 stays 7.5.
     */
    private fun format(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()

    override fun getItemCount(): Int = items.size

    fun addItems(list: List<Leaderboard>) {
        val start = items.size
        items.addAll(list)
        // start is the old size, so with 20 rows and a page of 20 the inserted range is 20 to 39.
        notifyItemRangeInserted(start, list.size)
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }
}
