/*
 * Walks a batch's tests from the launcher, signing in over plain HTTP before the app starts.
 * launchAs puts the org, both tokens, the user type and the login mode on the app's data manager,
 * then launches the home screen; signIn gets those tokens from the OTP endpoints. tap, shown and
 * search lay the activity out and look views up by their text, and screens a tap opens are taken
 * from the activity's started intents. All tests share one backend, so whatever one test creates
 * stays there for the rest of the class.
 */
package co.valmera.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.pager.TabPagerAdapter
import co.hodor.lcvsw.R
import co.valmera.app.data.DataManager
import co.valmera.app.ui.common.customgrading.CustomGradingActivity
import co.valmera.app.ui.common.userprofile.UserProfileFragment
import co.valmera.app.ui.common.userprofile.batchprogress.BatchProgressFragment
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
import co.valmera.app.ui.tutor.createtest.practiceTest.UploadQuePaperBottomSheet
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * A batch's tests from the launcher: tutor Asha's tests tab (search, opening a test, creating a
 * practice test from its uploaded paper and a class test, the grade settings), and student Ravi's
 * tests of his batch.
 */
@RunWith(RobolectricTestRunner::class)
class BatchTestsTabTest {

    private lateinit var dataManager: DataManager

    /**
     * Everything is set on the data manager before AppStart.launch so that the app starts signed
     * in; the cast expects the launch to open HomeActivity.
     */
    private fun launchAs(mobile: String, type: AppConstants.UserType): HomeActivity {
        dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.orgId = 1
        val session = signIn(mobile)
        dataManager.setAccessToken(session.get("token").asString)
        dataManager.setRefreshToken(session.get("refreshToken").asString)
        dataManager.setUserType(type.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        val home = AppStart.launch() as HomeActivity
        // Returns only once the home screen's tabs are built.
        Backend.awaitMain { home.tabs.isNotEmpty() }
        return home
    }

    /**
     * Signs in in two steps: generating an OTP returns a session id, and verifying that session
     * with the OTP returns the data object that holds token and refreshToken.
     */
    private fun signIn(mobile: String): JsonObject {
        // Posts the body as JSON and parses the response as a JSON object. Reading inputStream
        // throws on an HTTP error status, so a failed step fails the test.
        fun post(path: String, body: JsonObject): JsonObject {
            val connection = URL(backend.url + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            return connection.inputStream.use { JsonParser.parseReader(InputStreamReader(it)).asJsonObject }
        }
        val contact = JsonObject().apply { addProperty("countryExt", "91"); addProperty("mobile", mobile) }
        val session = post("v2/otp/generate", JsonObject().apply { addProperty("type", 1); add("contact", contact); addProperty("orgId", 1) })
            .getAsJsonObject("data").get("sessionId").asLong
        return post("v2/users/verify", JsonObject().apply {
            addProperty("sessionId", session); addProperty("otp", "1234"); addProperty("orgId", 1)
            addProperty("countryExt", "91"); addProperty("mobile", mobile)
        }).getAsJsonObject("data")
    }

    /**
     * Lays the activity out first, then tells whether the text is on a shown view; a view that is
     * found but hidden counts as not shown.
     */
    private fun shown(activity: Activity, text: String, root: View = activity.window.decorView): Boolean {
        layOut(activity)
        return AppStart.viewWithText(root, text)?.isShown == true
    }

    /** Taps the view that shows [text] (its nearest clickable ancestor) once it is laid out. */
    private fun tap(activity: Activity, text: String, root: View = activity.window.decorView) {
        var view: View? = null
        Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(root, text); view != null && view!!.isShown }
        while (!view!!.hasOnClickListeners() && !view!!.isClickable) view = view!!.parent as View
        view!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Tutor Asha's batch [batch] from the Batches tab, on its Tests tab once the tests are listed. */
    private fun openTestsTab(batch: String): Pair<BatchDetailsActivity, BatchDetailsTestsFragment> {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        tap(home, "Batches", home.binding.bottomNav)
        tap(home, batch)
        // The details screen is opened from the intent the batch row's tap started.
        val details = open(shadowOf(home).nextStartedActivity, BatchDetailsActivity::class.java)
        tap(details, "Tests")
        Backend.awaitMain { details.currentFragment() is BatchDetailsTestsFragment }
        // Returns the screen and its tests page together, so callers can limit lookups to the
        // page.
        return details to details.currentFragment() as BatchDetailsTestsFragment
    }

    private fun search(details: Activity, tests: Fragment, text: String) {
        tests.requireView().findViewById<EditText>(R.id.et_test_search).setText(text)
        // Setting the text is not enough on its own; the main looper is run 600 ms ahead so that
        // work the text change posted with a delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun theTestsTabListsSearchesAndOpensTheBatchsTests() {
        val (details, tests) = openTestsTab("Class 10 Maths")
        // The tests and the batch's student count both come from the backend, and waiting on both
        // means the page has finished loading.
        Backend.awaitMain { shown(details, "Algebra unit test") && shown(details, "1 student in this batch") }
        assertTrue(shown(details, "Completed") && shown(details, "By Asha Rao"))

        search(details, tests, "optics")
        // No test matches "optics", so the page's own empty message appears; the lookup is limited
        // to the page.
        Backend.awaitMain { shown(details, "No tests found", tests.requireView()) }
        search(details, tests, "alg")
        Backend.awaitMain { shown(details, "Algebra unit test") }

        // A tap refreshes the session and opens the test's link.
        tap(details, "Algebra unit test")
        var started: Intent? = null
        // The test screen starts after an asynchronous step, so the started intent is polled for
        // rather than read once.
        Backend.awaitMain { started = shadowOf(details).nextStartedActivity; started != null }
        val test = open(started!!, CMSWebviewActivity::class.java)
        assertEquals("https://tests.example/take/1", test.intent.getStringExtra(CMSWebviewActivity.PARAM_CMS_URL))
    }

    @Test
    fun aPracticeTestIsCreatedFromItsUploadedPaperAndListed() {
        // Storage, camera and media permissions are granted up front, so no permission request
        // interrupts picking the files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        val (details, tests) = openTestsTab("Class 10 Science")
        Backend.awaitMain { shown(details, "1 student in this batch", tests.requireView()) }
        tap(details, "New practice test")
        // The create screen is started for a result, and the request is kept so that result can be
        // delivered back to the details screen.
        val request = shadowOf(details).nextStartedActivityForResult
        val create = open(request.intent, CreateTestActivity::class.java)
        create.findViewById<EditText>(R.id.et_test_name).setText("Optics practice")

        // The upload choice opens at once; the PDF picker hands back two papers.
        val sheet = create.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<UploadQuePaperBottomSheet>().single()
        // The sheet is a child of the create screen's first fragment; single fails if it is
        // missing or shown twice.
        tap(create, "Upload PDF", sheet.requireView())
        val picker = shadowOf(create).nextStartedActivityForResult
        // The document picker is started with request code 234.
        assertEquals(234, picker.requestCode)
        // The result is delivered as the picker would deliver it: two file Uris under
        // SELECTED_DOCS.
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("SELECTED_DOCS", papers("a.pdf", "b.pdf")))
        Backend.awaitMain { shown(create, "2 question papers") }

        create.findViewById<EditText>(R.id.question_count_input).setText("10")
        tap(create, "Save")
        Backend.awaitMain { create.isFinishing }
        // The papers went through the upload (its stand-in keeps the uploaded copies) before the save.
        assertTrue(File(RuntimeEnvironment.getApplication().cacheDir, "uploaded_b.pdf").exists())
        // The create screen's own result code is passed on, so the details screen reacts as it
        // would to the real result.
        shadowOf(details).receiveResult(request.intent, shadowOf(create).resultCode, null)
        Backend.awaitMain { shown(details, "Optics practice", tests.requireView()) }
    }

    /** The paper's rules: at most 10 files, PDFs and images not mixed; a class test needs its marks. */
    @Test
    fun thePaperTakesUpToTenFilesOfOneKindAndAClassTestNeedsItsMarks() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // This test builds its screens directly, so setting a tutor token on the app's data
        // manager is all the sign-in it needs.
        backend.connect().getApplicationComponent().dataManager().setAccessToken(backend.login("9876500001"))
        // Builds CreateTestActivity for batch 3 with the given test type and runs it through
        // setup.
        fun screen(type: AppConstants.TestType) = Robolectric.buildActivity(CreateTestActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CreateTestActivity::class.java).putExtra(CreateTestActivity.PARAM_BATCH_ID, 3)
                .putExtra(CreateTestActivity.PARAM_TEST_TYPE, type.value)).setup().get()
        val create = screen(AppConstants.TestType.Practice)
        fun pick(option: String, vararg files: String) {
            // Each "Add files" shows a new sheet, so the latest one is used.
            val sheet = create.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<UploadQuePaperBottomSheet>().last()
            tap(create, option, sheet.requireView())
            // Without files the option is only tapped, as when a different kind of file is refused
            // before any picker opens.
            if (files.isEmpty()) return
            // The picker's request (233 photos, 234 documents), past any other screen started meanwhile.
            val picker = generateSequence { shadowOf(create).nextStartedActivityForResult }.first { it.requestCode == 233 || it.requestCode == 234 }
            // The result key follows the request code: documents go under SELECTED_DOCS and photos
            // under SELECTED_PHOTOS.
            shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra(if (picker.requestCode == 234) "SELECTED_DOCS" else "SELECTED_PHOTOS", papers(*files)))
        }
        // Eleven PDFs is one over the limit of ten; the whole pick is refused, so the count stays
        // at zero.
        pick("Upload PDF", *Array(11) { "p$it.pdf" })
        Backend.awaitMain { shown(create, "At most 10 files can be added") }
        assertTrue(shown(create, "0 question papers"))
        tap(create, "Add files")
        pick("Upload PDF", "a.pdf", "b.pdf")
        Backend.awaitMain { shown(create, "2 question papers") }
        tap(create, "Add files")
        // Images after PDFs are refused before any picker starts, which the null check below
        // confirms.
        pick("Add images")
        Backend.awaitMain { shown(create, "Only files of the same type can be added") }
        assertEquals(null, shadowOf(create).nextStartedActivityForResult)

        val classTest = screen(AppConstants.TestType.Offline)
        classTest.findViewById<EditText>(R.id.et_test_name).setText("Weekly quiz")
        // Max marks of 0 is refused, and 40 then lets the class test submit and its screen finish.
        classTest.findViewById<EditText>(R.id.et_test_marks).setText("0")
        tap(classTest, "Submit")
        Backend.awaitMain { shown(classTest, "Max marks should be greater than zero") }
        classTest.findViewById<EditText>(R.id.et_test_marks).setText("40")
        tap(classTest, "Submit")
        Backend.awaitMain { classTest.isFinishing }
    }

    /**
     * Writes each named file into the cache dir with a short PDF header and returns the file Uris
     * in an ArrayList, the type putParcelableArrayListExtra needs.
     */
    private fun papers(vararg names: String): ArrayList<Uri> = names.mapTo(ArrayList()) { name ->
        Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText("%PDF-1.4") })
    }

    @Test
    fun theGradeSettingsShowTheOrgsGradesAndSaveTheEdits() {
        val (details, _) = openTestsTab("Class 10 Maths")
        tap(details, "Grade settings")
        val grading = open(shadowOf(details).nextStartedActivity, CustomGradingActivity::class.java)
        val rows = grading.findViewById<android.widget.LinearLayout>(R.id.ll_grades)
        // The org's grades arrive as three rows, and the first has a minimum of 80.
        Backend.awaitMain { rows.childCount == 3 }
        assertEquals("80", rows.getChildAt(0).findViewById<EditText>(R.id.et_grade_min).text.toString())
        rows.getChildAt(0).findViewById<EditText>(R.id.et_grade_min).setText("85")
        tap(grading, "Save")
        Backend.awaitMain { grading.isFinishing }

        // A new screen built from the same intent loads the grades again, so it shows the saved 85
        // only if the save reached the backend.
        val again = Robolectric.buildActivity(CustomGradingActivity::class.java, grading.intent).setup().get()
        val saved = again.findViewById<android.widget.LinearLayout>(R.id.ll_grades)
        Backend.awaitMain { saved.childCount == 3 }
        assertEquals("85", saved.getChildAt(0).findViewById<EditText>(R.id.et_grade_min).text.toString())
    }

    @Test
    fun aStudentSeesTheTestsOfHisBatchWithHisMarks() {
        val home = launchAs("9876500002", AppConstants.UserType.STUDENT)
        tap(home, "Profile", home.binding.bottomNav)
        var profile: UserProfileFragment? = null
        // The profile fragment is looked up among the home screen's fragments until it has a view.
        Backend.awaitMain { profile = home.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().firstOrNull(); profile?.view != null }
        val pager = profile!!.requireView().findViewById<ViewPager>(R.id.view_pager)
        Backend.awaitMain { (pager.adapter?.count ?: 0) > 0 }
        val adapter = pager.adapter as TabPagerAdapter
        // Pages are found by their title; selecting the batches page and idling the looper lets
        // its fragment be created.
        pager.currentItem = adapter.getTitleIndex("batches")
        ShadowLooper.idleMainLooper()
        val batches = adapter.getItem(adapter.getTitleIndex("batches")) as BatchProgressFragment
        // Calling onInviteSent leads the page to list the student's batches, which the wait below
        // checks.
        batches.onInviteSent()
        Backend.awaitMain { shown(home, "Class 10 Maths") }
        tap(home, "Class 10 Maths")
        val batch = open(shadowOf(home).nextStartedActivity, StudentBatchDetailsActivity::class.java)
        Backend.awaitMain { shown(batch, "Algebra unit test") }
        // The mark and its maximum are checked as two separate texts.
        assertTrue(shown(batch, "18.0") && shown(batch, "/20.0"))
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
