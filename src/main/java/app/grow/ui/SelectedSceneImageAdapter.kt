/*
 * Shows each selected scene image in a RecyclerView, setting it from its URI, and removes an image
 * when its cancel button is tapped. The adapter changes the list it was given in place. After each
 * removal, the registered listener receives the removed item's variable name.
 */
package app.grow.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSelectedSceneBinding
import co.valmera.app.data.model.grow.videos.SelectedSceneImageModel

class SelectedSceneImageAdapter(private var items: ArrayList<SelectedSceneImageModel>? = arrayListOf()) :
    RecyclerView.Adapter<SelectedSceneImageAdapter.SelectedSceneImageViewHolder>() {

    private var removeListener: OnVariableRemovedListener? = null

    fun setRemoveListener(cancelClickListener: OnVariableRemovedListener) {
        this.removeListener = cancelClickListener
    }

    class SelectedSceneImageViewHolder(val binding: ItemSelectedSceneBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(selectedImage: SelectedSceneImageModel) {
            binding.imageView.setImageURI(selectedImage.uri)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedSceneImageViewHolder {
        val binding = ItemSelectedSceneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectedSceneImageViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SelectedSceneImageViewHolder,
        position: Int
    ) {

        // Captured before the click handler is set, so the removed item's variable name is still
        // known after removeAt shifts the list.
        val item = items?.get(position)

        items?.get(position)?.let {
            holder.bind(it)
        }

        // Removes the image and tells the listener which variable it belonged to
        holder.binding.ivCancel.setOnClickListener {
            // The position was captured when the row was bound, so the list may have shrunk since
            // then; this check skips clicks whose index is now out of range.
            if(items!= null && position< items!!.size) {
                items?.removeAt(position)
                // A full rebind gives every visible row a click handler with its new position.
                // Without it, rows below the removed one would keep stale indices.
                notifyDataSetChanged()
                item?.let {
                    removeListener?.onVariableRemoved(it.variableName)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    fun interface OnVariableRemovedListener {
        fun onVariableRemoved(variableName: String)
    }
}
