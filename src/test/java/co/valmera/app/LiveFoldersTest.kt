/*
 * Tests a tutor's live class course list and its folder picker through the UI, and the paging
 * notices of two list adapters directly. courseList goes home, then to the drawer entry, and waits
 * until the list has courses. folderNames reads the names of the picker's laid-out rows.
 * awaitBackend wraps Backend.awaitMain and prints the end of the backend's log when a wait fails.
 * Results go back by hand with receiveResult, and the list passes the picked folder's id back into
 * the picker when it opens again.
 */
package co.valmera.app

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.freetest2.TestFolderAdapter
import app.liveclass.FolderStructureAdapter
import co.hodor.lcvsw.R
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.data.model.liveClasses.FolderDetailsResult
import co.valmera.app.ui.common.liveClasses.GlobalFolderActivity
import co.valmera.app.ui.common.liveClasses.courseList.CourseListLiveActivity
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tutor's live class courses (drawer) and the folder picker of the courses picked there. */
@RunWith(RobolectricTestRunner::class)
class LiveFoldersTest {

    private fun courseList(): CourseListLiveActivity {
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "Live class courses")
        val list = open(home.nextScreen(), CourseListLiveActivity::class.java)
        // Courses arrive from the backend after the screen opens, so the list is polled until it
        // has some.
        awaitBackend { list.courses.isNotEmpty() }
        return list
    }

    private fun folderNames(picker: GlobalFolderActivity): List<String> {
        // Only rows attached after layout are read, so this gives the names on screen and not the
        // adapter's whole data.
        layOut(picker)
        val rows = picker.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.folder_name).text.toString() }
    }

    @Test
    fun aTutorPicksCoursesThenDrillsIntoAFolderAndPicksASubfolder() {
        val list = courseList()
        // Only the org's courses.
        assertEquals(listOf("Class 10 Maths Video Course"), list.courses.map { it.name })
        tap(list, "Class 10 Maths Video Course")
        // Tapping a course adds its id to picked, here the single id 1.
        assertEquals(listOf(1), list.picked)

        tap(list, "Select folder")
        val toFolders = list.nextScreen()
        val picker = open(toFolders, GlobalFolderActivity::class.java)
        awaitBackend { folderNames(picker) == listOf("Algebra lives", "Geometry lives") }
        // The title counts the folders shown, two at the first level.
        shows(picker, "Select folder (2)")

        // The arrow of a folder with subfolders opens them.
        val rows = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // The first row's arrow replaces the list with that folder's subfolders. The title then
        // takes the folder's name and its count of 1.
        rows.getChildAt(0).findViewById<android.view.View>(R.id.sub_folder_arrow).performClick()
        awaitBackend { folderNames(picker) == listOf("Linear equations") }
        shows(picker, "Algebra lives (1)")

        tap(picker, "Linear equations")
        // Select finishes the picker with RESULT_OK and the subfolder's id, 3.
        tap(picker, "Select")
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(3, result.getIntExtra("PARAM_FOLDER_ID", -1))

        // Back on the list the picked folder shows, and is marked when the folders open again.
        shadowOf(list).receiveResult(toFolders, Activity.RESULT_OK, result)
        shows(list, "Folder: Linear equations")
        // Opening the folders again passes the picked id 3 in PARAM_FOLDER_ID.
        tap(list, "Select folder")
        assertEquals(3, list.nextScreen().getIntExtra("PARAM_FOLDER_ID", -1))

        // A marked folder of the first level is picked as it stands.
        shadowOf(list).receiveResult(toFolders, Activity.RESULT_OK, android.content.Intent().putExtra("PARAM_FOLDER_ID", 2).putExtra("PARAM_FOLDER_NAME", "Geometry lives"))
        tap(list, "Select folder")
        val marked = open(list.nextScreen(), GlobalFolderActivity::class.java)
        awaitBackend { folderNames(marked).size == 2 }
        // The reopened picker has folder 2 marked, so Select with no tap returns 2.
        tap(marked, "Select")
        assertEquals(2, shadowOf(marked).resultIntent.getIntExtra("PARAM_FOLDER_ID", -1))
    }

    @Test
    fun searchesNarrowTheCoursesAndTheFolders() {
        val list = courseList()
        list.findViewById<EditText>(R.id.et_search).setText("physics")
        // Each search text is sent to the backend: "physics" matches no course and "maths" matches
        // one.
        awaitBackend { list.courses.isEmpty() }
        list.findViewById<EditText>(R.id.et_search).setText("maths")
        awaitBackend { list.courses.size == 1 }
        tap(list, "Class 10 Maths Video Course")
        tap(list, "Select folder")

        val picker = open(list.nextScreen(), GlobalFolderActivity::class.java)
        awaitBackend { folderNames(picker).size == 2 }
        picker.findViewById<EditText>(R.id.search_edit_text).setText("geo")
        // The folder search narrows the picker's rows, so "geo" leaves one.
        awaitBackend { folderNames(picker) == listOf("Geometry lives") }
        picker.findViewById<EditText>(R.id.search_edit_text).setText("chemistry")
        // No match: the empty state says so and the search stays to be edited.
        shows(picker, "No folder found")
        assertEquals(android.view.View.VISIBLE, picker.findViewById<android.view.View>(R.id.search_container).visibility)
    }

    /** A page that follows the rows shown is reported to the list as rows inserted after them. */
    @Test
    fun aNextPageOfFoldersOrTestsIsInsertedAfterTheRowsShown() {
        val inserted = ArrayList<Pair<Int, Int>>()
        // Records each insert notice as a pair of start position and count.
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted.add(positionStart to itemCount) }
        }
        // Each adapter starts empty. Adding two items and then one should notify inserts at (0, 2)
        // and then (2, 1).
        val folders = FolderStructureAdapter(ArrayList(), object : FolderStructureAdapter.FolderStructureAdapterListener {
            override fun onFolderSelected(folder: FolderDetailsResult) {}
            override fun onSubFolderRequested(folder: FolderDetailsResult) {}
        }, null).apply { registerAdapterDataObserver(observer) }
        folders.addFolders(arrayListOf(FolderDetailsResult(), FolderDetailsResult()))
        folders.addFolders(arrayListOf(FolderDetailsResult()))
        val tests = TestFolderAdapter(ArrayList(), object : TestFolderAdapter.AdapterListener {
            override fun onItemClick(listItem: TestFolderListItem) {}
            override fun isSelectable() = true
        }).apply { registerAdapterDataObserver(observer) }
        tests.addItems(arrayListOf(TestFolderListItem(), TestFolderListItem()))
        tests.addItems(arrayListOf(TestFolderListItem()))
        // Both adapters give the same pairs: the second page starts at 2, the list's size after
        // the first page.
        assertEquals(listOf(0 to 2, 2 to 1, 0 to 2, 2 to 1), inserted)
    }

    /**
     * When the wait throws IllegalStateException, the last 4000 characters of the backend's log go
     * to stderr and the exception is thrown again.
     */
    private fun awaitBackend(done: () -> Boolean) = try { Backend.awaitMain(done = done) } catch (e: IllegalStateException) { System.err.println(backend.log().takeLast(4000)); throw e }

    companion object {
        private lateinit var backend: Backend

        /**
         * Starts one backend for every test in the class.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }
}
