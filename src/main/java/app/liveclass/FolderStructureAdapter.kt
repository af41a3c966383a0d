/*
 * RecyclerView adapter that lists folders as rows, each with a radio button for single selection
 * and an arrow shown only for folders with subfolders. selectedPosition records the chosen row.
 * Each click moves it, rebinds every row so that only that row stays checked, and tells the
 * listener. A folder id given at construction preselects the matching row the first time that row
 * is bound, and the id is spent after that match. addFolders and clearFolders change the list in
 * place and send range notifications for pages that are appended or removed.
 */
package app.liveclass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GlobalFolderBinding
import co.valmera.app.data.model.liveClasses.FolderDetailsResult
import di.payment.ViewUtils

class FolderStructureAdapter(
    private var folderDetailsResultList: ArrayList<FolderDetailsResult>,
    private var folderStructureAdapterListener: FolderStructureAdapterListener,
    private var selectedFolderId: Int?
) :
    RecyclerView.Adapter<FolderStructureAdapter.FolderViewHolder>() {

    /**
     * -1 means no row is selected, and only the click handlers and the preselection in bind change
     * this value.
     */
    var selectedPosition = -1
        private set

    override fun getItemCount(): Int {
        return folderDetailsResultList.size
    }

    /**
     * Indexes the list directly by selectedPosition, so call it only after a row has been
     * selected.
     */
    fun getSelectedFolder() = folderDetailsResultList[selectedPosition]

    fun addFolders(list: ArrayList<FolderDetailsResult>) {
        this.folderDetailsResultList.addAll(list)
        // Insertion starts at the old size: with 20 rows and a 10-item page, the list grows to 30
        // and rows 20 to 29 are reported.
        notifyItemRangeInserted(folderDetailsResultList.size - list.size, list.size)
    }

    fun clearFolders() {
        // The size is read before clearing so that the removal covers every old row.
        val folderSize = folderDetailsResultList.size
        folderDetailsResultList.clear()
        notifyItemRangeRemoved(0, folderSize)
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.bind(folderDetailsResultList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val binding = GlobalFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FolderViewHolder(binding)
    }

    inner class FolderViewHolder(val binding: GlobalFolderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(folderDetailsResult: FolderDetailsResult) {
            binding.folderName.text = folderDetailsResult.folderName
            binding.radioButton.isChecked = absoluteAdapterPosition == selectedPosition
            binding.subFolderArrow.visibility =
                ViewUtils.toVisibility(ViewUtils.toBoolean(folderDetailsResult.hasSubFolders))
            // clicks
            binding.radioButton.setOnClickListener {
                // Clicking the row that is already selected does nothing, so the listener fires
                // only on a change.
                if (selectedPosition == absoluteAdapterPosition)
                    return@setOnClickListener
                selectedPosition = absoluteAdapterPosition
                // Every row is rebound so that the previously checked radio button becomes
                // unchecked.
                notifyItemRangeChanged(0, folderDetailsResultList.size)
                folderStructureAdapterListener.onFolderSelected(folderDetailsResult)
            }

            binding.folderName.setOnClickListener {
                if (selectedPosition == absoluteAdapterPosition)
                    return@setOnClickListener
                selectedPosition = absoluteAdapterPosition
                notifyItemRangeChanged(0, folderDetailsResultList.size)
                folderStructureAdapterListener.onFolderSelected(folderDetailsResult)
            }

            binding.subFolderArrow.setOnClickListener {
                // For a folder without subfolders, the arrow is hidden and clicks on it are also
                // ignored.
                if (ViewUtils.toBoolean(folderDetailsResult.hasSubFolders)) {
                    folderStructureAdapterListener.onSubFolderRequested(folderDetailsResult)
                }

            }

            // Preselection runs only while selectedFolderId has not been spent by a match and this
            // row is not already checked.
            if ((selectedFolderId == null || selectedFolderId != -1) && !binding.radioButton.isChecked) {
                if (selectedFolderId == folderDetailsResult.folderId) {
                    binding.radioButton.isChecked = true
                    // The preselected row becomes the selection, so getSelectedFolder returns it
                    // and later binds keep its check.
                    selectedPosition = absoluteAdapterPosition
                    // Marking the id as spent stops later binds of this row from calling
                    // onFolderSelected again.
                    selectedFolderId = -1
                    folderStructureAdapterListener.onFolderSelected(folderDetailsResult)
                }
            }

        }
    }

    interface FolderStructureAdapterListener {
        fun onFolderSelected(folder: FolderDetailsResult)
        fun onSubFolderRequested(folder: FolderDetailsResult)
    }

}
