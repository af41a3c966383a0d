/*
 * Shows each recipient's name in a list row, with a remove icon visible only when deletable is
 * true. The adapter works on the same ArrayList it is given, so replaceRecipients and icon clicks
 * also change the caller's list. Each change redraws every row through notifyDataSetChanged.
 */
package recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.binding.RecommendItemBinding

import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import co.hodor.lcvsw.R

class RecommendAdapter(
    context: Context,
    val recipients: ArrayList<RecommendUser>,
    private val deletable: Boolean,
    private val listener: DeleteItemListener,
    private val inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder>() {
    /**
     * Reassigned on every onCreateViewHolder call, so it holds the most recently inflated row;
     * each holder keeps its own binding.
     */
    lateinit var binding: RecommendItemBinding
    override fun getItemCount() = recipients.size

    fun replaceRecipients(newRecipients: ArrayList<RecommendUser>) {
        recipients.clear()
        recipients.addAll(newRecipients)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        holder.binding.tvName.text = recipients[position].name

        if (deletable) {
            holder.removeIcon.visibility = View.VISIBLE
        } else {
            holder.removeIcon.visibility = View.GONE
        }

        // The position is captured when the row is bound. Every removal triggers a full rebind, so
        // the listeners are given fresh positions. The size check returns when the list is empty.
        holder.removeIcon.setOnClickListener {
            recipients.run {
                if (size < 1) return@run
                remove(get(position))
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        binding = RecommendItemBinding.inflate(inflater, parent, false)
        return RecommendViewHolder(binding)
    }

    inner class RecommendViewHolder(val binding: RecommendItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val removeIcon: ImageView = itemView.findViewById(R.id.iv_remove)
    }

    interface DeleteItemListener {

    }
}
