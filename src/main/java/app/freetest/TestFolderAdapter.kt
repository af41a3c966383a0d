/*
 * Shows one list that mixes folder rows and test rows, chosen per row from the item's type. Every
 * tap, long press, button and menu choice goes back to the screen through TestFolderActions. At
 * bind time or press time the adapter asks the screen whether the user is a student and whether
 * isLocked() holds, and those answers decide which controls appear. setItems appends a page of
 * rows and clear empties the list. Both change the very list that was passed in, so the caller
 * sees the same contents.
 */
package app.freetest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.binding.FolderItemBinding
import app.binding.TestItemBinding
import co.hodor.lcvsw.R
import co.valmera.app.data.model.freeresources.TestFolderListItem
import extensions.isGreaterThan

/**
 * The free tests list: folders (type "folder") and shared tests. Folders open on a tap; tests go to
 * [TestFolderActions.onTestClick]. Users who manage the tests get a menu on each row (edit or
 * delete a folder; stats, timeline or delete of a test) and a share button on tests; students get
 * an attempt button instead.
 */
class TestFolderAdapter(
    private val items: ArrayList<TestFolderListItem>,
    private val actions: TestFolderActions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are everything the rows need from the screen; isStudent and isLocked are asked on each
     * bind or press rather than stored.
     */
    interface TestFolderActions {
        fun onTestClick(item: TestFolderListItem)
        fun isStudent(): Boolean
        fun getSearchQuery(): String?
        fun isLocked(): Boolean
        fun editFolder(item: TestFolderListItem)
        fun onDeleteTest(item: TestFolderListItem)
        fun onTestDeleteRequested(item: TestFolderListItem)
        fun onWhatsupClicked(item: TestFolderListItem)
        fun onShareTest(item: TestFolderListItem)
        fun onTestStats(item: TestFolderListItem)
        fun onEditTimeline(item: TestFolderListItem)
        fun isOnline(): Boolean
        fun openFolderDetails(item: TestFolderListItem)
    }

    class FolderHolder(val binding: FolderItemBinding) : RecyclerView.ViewHolder(binding.root)

    class TestHolder(val binding: TestItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any type other than "folder", in any letter case, gives a test row: "Folder" is a folder,
     * while "test" or any other value is a test.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].type.equals("folder", ignoreCase = true)) TYPE_FOLDER else TYPE_TEST

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_FOLDER) FolderHolder(FolderItemBinding.inflate(inflater, parent, false))
        else TestHolder(TestItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is FolderHolder -> bindFolder(holder, item)
            is TestHolder -> bindTest(holder, item)
        }
    }

    private fun bindFolder(holder: FolderHolder, item: TestFolderListItem) {
        val context = holder.itemView.context
        holder.binding.tvFolderName.text = item.name
        val counts = ArrayList<String>()
        // Only counts that pass isGreaterThan(0) are listed. A folderCount of 2 with a testCount
        // of 0 shows just the folder part, and when both are zero the row shows
        // no_content_available.
        if (item.folderCount.isGreaterThan(0)) counts.add("${item.folderCount}${context.getString(R.string.folder_holder)}")
        if (item.testCount.isGreaterThan(0)) counts.add("${item.testCount}${context.getString(R.string.test_with_space)}")
        holder.binding.tvFolderContent.text =
            if (counts.isEmpty()) context.getString(R.string.no_content_available) else counts.joinToString(", ")
        // Every visibility and listener is set again on each bind, because a recycled holder keeps
        // whatever the previous row left on it.
        holder.binding.radioButton.visibility = View.GONE
        holder.binding.ivArrow.visibility = View.VISIBLE
        holder.itemView.setOnClickListener { actions.openFolderDetails(item) }
        holder.itemView.setOnLongClickListener { view ->
            if (actions.isStudent() || !actions.isLocked()) return@setOnLongClickListener false
            PopupMenu(view.context, view).apply {
                menu.add(0, MENU_EDIT, 0, R.string.edit)
                menu.add(0, MENU_DELETE, 1, R.string.delete)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        MENU_EDIT -> actions.editFolder(item)
                        // Deleting a folder goes to onTestDeleteRequested, whereas the delete in a
                        // test's menu goes to onDeleteTest.
                        MENU_DELETE -> actions.onTestDeleteRequested(item)
                    }
                    true
                }
            }.show()
            true
        }
    }

    private fun bindTest(holder: TestHolder, item: TestFolderListItem) {
        val binding = holder.binding
        val student = actions.isStudent()
        binding.tvTestName.text = item.name
        binding.radioButton.visibility = View.GONE
        binding.tvStatus.text = item.testCategory
        binding.tvStatus.visibility = if (item.testCategory.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvSubtitle.visibility = View.GONE
        // The preview link shows only for students, and only on tests that have a sharedTestid;
        // tapping it calls onShareTest.
        binding.tvPreview.visibility = if (student && item.sharedTestid != null) View.VISIBLE else View.GONE
        binding.tvPreview.setOnClickListener { actions.onShareTest(item) }
        // The actions show only when the user is not a student and isLocked() is true; in every
        // other case layoutActions is hidden.
        val manages = !student && actions.isLocked()
        binding.layoutActions.visibility = if (manages) View.VISIBLE else View.GONE
        // The share icon calls onWhatsupClicked, not onShareTest.
        binding.ivShare.setOnClickListener { actions.onWhatsupClicked(item) }
        binding.ivMenu.setOnClickListener { view ->
            PopupMenu(view.context, view).apply {
                menu.add(0, MENU_STATS, 0, R.string.stats)
                menu.add(0, MENU_TIMELINE, 1, R.string.edit_timeline)
                menu.add(0, MENU_DELETE, 2, R.string.delete)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        MENU_STATS -> actions.onTestStats(item)
                        MENU_TIMELINE -> actions.onEditTimeline(item)
                        MENU_DELETE -> actions.onDeleteTest(item)
                    }
                    true
                }
            }.show()
        }
        holder.itemView.setOnClickListener { actions.onTestClick(item) }
    }

    override fun getItemCount(): Int = items.size

    /** Appends a page of rows. */
    fun setItems(list: List<TestFolderListItem>) {
        // Rows are inserted after the current last row and the existing rows stay as they are:
        // with 10 rows and a page of 5, positions 10 to 14 are announced.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clear() {
        items.clear()
        // Every position has gone, so the whole list is redrawn instead of announcing a range.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * These are the view types and the menu item ids. MENU_DELETE serves both menus, and each
         * menu's own listener decides what delete means there.
         */
        private const val TYPE_FOLDER = 0
        private const val TYPE_TEST = 1
        private const val MENU_EDIT = 1
        private const val MENU_DELETE = 2
        private const val MENU_STATS = 3
        private const val MENU_TIMELINE = 4
    }
}
