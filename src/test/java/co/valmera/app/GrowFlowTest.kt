/*
 * Walks the tutor's grow screen from the drawer. A poster is edited and downloaded, and the videos
 * tab opens a template and then the tutor's own videos, where one is deleted. Two bottom sheets
 * are also checked on their own, on a bare themed activity. Sheets are found by the fragment tags
 * the screens show them under. Backend effects are confirmed by polling its request log through
 * awaitBackend, which prints the log's last 4000 characters if the wait times out.
 */
package co.valmera.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.hodor.lcvsw.R
import co.valmera.app.data.model.grow.posters.PosterItemModel
import co.valmera.app.data.model.grow.videos.Variable
import co.valmera.app.ui.tutor.grow.GrowActivity
import co.valmera.app.ui.tutor.grow.posters.DownloadAndShareBottomSheet
import co.valmera.app.ui.tutor.grow.posters.EditPosterActivity
import co.valmera.app.ui.tutor.grow.posters.EditPosterBottomSheet
import co.valmera.app.ui.tutor.grow.videos.FormInputBottomSheet
import co.valmera.app.ui.tutor.grow.videos.GrowVideoPlayActivity
import co.valmera.app.ui.tutor.grow.videos.MyVideosActivity
import co.valmera.app.ui.tutor.grow.videos.VideoOptionsBottomSheet
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The tutor's grow screen from the drawer: posters (edit, download and share) and video templates. */
@RunWith(RobolectricTestRunner::class)
class GrowFlowTest {

    private fun openGrow(): GrowActivity {
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "Grow")
        return open(home.nextScreen(), GrowActivity::class.java)
    }

    @Test
    fun aPosterIsEditedThenItsDownloadCountsAnExport() {
        val grow = openGrow()
        tap(grow, "Poster")
        val editor = open(grow.nextScreen(), EditPosterActivity::class.java)
        // The poster tapped first must be the one with id 1.
        assertEquals(1, editor.poster.id)
        tap(editor, "Edit")
        // The editor shows its edit sheet under the tag "EDIT_POSTER"; the cast fails if some
        // other fragment holds that tag.
        val sheet = editor.supportFragmentManager.findFragmentByTag("EDIT_POSTER") as EditPosterBottomSheet
        sheet.requireView().findViewById<EditText>(R.id.enter_heading).setText("Admissions open for 2027")
        sheet.requireView().findViewById<View>(R.id.save_button).performClick()
        val texts = editor.findViewById<TextView>(R.id.tv_poster_texts).text.toString()
        // The poster text has the edited heading, the poster's other lines, the org name and the
        // mobile, one per line. Only its start is checked, and the whole text serves as the
        // failure message.
        assertTrue(texts, texts.startsWith("Admissions open for 2027\nNew batches\nCall us today\nSunrise Tutorials\n9876500001"))

        tap(editor, "Download / share")
        val share = editor.supportFragmentManager.findFragmentByTag("DOWNLOAD_SHARE") as DownloadAndShareBottomSheet
        share.requireView().findViewById<View>(R.id.download_button).performClick()
        // The download can only be seen as a captureTemplateExport request in the backend's log,
        // so the test waits for that entry.
        awaitBackend { "captureTemplateExport" in backend.log() }
    }

    @Test
    fun theVideosTabListsTheTemplatesAndOpensOneAndTheTutorsVideos() {
        val grow = openGrow()
        // Selecting the second tab shows the templates; idling the looper lets the tab's content
        // load before the tap.
        grow.tabs.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        tap(grow, "Meet your tutor")
        val play = open(grow.nextScreen(), GrowVideoPlayActivity::class.java)
        assertEquals("Meet your tutor", play.findViewById<TextView>(R.id.tv_template_name).text.toString())
        tap(grow, "Your videos")
        val videos = open(grow.nextScreen(), MyVideosActivity::class.java)
        tap(videos, "Sunrise admissions 2027")
        val options = videos.supportFragmentManager.findFragmentByTag("VIDEO_OPTIONS") as VideoOptionsBottomSheet
        options.requireView().findViewById<View>(R.id.delete_video).performClick()
        // Deleting must both call the delete endpoint for video 1 and empty the list, so both are
        // awaited in one condition.
        awaitBackend { "video/delete/1" in backend.log() && videos.findViewById<RecyclerView>(R.id.rv_videos).adapter!!.itemCount == 0 }
    }

    /** A hidden field keeps its text through a save; a too-short entry or a null prefill saves nothing. */
    @Test
    fun hiddenPosterFieldsSurviveASaveAndFormInputsKeepTheirLimits() {
        // The theme is set before setup so the bottom sheets shown on this plain activity find
        // AppTheme's attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val poster = PosterItemModel().apply { heading = "Our toppers"; title1 = "Class of 2026" }
        val sheet = EditPosterBottomSheet.newInstance(poster, "Sunrise Tutorials", "9876500001",
            EditPosterActivity.EditableFields(isHeadingEditable = true))
        sheet.show(activity.supportFragmentManager, "edit")
        ShadowLooper.idleMainLooper()
        sheet.requireView().findViewById<View>(R.id.save_button).performClick()
        assertEquals("Class of 2026", poster.title1)

        val saved = mutableListOf<String?>()
        // The variable has a null prefill and a minimum of 3 characters, and sits at position 0.
        val form = FormInputBottomSheet(Variable(fieldTitle = "Name", preFilledText = null, minCharacters = 3), 0,
            object : FormInputBottomSheet.OnInputSavedListener {
                override fun onInputSaved(variable: Variable, position: Int) { saved.add(variable.preFilledText) }
            })
        form.show(activity.supportFragmentManager, "form")
        ShadowLooper.idleMainLooper()
        val input = form.requireView().findViewById<EditText>(R.id.input_field)
        // A null prefill shows as an empty field.
        assertEquals("", input.text.toString())
        input.setText("ab")
        form.requireView().findViewById<View>(R.id.submit_button).performClick()
        // "ab" has 2 characters, below the minimum of 3, so submit does not call the listener.
        assertEquals(emptyList<String?>(), saved)
        input.setText("Asha")
        form.requireView().findViewById<View>(R.id.submit_button).performClick()
        // The listener gets the variable with preFilledText now set to what was typed, which is
        // what it records.
        assertEquals(listOf<String?>("Asha"), saved)
    }

    /** Waits as Backend.awaitMain does; on a time-out, prints the stand-in's log. */
    private fun awaitBackend(done: () -> Boolean) = try { Backend.awaitMain(done = done) } catch (e: IllegalStateException) { System.err.println(backend.log().takeLast(4000)); throw e }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        /**
         * Stops the class-wide backend once, after the last test.
         */
        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }
}
