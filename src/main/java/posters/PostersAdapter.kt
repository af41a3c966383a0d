/*
 * Keeps its own list of poster models, one grid cell each. update() edits the list and sends the
 * matching change notice. Binding a cell loads the poster's image and sets a tap handler that
 * opens the editor with that poster.
 */
package posters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PosterItemBinding
import co.valmera.app.data.model.grow.posters.PosterItemModel
import co.valmera.app.utils.ImageUtils
import co.valmera.app.ui.tutor.grow.posters.EditPosterActivity
import co.hodor.lcvsw.R

/**
 * The grid of poster templates: each shows its image; a tap opens the poster in the editor.
 */
class PostersAdapter : RecyclerView.Adapter<PostersAdapter.PosterViewHolder>() {

    private val posters = ArrayList<PosterItemModel>()

    /**
     * Shows [list]: replacing the posters shown when [toClear], after them otherwise. A null list
     * adds nothing.
     */
    fun update(list: List<PosterItemModel>?, toClear: Boolean) {
        if (toClear) {
            posters.clear()
            posters.addAll(list.orEmpty())
            // A clear can change any row, so the whole set is redrawn. A null list here leaves the
            // grid empty.
            notifyDataSetChanged()
        } else if (!list.isNullOrEmpty()) {
            // The start index must be read before addAll. For example, with 10 posters and 5
            // appended, start is 10 and rows 10 to 14 are announced as inserted.
            val start = posters.size
            posters.addAll(list)
            notifyItemRangeInserted(start, list.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosterViewHolder =
        PosterViewHolder(PosterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = posters.size

    override fun onBindViewHolder(holder: PosterViewHolder, position: Int) {
        val poster = posters[position]
        ImageUtils.loadImage(holder.binding.poster, poster.url, R.drawable.image_placeholder)
        holder.itemView.setOnClickListener {
            // The handler captures the poster bound at this moment; when the holder is recycled,
            // the next bind replaces the handler.
            it.context.startActivity(EditPosterActivity.createIntent(it.context, poster))
        }
    }

    class PosterViewHolder(val binding: PosterItemBinding) : RecyclerView.ViewHolder(binding.root)
}
