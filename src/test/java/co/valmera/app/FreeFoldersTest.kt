/*
 * Tests a tutor's free material screens, and a student's material tab, against one backend started
 * once for the class. Each tutor test enters through freeMaterial(), which sets the org code and
 * then goes home, to the drawer and to FreeResourcesActivity. row() polls until a text is laid out
 * and returns the RecyclerView item that holds it, ready for a click, a long click or a search
 * inside it. Under Robolectric a started screen never returns a result by itself, so each child
 * screen's result is passed back with receiveResult, and the list reloads on that result.
 */
package co.valmera.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.freetest2.FreeTestSaveViewModel
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportFreeTestActivity
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity
import co.valmera.app.ui.common.freeresources.freetest.bottomsheets.FreeTestSaveBottomSheet
import co.valmera.app.ui.common.freeresources.freetest.bottomsheets.FreeTestStudentTimeBottomSheet
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.utils.AppConstants
import helpers.DateFormatter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import java.util.Locale

/** The free tests' folders from the drawer's free material: a folder's own list, renaming it, importing tests. */
@RunWith(RobolectricTestRunner::class)
class FreeFoldersTest {

    /** The free material of the tutor, opened from the home's drawer. */
    private fun freeMaterial(): FreeResourcesActivity {
        // The install's org, as the app's start sets it.
        backend.connect().getApplicationComponent().appPreferences().setOrgCode("SUNRISE")
        // Logs in with the tutor's mobile number.
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "Free material")
        // The drawer entry's started intent is opened as the free material screen.
        return open(home.nextScreen(), FreeResourcesActivity::class.java)
    }

    /** The list row that shows [text]. */
    private fun row(activity: Activity, text: String): View {
        var view: View? = null
        // Lays the window out again on every poll, so rows bound after the last layout can be
        // found.
        Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(activity.window.decorView, text); view != null }
        // Climbs from the text to the view whose parent is the RecyclerView, which is the whole
        // row. If the text is not inside a RecyclerView, the climb reaches the window's root,
        // whose parent is not a View, and the cast throws.
        while (view!!.parent !is RecyclerView) view = view!!.parent as View
        return view!!
    }

    @Test
    fun aFolderOpensItsOwnListAndItsMenuRenamesIt() {
        val free = freeMaterial()
        tap(free, "Weekly practice")
        // Tapping a folder opens its own list, titled with the folder's name and listing its test.
        val folder = open(free.nextScreen(), MultilevelFolderDetailsActivity::class.java)
        assertEquals("Weekly practice", folder.title)
        row(folder, "Geometry drill")

        // A long press on the folder's row opens its popup. The popup's first item is run through
        // its click listener and opens the rename screen.
        row(free, "Weekly practice").performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        // The intent is kept so the rename result can be passed back to the list against it.
        val opened = free.nextScreen()
        val rename = open(opened, NewFolderActivity::class.java)
        val name = rename.findViewById<EditText>(R.id.et_folder_name)
        // The rename screen starts filled with the folder's current name.
        assertEquals("Weekly practice", name.text.toString())
        name.setText("Weekly drills")
        rename.findViewById<View>(R.id.btn_save).performClick()
        // Saving finishes the screen once the backend has answered, with RESULT_OK set.
        Backend.awaitMain { rename.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(rename).resultCode)
        // Back on the list, which reloads: the folder has its new name.
        shadowOf(free).receiveResult(opened, Activity.RESULT_OK, null)
        row(free, "Weekly drills")
    }

    @Test
    fun aTestFromAnImportedFolderJoinsTheFreeTests() {
        val free = freeMaterial()
        // Waits for the folder list before checking the add button, which the existing comment
        // ties to the list being in.
        row(free, "Weekly practice")
        // A tutor keeps the import button once the list is in.
        val add = free.findViewById<View>(R.id.add_button)
        assertTrue(add.isShown)
        add.performClick()
        // The import screen's intent is kept so its result can be passed back later.
        val openedImport = free.nextScreen()
        val import = open(openedImport, ImportFreeTestActivity::class.java)
        row(import, "Trigonometry basics")
        // Tapping a folder of tests opens it inside the same import screen, where the drill's
        // radio button then selects it.
        row(import, "Trigonometry set").performClick()
        ShadowLooper.idleMainLooper()
        row(import, "Sine rule drill").findViewById<View>(R.id.radio_button).performClick()
        import.findViewById<View>(R.id.select_button).performClick()

        // The select button starts the timeline screen, whose intent is kept for passing its
        // result back.
        val openedTimeline = import.nextScreen()
        val timeline = open(openedTimeline, ImportTestTimelineActivity::class.java)
        // An end set in the time sheet keeps its time when the sheet is confirmed again as it is.
        val end = timeline.findViewById<TextView>(R.id.tv_end_time)
        // Each call taps the end time, idles, and returns the newest time sheet's view. last() is
        // used because every tap can add another sheet.
        val timeSheet = {
            end.performClick()
            ShadowLooper.idleMainLooper()
            timeline.supportFragmentManager.fragments.filterIsInstance<FreeTestStudentTimeBottomSheet>().last().requireView()
        }
        // The first sheet switches the end on and confirms it, which sets an end time and its
        // label.
        timeSheet().run { findViewById<View>(R.id.switch_end).performClick(); findViewById<View>(R.id.btn_confirm).performClick() }
        ShadowLooper.idleMainLooper()
        val endLabel = end.text.toString()
        // The reopened sheet is confirmed unchanged. The view model's end epoch, formatted and
        // upper-cased, must still match the label shown.
        timeSheet().findViewById<View>(R.id.btn_confirm).performClick()
        val saved = ViewModelProvider(timeline)[FreeTestSaveViewModel::class.java].getEpochEndTime()
        assertEquals(endLabel, DateFormatter.formatDateTime(saved!!).uppercase(Locale.ROOT))
        timeline.findViewById<View>(R.id.btn_save).performClick()
        var sheet: FreeTestSaveBottomSheet? = null
        // The save sheet is polled until its view exists, since it appears only after the save
        // goes through.
        Backend.awaitMain { sheet = timeline.supportFragmentManager.fragments.filterIsInstance<FreeTestSaveBottomSheet>().firstOrNull(); sheet?.view != null }
        // Done on the save sheet sets the timeline's result to RESULT_OK.
        sheet!!.requireView().findViewById<View>(R.id.done_button).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(timeline).resultCode)

        // Results are passed back one level at a time: timeline to import, which then sets its own
        // RESULT_OK, then import to the free list, which reloads and shows the imported test.
        shadowOf(import).receiveResult(openedTimeline, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(import).resultCode)
        shadowOf(free).receiveResult(openedImport, Activity.RESULT_OK, null)
        row(free, "Sine rule drill")
    }

    @Test
    fun aFreeTestsStatsOpenItsLeaderboard() {
        val free = freeMaterial()
        // The row's menu icon opens a popup whose first item opens the test's stats.
        row(free, "Algebra quick quiz").findViewById<View>(R.id.iv_menu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        val stats = open(free.nextScreen(), StoreTestStatsActivity::class.java)
        assertEquals("Algebra quick quiz", stats.findViewById<TextView>(R.id.tv_test_name).text.toString())
        // The institute's ranking of the test, best first.
        val board = stats.findViewById<RecyclerView>(R.id.rv_leaderboard)
        // Polls with a fresh layout until the leaderboard has two rows. Its first row is the top
        // of the ranking.
        Backend.awaitMain { layOut(stats); board.childCount == 2 }
        assertTrue(AppStart.viewWithText(board.getChildAt(0), "Ravi Kumar") != null)
    }

    @Test
    fun theStudentsMaterialTabFiltersByTagsPickedOrAdded() {
        val home = launchAs(backend, "9876500002", AppConstants.UserType.STUDENT)
        tap(home, "Material", home.binding.bottomNav)
        // The student's Material tab says how many tags it filters by once its data is in.
        Backend.awaitMain { layOut(home); AppStart.viewWithText(home.window.decorView, "2 tags to filter by") != null }
        home.findViewById<View>(R.id.btn_select_tags).performClick()
        // Kept so the tag screen's result can be passed back to home.
        val opened = home.nextScreen()
        val tags = open(opened, SelectTagsActivity::class.java)
        tags.findViewById<EditText>(R.id.et_tag_name).setText("Trigonometry")
        tags.findViewById<View>(R.id.btn_add_tag).performClick()
        // The added tag shows only after the backend's reply, when the tag row reaches three
        // children.
        Backend.awaitMain { tags.findViewById<ViewGroup>(R.id.ll_tags).childCount == 3 }
        (AppStart.viewWithText(tags.window.decorView, "Algebra") as CheckBox).performClick()
        tags.findViewById<View>(R.id.btn_done).performClick()
        // Done returns RESULT_OK, and the backend's log records the new tag's POST being answered
        // with 200.
        assertEquals(Activity.RESULT_OK, shadowOf(tags).resultCode)
        assertTrue("POST /v2/tags HTTP/1.1\" 200" in backend.log())

        // The tag screen's own result intent is passed back, so the tab applies the tags picked
        // there, listed in the order shown.
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, shadowOf(tags).resultIntent)
        Backend.awaitMain { layOut(home); AppStart.viewWithText(home.window.decorView, "Trigonometry, Algebra") != null }
    }

    companion object {
        private lateinit var backend: Backend

        /**
         * Starts one backend for every test in the class.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
