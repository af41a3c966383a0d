/*
 * A searchable, paged list of courses in which each tap toggles a course id in picked. The
 * LiveCourseListViewModel delivers pages as (clear, page) pairs: a clear pair replaces the list,
 * and any other pair is appended. Scrolling to the bottom asks for the next page, and every edit
 * of the search box reloads from the first page. "Select folder" starts GlobalFolderActivity with
 * the picked ids and the last chosen folder. The result stores the new folder id and shows its
 * name.
 */
package co.valmera.app.ui.common.liveClasses.courseList

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.liveclass.LiveCourseListViewModel
import co.valmera.app.R
import co.valmera.app.data.model.liveClasses.courseList.LiveCourse
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.liveClasses.GlobalFolderActivity

/**
 * The courses a live class can be held in (the first commit's LiveCourseListViewModel: search, 20 a
 * page); a tap marks a course, "Select folder" picks a folder of the marked courses.
 */
class CourseListLiveActivity : BaseActivity() {
    private lateinit var viewModel: LiveCourseListViewModel
    /**
     * Backing list of CourseAdapter, changed only by the liveCourseData observer.
     */
    val courses = ArrayList<LiveCourse>()
    /**
     * Ids of the marked courses, in tap order. The adapter reads and toggles them, and they go to
     * the folder picker unchanged.
     */
    val picked = ArrayList<Int>()
    /**
     * -1 until a folder is picked. It is sent back to the picker so that the current folder
     * appears marked.
     */
    private var folderId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_list_live)
        getMActivityComponent().injectCourseListLiveActivity(this)
        // The provider scopes the view model to this activity, so the same instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LiveCourseListViewModel::class.java)
        val list = findViewById<RecyclerView>(R.id.rv_courses)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = CourseAdapter()
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Asks for the next page only when four things hold: the list cannot scroll
                // further down, scrolling has stopped, no load is running and the view model
                // reports more pages. clear=false makes the page append.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && !viewModel.loading && viewModel.hasMore)
                    viewModel.loadCourses(false, arrayListOf(), SORT_BY_NAME)
            }
        })
        // Loading and error states change nothing here; only a successful page touches the list.
        viewModel.liveCourseData.observe(this) { resource ->
            if (resource.status != ResourceStatus.SUCCESS) return@observe
            val (clear, page) = resource.data ?: return@observe
            // A clear page (first load or a new search) replaces the rows; otherwise the rows are
            // appended. A null course list appends nothing but still redraws.
            if (clear) courses.clear()
            courses.addAll(page.liveCourseListModel ?: arrayListOf())
            list.adapter?.notifyDataSetChanged()
        }
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit reloads from the first page. The query is trimmed, and a blank box
                // becomes null, which means no search. For example, "  math " is sent as "math".
                viewModel.loadCourses(true, arrayListOf(), SORT_BY_NAME, searchQuery = s.toString().trim().ifEmpty { null })
            }
        })
        findViewById<TextView>(R.id.btn_select_folder).setOnClickListener {
            // REQUEST_FOLDER lets onActivityResult tell this result apart.
            startActivityForResult(Intent(this, GlobalFolderActivity::class.java)
                .putIntegerArrayListExtra("PARAM_COURSE_IDS", picked).putExtra("PARAM_FOLDER_ID", folderId), REQUEST_FOLDER)
        }
        // The first page, unfiltered, with clear=true so the list starts empty.
        viewModel.loadCourses(true, arrayListOf(), SORT_BY_NAME)
    }

    /** The picked folder is shown, and marked when the folders are opened again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing result leaves the previous folderId and label as they
        // were.
        if (requestCode == REQUEST_FOLDER && resultCode == RESULT_OK && data != null) {
            folderId = data.getIntExtra("PARAM_FOLDER_ID", -1)
            // The folder name is filled into the live_courses_folder format string.
            findViewById<TextView>(R.id.tv_folder).text = getString(R.string.live_courses_folder, data.getStringExtra("PARAM_FOLDER_NAME"))
        }
    }

    /**
     * An inner class, so it reads the activity's courses and picked directly, with no copy of its
     * own.
     */
    inner class CourseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = courses.size

        /**
         * The platform multiple-choice row is a CheckedTextView, which the cast in
         * onBindViewHolder relies on.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val course = courses[position]
            val row = holder.itemView as CheckedTextView
            row.text = course.name
            // The check state is recomputed on every bind, because a recycled row still carries
            // the previous course's state.
            row.isChecked = course.id in picked
            row.setOnClickListener {
                // remove returns false when the id was absent, and then the id is added, so each
                // tap flips membership. Every course is expected to have an id: !! throws on null.
                if (!picked.remove(course.id!!)) picked.add(course.id!!)
                row.isChecked = course.id in picked
            }
        }
    }

    companion object {
        /**
         * Request code matched in onActivityResult.
         */
        const val REQUEST_FOLDER = 1
        /**
         * Sort value passed on every load, so first pages, next pages and searches share one
         * order.
         */
        const val SORT_BY_NAME = 1
    }
}
