/*
 * Drives the live classes screen under Robolectric against one backend that is shared by the whole
 * class. openBatchLiveClasses signs a tutor in through the app component's data manager and then
 * builds the activity for batch 1. Each test waits in rounds on the main looper until the
 * recording list fills, and only then reads rows back through namesShown. The helper keeps a fixed
 * order: token, user type and login mode are all stored before the activity is built and set up.
 */
package co.valmera.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.valmera.app.ui.common.liveStream.LiveStreamContentFragment
import co.valmera.app.utils.AppConstants
import livestream.LiveStreamPresenterImpl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The live classes screen hosting LiveStreamContentFragment: its presenter comes from the app's
 * component and it lists (and searches) a batch's live recordings from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStreamTest {

    /**
     * Read fresh on each access. It is cast to the app's own application class, so the tests must
     * run with that application in place.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    /** Signs in the sample tutor and opens the live classes of batch 1. */
    private fun openBatchLiveClasses(): LiveStreamContentFragment {
        // connect() ties the app to the running backend. The session is written into that app
        // component's data manager before any screen exists.
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        // The access token comes from the backend's login for the sample tutor's number, so later
        // requests act as that tutor.
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        // The two extras select the source: id 1 with the batch source type's value.
        val intent = Intent(app, AgoraLiveClassesActivity::class.java)
            .putExtra("PARAM_ID", 1)
            .putExtra("PARAM_TYPE", AppConstants.SourceType.BATCH.value)
        // setup() takes the activity through create, start and resume, so the fragment in
        // R.id.container exists by the time it is looked up.
        val activity = Robolectric.buildActivity(AgoraLiveClassesActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.container) as LiveStreamContentFragment
    }

    /**
     * A RecyclerView only creates rows during layout, and nothing is drawn in the test. Measuring
     * and laying it out at an exact 1080 by 1920 size creates the rows, so childCount and
     * getChildAt can see them. Only rows that fit in that height are read.
     */
    private fun namesShown(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_content_name).text.toString() }
    }

    @Test
    fun theScreenListsTheBatchsLiveClassesThroughTheInjectedPresenter() {
        val fragment = openBatchLiveClasses()
        assertTrue(fragment.presenter is LiveStreamPresenterImpl)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_live_classes)
        // The check repeats in rounds until the adapter holds the batch's two recordings. The
        // names, the total label and the visibility flags are read only after that.
        Backend.awaitMain { list.adapter?.itemCount == 2 }

        assertEquals(listOf("Polynomials doubt session", "Quadratic equations live"), namesShown(list))
        assertEquals("Total: 2", fragment.requireView().findViewById<TextView>(R.id.tv_total_streams).text.toString())
        // A non-empty list shows the live classes layout and hides the placeholder. The search
        // test below checks the reverse.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.layout_live_classes).visibility)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.ll_placeholder).visibility)
    }

    @Test
    fun aSearchWithNoMatchShowsTheNoRecordingPlaceholder() {
        val fragment = openBatchLiveClasses()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_live_classes)
        Backend.awaitMain { list.adapter?.itemCount == 2 }

        // Passing false to setQuery only changes the text and does not submit. The fragment reacts
        // to the text itself, and a term that matches no recording empties the adapter.
        fragment.requireView().findViewById<SearchView>(R.id.search_view).setQuery("chemistry", false)
        Backend.awaitMain { list.adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.ll_placeholder).visibility)
        // The empty state uses the placeholder's title, filled from the app's no-recording string
        // rather than a literal.
        assertEquals(app.getString(R.string.no_live_recording_found),
            fragment.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    companion object {
        /**
         * There is one backend for every test in the class. It starts before the first test and
         * stops after the last, so all tests see the same data.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
