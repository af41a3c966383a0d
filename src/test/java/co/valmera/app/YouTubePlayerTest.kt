/*
 * Robolectric tests of the app's video players, run against a local backend shared by the class.
 * The first test signs a tutor in, opens the batches tab of HomeActivity and checks that the help
 * button starts YTPlayerActivity with a video id and source. The second opens a course's live
 * classes, plays a YouTube entry in PlayVideoActivity and waits for a watch post after pausing.
 * The third starts YTPlayerActivity directly on a device whose check fails and drives its player
 * listener by hand. Watch posts are counted by splitting backend.log() on watchPost.
 */
package co.valmera.app

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.pager.TabPagerAdapter
import co.valmera.app.ui.common.liveStream.LiveStreamContentFragment
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity
import java.time.Duration
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment
import co.valmera.app.utils.AppConstants
import integrity.SafetyNetHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import youtube.player.PlayerState
import youtube.player.YouTubePlayer

/** A course's YouTube video and the org's help videos open the app's player, which posts the watched time on pause. */
@RunWith(RobolectricTestRunner::class)
class YouTubePlayerTest {

    /**
     * The application is read on each use instead of being stored, because Robolectric gives each
     * test its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ValmeraApplication
    /**
     * None of this player's members are overridden; it only serves as the player argument of the
     * listener callbacks below.
     */
    private val player = object : YouTubePlayer {}
    /**
     * This is the access-log text of a successful watch post. Splitting the log on it yields one
     * more piece than there are matches; for example, two posts give three pieces.
     */
    private val watchPost = "POST /v2/users/youtube/subscriberActivity HTTP/1.1\" 200"

    @Test
    fun theOrgsHelpVideoOnTheBatchesTabOpensThePlayerWithItsVideoId() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The tabs and the help videos both arrive from the backend after setup, and the index
        // lookup below needs the tabs to be present.
        Backend.awaitMain { home.tabs.isNotEmpty() && dataManager.helpVideos != null }
        val index = home.tabs.indexOfFirst { it.type == HomeActivity.TAB_BATCHES }
        home.showTab(index)
        // The fragment comes from the pager adapter at the same index that showTab was given.
        val screen = (home.binding.viewPager.adapter as TabPagerAdapter).getItem(index) as BatchesFragment
        val button = screen.requireView().findViewById<View>(R.id.bottom_help_layout)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()

        // nextStartedActivity takes the intent that the click recorded, so the asserts read the
        // intent without the player actually launching.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(YTPlayerActivity::class.java.name, started.component!!.className)
        assertEquals("dQw4w9WgXcQ", started.getStringExtra(YTPlayerActivity.EXTRA_VIDEO_ID))
        assertEquals("home_bottom", started.getStringExtra(YTPlayerActivity.EXTRA_SOURCE_ID))
    }

    @Test
    fun aCoursesYouTubeVideoShowsThePlayerWhosePauseAfterPlayingPostsTheWatch() {
        val page = CheckoutTest.coursePage(backend, "9876500002").first
        tapClickable(page, "Live classes")
        val list = (page.currentFragment() as LiveStreamContentFragment).requireView().findViewById<RecyclerView>(R.id.rv_live_classes)
        Backend.awaitMain { list.adapter?.itemCount == 4 }
        // EXACTLY specs of 1080 by 5000 make the rows lay out, so the YouTube entry exists as a
        // child view that can be found and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        // findContainingItemView climbs from the matching text view to its row, so the click
        // reaches the row's listener.
        list.findContainingItemView(AppStart.viewWithText(list, "Algebra revision on YouTube")!!)!!.performClick()
        val player = open(page.nextScreen(), PlayVideoActivity::class.java)
        shows(player, "aBcDeF12345")
        tap(player, "Play")
        // Five seconds of main-looper time pass while playing, so the pause has watched time to
        // report; the third test shows that a pause with nothing watched sends nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The pieces are counted before the pause, so the wait below passes only on a post made
        // after it.
        val posts = backend.log().split(watchPost).size
        tap(player, "Pause")
        Backend.awaitMain { backend.log().split(watchPost).size > posts }
    }

    @Test
    fun anUnverifiedDeviceStillWatchesAndAPauseAfterSomeSecondsPostsTheWatch() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        // With a stored check and the org's retry on, the check runs again and reports not verified;
        // the view model does nothing more, so the screen stays and plays.
        app.safetyNetResponse = SafetyNetBaseResponseModel.SafetyNetModel().apply { projectId = "1001" }
        dataManager.saveOrgSettings(OrgSettingsResponse().apply {
            data = OrgSettingsResponse.OrgSettings().apply { safetyNetRetryEnabled = true }
        })
        val intent = YTPlayerActivity.getIntent(app, "dQw4w9WgXcQ", "help_video", "notification_center")
        val activity = Robolectric.buildActivity(YTPlayerActivity::class.java, intent).setup().get()
        assertFalse(SafetyNetHelper.lastVerdict)
        assertFalse(activity.isFinishing)

        activity.playerListener.onStateChange(player, PlayerState.PLAYING)
        activity.playerListener.onStateChange(player, PlayerState.PAUSED) // nothing watched: nothing sent
        // Reporting second 42 gives the player watched time, so the next pause has something to
        // post.
        activity.playerListener.onCurrentSecond(player, 42f)
        activity.playerListener.onStateChange(player, PlayerState.PAUSED)
        Backend.awaitMain { backend.log().contains(watchPost) }
        // After the first post lands, 300 ms more leave room for a second one. A count of exactly
        // one then shows that the first pause sent nothing and the second sent once. The minus one
        // undoes split's extra piece.
        Thread.sleep(300)
        assertEquals(1, backend.log().split(watchPost).size - 1)
    }

    /**
     * The backend is started once before all tests and stopped after them, so the three tests
     * share its log.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
