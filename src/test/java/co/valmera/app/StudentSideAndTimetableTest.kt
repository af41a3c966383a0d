/*
 * Launches the app from the launcher with a signed-in tutor or student and drives the screens by
 * the texts they show. launchAs gets a real token pair through signIn's two OTP requests and
 * stores it with the user type and login mode before AppStart.launch. tap and shows lay out the
 * activity, and a given root view, on every poll, because Robolectric lays out nothing on its own;
 * they then search for the text from that root. All tests share one Backend for the class.
 */
package co.valmera.app

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.ui.pager.TabPagerAdapter
import co.valmera.app.data.DataManager
import co.valmera.app.ui.common.userprofile.UserProfileFragment
import co.valmera.app.ui.common.userprofile.batchprogress.BatchProgressFragment
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment
import co.valmera.app.ui.tutor.studentDetails.studentattendance.StudentAttendanceActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * The student's side of batches (a month of attendance with feedback, joining by code), the home's
 * timetable tab, all batches from the drawer and the batches tab's refresh, each from the launcher
 * with a signed-in session.
 */
@RunWith(RobolectricTestRunner::class)
class StudentSideAndTimetableTest {

    /**
     * Set by launchAs; the token test compares its access token before and after a tap.
     */
    private lateinit var dataManager: DataManager

    /** The home of the sample user with [mobile], opened from the launcher, with the session's refresh token. */
    private fun launchAs(mobile: String, type: AppConstants.UserType): HomeActivity {
        // orgId is stored in DataManager for the app, while signIn sends orgId 1 in its own
        // request bodies.
        dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.orgId = 1
        val session = signIn(mobile)
        // The refresh token is stored too, so the app can renew the access token; the test-event
        // test checks that it did.
        dataManager.setAccessToken(session.get("token").asString)
        dataManager.setRefreshToken(session.get("refreshToken").asString)
        dataManager.setUserType(type.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        val home = AppStart.launch() as HomeActivity
        Backend.awaitMain { home.tabs.isNotEmpty() }
        return home
    }

    /** The stand-in's OTP sign-in: the session's data (token and refresh token). */
    private fun signIn(mobile: String): JsonObject {
        // Runs a blocking POST on the test thread and parses the JSON reply. For an error status,
        // HttpURLConnection's getInputStream throws, which fails the test.
        fun post(path: String, body: JsonObject): JsonObject {
            val connection = URL(backend.url + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            return connection.inputStream.use { JsonParser.parseReader(InputStreamReader(it)).asJsonObject }
        }
        val contact = JsonObject().apply { addProperty("countryExt", "91"); addProperty("mobile", mobile) }
        // The generate call returns a sessionId under data. The verify call must send that same id
        // with the OTP, the contact details and the org.
        val session = post("v2/otp/generate", JsonObject().apply { addProperty("type", 1); add("contact", contact); addProperty("orgId", 1) })
            .getAsJsonObject("data").get("sessionId").asLong
        return post("v2/users/verify", JsonObject().apply {
            addProperty("sessionId", session); addProperty("otp", "1234"); addProperty("orgId", 1)
            addProperty("countryExt", "91"); addProperty("mobile", mobile)
        }).getAsJsonObject("data")
    }

    /** Taps the view that shows [text] (its nearest clickable ancestor) once it is laid out. */
    private fun tap(activity: Activity, text: String, root: () -> View = { activity.window.decorView }) {
        var view: View? = null
        // Each poll lays out the activity and, if root is a view other than the decor view, that
        // view too, then searches root for text. A view found in one poll is kept, so the loop
        // ends as soon as it exists.
        Backend.awaitMain { layOut(activity); root().takeIf { it !== activity.window.decorView }?.apply { measure(0, 0); layout(0, 0, 1080, 6000) }; view = AppStart.viewWithText(root(), text); view != null }
        // The view holding the text often has no click listener itself, so the loop climbs to the
        // nearest parent that has one.
        while (!view!!.hasOnClickListeners()) view = view!!.parent as View
        view!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Taps the bottom bar's item of the home tab named [name]. */
    private fun tapTab(home: HomeActivity, name: String) {
        // The bottom bar's item ids are the tabs' positions, so the index in tabs is set as the
        // selected id. A missing name gives -1.
        home.binding.bottomNav.selectedItemId = home.tabs.indexOfFirst { it.name == name }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Returns true when the text can be found under root after a fresh layout. awaitMain calls it
     * repeatedly to wait for content to appear or disappear.
     */
    private fun shows(activity: Activity, text: String, root: () -> View = { activity.window.decorView }): Boolean {
        layOut(activity)
        root().takeIf { it !== activity.window.decorView }?.apply { measure(0, 0); layout(0, 0, 1080, 6000) }
        return AppStart.viewWithText(root(), text) != null
    }

    /**
     * Lays out the newest dialog's window at 1080 by 3000, so lookups inside it find laid-out
     * views. Fails if no dialog has been shown.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()!!.also { it.window!!.decorView.apply { measure(0, 0); layout(0, 0, 1080, 3000) } }

    /** The student's profile tab, on its batches tab once the batches are listed. */
    private fun studentsBatches(home: HomeActivity): BatchProgressFragment {
        tapTab(home, "Profile")
        val profile = home.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().single()
        val pager = profile.requireView().findViewById<ViewPager>(R.id.view_pager)
        Backend.awaitMain { (pager.adapter?.count ?: 0) > 0 }
        val adapter = pager.adapter as TabPagerAdapter
        // The pager is switched to the page titled "batches", and the looper is idled so the
        // switch takes effect.
        pager.currentItem = adapter.getTitleIndex("batches")
        ShadowLooper.idleMainLooper()
        val batches = adapter.getItem(adapter.getTitleIndex("batches")) as BatchProgressFragment
        // The profile's tabs arrive before its pager is first laid out; the student pulls the list to refresh.
        batches.onInviteSent()
        // The list counts as loaded once a known batch's name is shown.
        Backend.awaitMain { shows(home, "Class 10 Science") }
        return batches
    }

    @Test
    fun aStudentSeesAMonthOfAttendanceAndRatesAClass() {
        val home = launchAs("9876500002", AppConstants.UserType.STUDENT)
        val batches = studentsBatches(home)
        batches.requireView().findViewById<View>(R.id.ivOptions).performClick()
        // The options button opens a dialog whose first option starts StudentAttendanceActivity.
        latestDialog().findViewById<View>(R.id.tv_option_1).performClick()
        val screen = open(home.nextScreen(), StudentAttendanceActivity::class.java)
        val month = screen.findViewById<TextView>(R.id.tv_month)
        // Steps back at most 24 months until the month label reads the expected month. If it never
        // does, the waits that follow fail.
        repeat(24) { if (month.text.toString() != "November 2026") tap(screen, "Previous month") }
        Backend.awaitMain { shows(screen, "1 present, 1 absent") && shows(screen, "Absent") }
        assertEquals("SUN10M", screen.findViewById<TextView>(R.id.tv_batch_code).text.toString())

        tap(screen, "Absent")
        // Tapping the absent row opens an AlertDialog with a rating bar and a text field. The
        // positive button submits both, and the screen then shows them as "Rated 4 of 5. Missed
        // it".
        val form = latestDialog() as AlertDialog
        form.findViewById<RatingBar>(R.id.rb_feedback_rating)!!.rating = 4f
        form.findViewById<EditText>(R.id.et_feedback)!!.setText("Missed it")
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.awaitMain { shows(screen, "Rated 4 of 5. Missed it") }
    }

    @Test
    fun aStudentJoinsABatchByItsCodeInAnyCaseAndAnUnknownCodeIsShown() {
        val home = launchAs("9876500002", AppConstants.UserType.STUDENT)
        val batches = studentsBatches(home)
        fun enter(code: String) {
            home.findViewById<View>(R.id.fab).performClick()
            ShadowLooper.idleMainLooper()
            // The code-entry dialog is the newest child fragment of the batches fragment, so
            // last() picks it.
            val dialog = batches.childFragmentManager.fragments.last().requireView()
            dialog.findViewById<EditText>(R.id.et_input).setText(code)
            dialog.findViewById<View>(R.id.b_option_right).performClick()
            ShadowLooper.idleMainLooper()
        }
        enter("SUNOMR")
        // A known code is answered with the "Request sent" toast.
        Backend.awaitMain { ShadowToast.getTextOfLatestToast() == "Request sent" }

        enter("NOPE99")
        // An unknown code produces an AlertDialog whose message is the backend's error text.
        Backend.awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Batch not found", error.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun theTutorsTimetableFiltersByBatchAndDeletesAnEvent() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        // The tutor's tabs come in this order, and tapTab relies on these names.
        assertEquals(listOf("Home", "Batches", "Store", "Profile", "Timetable"), home.tabs.map { it.name })
        tapTab(home, "Timetable")
        val timetable = home.supportFragmentManager.fragments.filterIsInstance<TimeTableFragment>().single()
        val root = { timetable.requireView() }
        Backend.awaitMain { shows(home, "Algebra unit test", root) && shows(home, "Science fair", root) }

        tap(home, "Filter by batch", root)
        Backend.awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val filter = latestDialog() as AlertDialog
        // Position 1 is the list's second entry. Choosing it and confirming hides events of the
        // other batch.
        filter.listView.performItemClick(null, 1, 1) // Class 10 Science
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.awaitMain { !shows(home, "Algebra unit test", root) && shows(home, "Science fair", root) }

        tap(home, "Delete", root)
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.awaitMain { shows(home, "No events coming up", root) }
    }

    @Test
    fun aStudentsTapOnATestEventRefreshesTheTokenAndOpensTheTest() {
        val home = launchAs("9876500002", AppConstants.UserType.STUDENT)
        tapTab(home, "Timetable")
        val timetable = home.supportFragmentManager.fragments.filterIsInstance<TimeTableFragment>().single()
        // The token is read before the tap, so the last assertion can show that a refresh replaced
        // it.
        val token = dataManager.accessToken
        tap(home, "Algebra unit test", { timetable.requireView() })
        var started: Intent? = null
        Backend.awaitMain { started = shadowOf(home).nextStartedActivity; started != null }
        val test = open(started!!, CMSWebviewActivity::class.java)
        // The test URL is passed on unchanged in the PARAM_CMS_URL extra.
        assertEquals("https://tests.example/take/1?studentId=2", test.intent.getStringExtra(CMSWebviewActivity.PARAM_CMS_URL))
        assert(dataManager.accessToken != token)
    }

    @Test
    fun theDrawerOpensAllBatchesWhoseBatchOpensItsDetails() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        // The drawer entry starts AllBatchesActivity, which lists three batches.
        AppStart.openDrawerEntry(home, "All batches")
        val all = open(home.nextScreen(), AllBatchesActivity::class.java)
        Backend.awaitMain { shows(all, "3 batches") && shows(all, "Class 10 Science") }
        tap(all, "Class 10 Science")
        val details = all.nextScreen()
        assertEquals(BatchDetailsActivity::class.java.name, details.component!!.className)
        // The chosen batch's code travels to the details screen in the intent.
        assertEquals("SUN10S", details.getStringExtra("PARAM_BATCH_CODE"))
    }

    @Test
    fun theBatchesTabLoadsOnceAndItsRefreshSortsAsItsLabelSays() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        // Requests logged before the tab opens are counted first, so only requests caused by
        // opening the tab are compared.
        val before = backend.log().lines().count { "batches/details" in it }
        tapTab(home, "Batches")
        Backend.awaitMain { shows(home, "3 batches") }
        // Ten rounds of 100 ms with layout and looper idling leave time for any repeated load,
        // which the count of exactly 1 would catch.
        repeat(10) { Thread.sleep(100); layOut(home); ShadowLooper.idleMainLooper() }
        assertEquals(1, backend.log().lines().count { "batches/details" in it } - before)

        home.findViewById<View>(R.id.sort_button).performClick()
        // Choosing the batch-name option makes the next batches request carry sortBy=batchName.
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.sort_option_batch_name, 0)
        Backend.awaitMain { backend.log().lines().last { "batches/details" in it }.contains("sortBy=batchName") }
        val refresh = home.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh)
        // The refresh listener is private inside SwipeRefreshLayout, so it is read by reflection
        // and called directly.
        refresh.isRefreshing = true // as a pull does before it tells the listener
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the refresh, the last request sorts by createdAt and the sort label reads
        // "Recently added".
        Backend.awaitMain { backend.log().lines().last { "batches/details" in it }.contains("sortBy=createdAt") }
        assertEquals("Recently added", home.findViewById<TextView>(R.id.sortTV).text.toString())
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
