/*
 * Opens course 1's live-class list as a signed-in tutor, taps one row, then builds the activity
 * that the tap started from the recorded intent and checks what that screen loads. tapCourseItem
 * signs in, builds the live-class activity and passes its fragment's list to tapRow. tapRow waits
 * for the expected row count, lays the list out by hand so its children exist, clicks the named
 * row and returns the next started activity. The last test skips the list and starts the online
 * player directly with sampling extras. The backend runs for the whole class.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.valmera.app.ui.common.liveStream.LiveStreamContentFragment
import co.valmera.app.ui.common.offline.player.ExoPlayerActivity
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.utils.AppConstants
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

/** From a course's live classes: a test opens in the web view; hosted and recorded live videos open in the players (YouTube: YouTubePlayerTest). */
@RunWith(RobolectricTestRunner::class)
class PlayersTest {

    /**
     * The application Robolectric created; shadowOf(app) records every activity started from it,
     * which is how tapRow learns what a tap opened.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    /**
     * Token, user type and login mode are stored before any screen is built, because the screens
     * read them from the data manager when they start.
     */
    private fun signInTutor() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
    }

    /** Taps the row of [list] showing [name] once the list has [count] rows; the screen it starts. */
    private fun tapRow(list: RecyclerView, count: Int, name: String): Intent {
        // The adapter fills asynchronously from the backend, so clicking before all rows arrive
        // could miss the named one.
        Backend.awaitMain { list.adapter?.itemCount == count }
        // Without an explicit measure and layout pass the list has no child views to search. A
        // height of 5000 leaves room for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_content_name).text.toString() == name }.performClick()
        // The click only records the intent; nothing is launched until a test builds the activity
        // from it.
        return shadowOf(app).nextStartedActivity
    }

    /** Course 1's live classes, the item [name] tapped. */
    private fun tapCourseItem(name: String): Intent {
        signInTutor()
        val intent = Intent(app, AgoraLiveClassesActivity::class.java)
            .putExtra("PARAM_ID", 1).putExtra("PARAM_TYPE", AppConstants.SourceType.COURSE.value)
        val activity = Robolectric.buildActivity(AgoraLiveClassesActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as LiveStreamContentFragment
        // 4 is the number of rows expected for course 1, and the list is tapped only once all of
        // them are present.
        return tapRow(fragment.requireView().findViewById(R.id.rv_live_classes), 4, name)
    }

    @Test
    fun aCoursesTestOpensItsPageInTheWebView() {
        val started = tapCourseItem("Surds quiz")
        // Built from the tapped intent, so the web view screen receives exactly the extras the
        // list passed.
        val page = Robolectric.buildActivity(CMSWebviewActivity::class.java, started).setup().get()
        // The web view is read as the first child of the activity's content frame.
        val webView = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://tests.example/8", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun aHostedRecordingPlaysFromWhereItWasLeft() {
        val started = tapCourseItem("Factorisation live")
        val player = Robolectric.buildActivity(OnlineExoPlayerActivity::class.java, started).setup().get().player!!
        assertEquals("https://videos.example/factorisation.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // 30000 ms is the position the player must seek to before playing: where the recording was
        // last left.
        assertEquals(30000L, player.currentPosition)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun anAgoraRecordingPlaysInTheRecordingPlayer() {
        val started = tapCourseItem("Surds doubt session")
        val player = Robolectric.buildActivity(ExoPlayerActivity::class.java, started).setup().get().player!!
        assertEquals("https://videos.example/surds.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun aSampleAlreadyWatchedToItsEndTellsTheCourseToOfferThePurchase() {
        signInTutor()
        // lastSeek equals the 60000 ms sampling duration, so the sample is already watched to its
        // end before the player opens.
        val content = ContentBaseModel().apply { url = "https://videos.example/factorisation.mp4"; lastSeek = 60000L }
        val intent = OnlineExoPlayerActivity.createIntent(app, content, 1)
            .putExtra("PARAM_SAMPLING_ENABLED", true).putExtra("PARAM_SAMPLING_DURATION", 60000L)
        val screen = Robolectric.buildActivity(OnlineExoPlayerActivity::class.java, intent).setup().get()
        // With the sample used up, the player finishes during setup instead of playing. It returns
        // RESULT_OK with both sampling extras, so the course screen can offer the purchase.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("PARAM_SAMPLING_ENABLED", false))
        assertEquals(60000L, shadowOf(screen).resultIntent.getLongExtra("PARAM_SAMPLING_DURATION", 0))
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
