/*
 * Exercises the homework and answer-sheet flows from the home screens against one backend started
 * for the class. The local helpers build on each other: shown lays the window out before looking;
 * tap waits for a text, climbs to a clickable view and idles the main looper; pickedFile writes a
 * real file in the app's cache and returns its file URI. pickDocuments answers the picker request
 * a screen has pending, and runUploads runs the upload service that a form started. Order matters:
 * a screen must start the picker before pickDocuments reads its pending request, and a form must
 * finish saving before runUploads reads the service it started.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.pager.TabPagerAdapter
import co.hodor.lcvsw.R
import co.valmera.app.ui.common.attachment.AttachmentUploadService
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity
import co.valmera.app.ui.common.videostore.subjectiveTest.UploadImageBottomSheet
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.common.userprofile.UserProfileFragment
import co.valmera.app.ui.common.userprofile.batchprogress.BatchProgressFragment
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import droidninja.filepicker.FilePickerBuilder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Homework from the launcher: a tutor lists, adds and edits a batch's homework with attachments
 * (saved by the upload service); a student opens the homework of their batch and submits an answer.
 */
@RunWith(RobolectricTestRunner::class)
class HomeworkScreensTest {

    /**
     * Binds the class's backend, so the tests pass only a mobile number and a user type.
     */
    private fun launchAs(mobile: String, type: AppConstants.UserType) = launchAs(backend, mobile, type)

    private fun shown(activity: Activity, text: String): Boolean {
        // Lays the window out first so the lookup and isShown see the current views. Returns false
        // when the text is absent.
        layOut(activity)
        return AppStart.viewWithText(activity.window.decorView, text)?.isShown == true
    }

    /** Taps the view that shows [text] (its nearest clickable ancestor) once it is laid out. */
    private fun tap(activity: Activity, text: String, root: View = activity.window.decorView) {
        var view: View? = null
        // Waits until the text is found and shown, laying the window out on each poll.
        Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(root, text); view != null && view!!.isShown }
        // Climbs to the first view with a click listener or that is clickable. If none exists, the
        // climb reaches the window's root and the cast throws.
        while (!view!!.hasOnClickListeners() && !view!!.isClickable) view = view!!.parent as View
        view!!.performClick()
        // Idles the main looper so work posted by the click runs before the next step.
        ShadowLooper.idleMainLooper()
    }

    /** A file the document picker hands back, as the run supplies it. */
    private fun pickedFile(name: String): Uri =
        Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText("answer of $name") })

    private fun pickDocuments(screen: Activity, vararg uris: Uri) {
        // Reads the screen's pending start-for-result, checks that it is the document picker's
        // request, and returns RESULT_OK with the URIs under SELECTED_DOCS. For example, one file
        // gives a list of one.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(FilePickerBuilder.REQUEST_CODE_DOC, request.requestCode)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("SELECTED_DOCS", arrayListOf(*uris)))
    }

    /** Runs the upload service the form started, and waits for the homework list to reload. */
    private fun runUploads(from: Activity) {
        // Takes the service the form started, checks that it is AttachmentUploadService, and runs
        // it in the test with create and then startCommand (flags 0, start id 1). The caller waits
        // for the list afterwards.
        val started = shadowOf(from).nextStartedService
        assertEquals(AttachmentUploadService::class.java.name, started.component!!.className)
        Robolectric.buildService(AttachmentUploadService::class.java, started).create().startCommand(0, 1)
    }

    @Test
    fun aTutorAddsAndEditsHomeworkWithAttachmentsFromTheBatchsHomeworkTab() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        tap(home, "Batches", home.binding.bottomNav)
        // The batch list is polled because it loads from the backend after the Batches tab is
        // tapped.
        Backend.awaitMain { shown(home, "Class 10 Maths") }
        tap(home, "Class 10 Maths")
        val details = open(shadowOf(home).nextStartedActivity, BatchDetailsActivity::class.java)
        tap(details, "Homework")
        // Waits until the Homework tab's fragment is current and showing the batch's existing
        // homework.
        Backend.awaitMain { details.currentFragment() is HomeworkFragment && shown(details, "Quadratic equations worksheet") }

        tap(details, "Add homework")
        // Add homework is started for a result, and that intent is opened as the form.
        val add = open(shadowOf(details).nextStartedActivityForResult.intent, AddHomeworkActivity::class.java)
        add.findViewById<EditText>(R.id.et_homework_topic).setText("Probability exercises")
        add.findViewById<EditText>(R.id.et_homework_date).setText("2026-12-10")
        // Add attachment starts the document picker, which pickDocuments then answers.
        tap(add, "Add attachment")
        pickDocuments(add, pickedFile("sheet.pdf"))
        Backend.awaitMain { shown(add, "sheet.pdf") }
        tap(add, "Save homework")
        // Saving finishes the form first. Its attachments are sent by the service run next, and
        // the tab lists the new topic after that.
        Backend.awaitMain { add.isFinishing }
        runUploads(add)
        Backend.awaitMain { shown(details, "Probability exercises") }

        tap(details, "Probability exercises")
        val edit = open(shadowOf(details).nextStartedActivityForResult.intent, EditHomeworkActivity::class.java)
        val topic = edit.findViewById<EditText>(R.id.et_homework_topic)
        // The edit form fills its topic from the backend, so the test waits for it before reading
        // the existing attachment.
        Backend.awaitMain { topic.text.toString() == "Probability exercises" }
        assertTrue(shown(edit, "sheet.pdf"))
        topic.setText("Probability exercises, part 1")
        tap(edit, "Add attachment")
        pickDocuments(edit, pickedFile("tables.pdf"))
        tap(edit, "Save homework")
        Backend.awaitMain { edit.isFinishing }
        runUploads(edit)
        Backend.awaitMain { shown(details, "Probability exercises, part 1") }
        // The backend's log is both the assertion message and the text searched, so a failure
        // prints it.
        val saved = backend.log()
        assertTrue(saved, saved.contains("v2/homeworks/edit"))
    }

    @Test
    fun aStudentSubmitsAnAnswerToTheHomeworkOfTheirBatch() {
        val home = launchAs("9876500002", AppConstants.UserType.STUDENT)
        tap(home, "Profile", home.binding.bottomNav)
        var profile: UserProfileFragment? = null
        // The profile fragment counts as found only once its view exists.
        Backend.awaitMain { profile = home.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().firstOrNull(); profile?.view != null }
        val pager = profile!!.requireView().findViewById<ViewPager>(R.id.view_pager)
        // The pager's pages arrive after loading. The batches page is chosen by its title's index.
        Backend.awaitMain { (pager.adapter?.count ?: 0) > 0 }
        val adapter = pager.adapter as TabPagerAdapter
        pager.currentItem = adapter.getTitleIndex("batches")
        ShadowLooper.idleMainLooper()
        (adapter.getItem(adapter.getTitleIndex("batches")) as BatchProgressFragment).onInviteSent()
        Backend.awaitMain { shown(home, "Class 10 Science") }
        tap(home, "Class 10 Science")
        val batch = open(shadowOf(home).nextStartedActivity, StudentBatchDetailsActivity::class.java)
        // The batch screen lists its homework once loaded.
        Backend.awaitMain { shown(batch, "Light and reflection notes") }

        tap(batch, "Light and reflection notes")
        val detail = open(shadowOf(batch).nextStartedActivity, StudentHomeworkDetailActivity::class.java)
        val status = detail.findViewById<TextView>(R.id.tv_homework_status)
        // The status reads "pending" before any answer.
        Backend.awaitMain { status.text.toString() == "pending" }
        // Nothing picked: the backend refuses an empty submission and the status stays.
        tap(detail, "Submit")
        tap(detail, "Add attachment")
        pickDocuments(detail, pickedFile("my-answer.pdf"))
        tap(detail, "Submit")
        // After a submission with an attachment, the status reads "submitted" and the answers list
        // holds exactly that one item.
        Backend.awaitMain { status.text.toString() == "submitted" }
        val answers = detail.findViewById<RecyclerView>(R.id.rv_homework_answers)
        assertEquals(1, answers.adapter!!.itemCount)
    }

    @Test
    fun aStudentUploadsTheAnswerSheetOfASubjectiveTestAndSeesItsPreview() {
        val home = launchAs("9876500002", AppConstants.UserType.STUDENT)
        // The course is reached from the drawer's store, and its Content tab lists the subjective
        // test.
        AppStart.openDrawerEntry(home, "Course store")
        val store = open(shadowOf(home).nextStartedActivity, CourseListingActivity::class.java)
        tap(store, "Class 10 Maths Video Course")
        val course = open(shadowOf(store).nextStartedActivity, OnlineBatchDetailActivity::class.java)
        tap(course, "Content")
        // Grants the storage and media read permissions to the app before the answer-sheet screens
        // are opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        tap(course, "Geometry answer sheet")
        val stats = open(shadowOf(course).nextStartedActivity, StoreTestStatsActivity::class.java)
        tap(stats, "Upload answers")
        val sheet = open(shadowOf(stats).nextStartedActivity, UploadAnswerSheetActivity::class.java)

        // The camera is handed a content URI of the app's own to write the photo to.
        tap(sheet, "Upload answers")
        (sheet.supportFragmentManager.findFragmentByTag("UPLOAD_ANSWERS") as UploadImageBottomSheet)
            .requireView().findViewById<View>(R.id.tv_camera_option).performClick()
        ShadowLooper.idleMainLooper()
        // Taking a photo starts the camera for a result. The test checks the camera's output URI
        // and then cancels, so no photo is added.
        val camera = shadowOf(sheet).nextStartedActivityForResult
        assertEquals("content", camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.scheme)
        shadowOf(sheet).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)

        // No files: nothing is sent.
        tap(sheet, "Submit answers")
        // The upload options sheet is opened again, this time to pick a document.
        tap(sheet, "Upload answers")
        val options = sheet.supportFragmentManager.findFragmentByTag("UPLOAD_ANSWERS") as UploadImageBottomSheet
        // The document option starts the picker that pickDocuments answers.
        options.requireView().findViewById<View>(R.id.layout_document).performClick()
        ShadowLooper.idleMainLooper()
        pickDocuments(sheet, pickedFile("page1.pdf"))
        Backend.awaitMain { shown(sheet, "page1.pdf") }
        tap(sheet, "Submit answers")
        // A submission with a file finishes the screen and opens the course page again.
        Backend.awaitMain { sheet.isFinishing }
        val preview = shadowOf(sheet).nextStartedActivity
        assertEquals(OnlineBatchDetailActivity::class.java.name, preview.component!!.className)
        // The course page is started with the course's id, 1.
        assertEquals(1, preview.getIntExtra("PARAM_COURSE_ID", -1))
        // Only one submit line appears in the log, so the earlier submit with no files sent
        // nothing.
        assertEquals(1, backend.log().lines().count { "subjective/submit" in it })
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
