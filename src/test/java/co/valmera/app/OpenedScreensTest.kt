/*
 * Opens screens from the sheets and fragments that launch them, so the intents those callers build
 * are the ones under test. Each test signs the sample tutor in, hosts the caller in a plain
 * activity or the home, takes the intent from Robolectric's started-activity queue and builds the
 * target screen with it. Picks made on the target screen go back through its result intent to the
 * caller, which is then checked for what it shows. All tests share one backend, so saved data such
 * as a test's attempt count persists from one test to the next.
 */
package co.valmera.app

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.chatV2.filters.UserType
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chat.chatwindow.FiltersBottomSheetDialog
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity
import co.valmera.app.ui.common.freeresources.freetest.FreeTestFragment
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity
import co.valmera.app.ui.common.videostore.genericfilters.GenericFiltersBottomSheet
import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity
import co.valmera.app.ui.common.dynamicStore.DynamicStoreFragment
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import androidx.media3.exoplayer.offline.Download
import app.ui.pager.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import downloads.DownloadRecord
import filter.FilterItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Screens that first-commit sheets and fragments open, reached the way those callers open them. */
@RunWith(RobolectricTestRunner::class)
class OpenedScreensTest {

    /** A plain screen to host the callers (fragments and sheets of the app's screens). */
    class Host : BaseActivity()

    /**
     * Stores the tutor's token, user type and login mode before any screen is built, and returns
     * the data manager for later reads.
     */
    private fun signIn(): DataManager {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        return dataManager
    }

    private fun host(): Host {
        val controller = Robolectric.buildActivity(Host::class.java)
        // The theme is set on the unbuilt activity, so that views inflated during setup use
        // AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    private fun tap(list: RecyclerView, position: Int) {
        // An unspecified height lets every row be laid out. Without layout,
        // findViewHolderForAdapterPosition returns null and the !! below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun seeAllBatchesListsTheOrgsBatchesAndTheSheetReadsThePicks() {
        signIn()
        val host = host()
        val shown = UserType().apply { id = 1; name = "Class 10 Maths" }
        val sheet = FiltersBottomSheetDialog(emptyList(), listOf(shown), emptyList(), null,
            HashMap(), HashMap(), HashMap(), HashMap())
        sheet.show(host.supportFragmentManager, "filters")
        // Commits the sheet right away, so that its view exists before it is searched.
        host.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        sheet.requireView().findViewById<View>(R.id.see_all_batches).performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        // Request code 200 is the one passed back to the sheet below.
        assertEquals(200, started.requestCode)

        val screen = Robolectric.buildActivity(ShowAllFiltersActivity::class.java, started.intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_filters)
        // The org's three batches, by name; the other org's batch is not listed.
        Backend.awaitMain { list.adapter!!.itemCount == 3 }
        // The third row carries batch id 3, which is the only key in the result.
        tap(list, 2)
        screen.findViewById<View>(R.id.btn_done).performClick()
        assertTrue(screen.isFinishing)
        val result = shadowOf(screen).resultIntent
        @Suppress("UNCHECKED_CAST")
        assertEquals(setOf(3), (result.getSerializableExtra("SELECTED_IDS") as HashMap<Int, UserType>).keys)

        // The result is handed straight to the sheet. Its summary then counts the one batch picked
        // on the list screen.
        sheet.onActivityResult(200, Activity.RESULT_OK, result)
        assertEquals("1 batches selected", sheet.requireView().findViewById<TextView>(R.id.selected_batches).text.toString())
    }

    @Test
    fun editTimelineSavesTheNewAttemptsAndAnswersOk() {
        val dataManager = signIn()
        val host = host()
        val fragment = FreeTestFragment.newInstance(null, true)
        // commitNow attaches the fragment at once, so it can start an activity from
        // onEditTimeline.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The test list's row of the sample's "Algebra quick quiz", as its menu hands it over.
        val item = TestFolderListItem().apply { id = "2"; name = "Algebra quick quiz"; type = "test"; noOfAttempts = -1 }
        fragment.onEditTimeline(item)
        val started = shadowOf(host).nextStartedActivityForResult

        val screen = Robolectric.buildActivity(ImportTestTimelineActivity::class.java, started.intent).setup().get()
        val attempts = screen.findViewById<TextView>(R.id.tv_attempts)
        assertEquals("Unlimited", attempts.text.toString())
        attempts.performClick()
        ShadowLooper.idleMainLooper()
        // Tapping the attempts label must open exactly one dialog, or single throws.
        val attemptsSheet = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        attemptsSheet.requireView().findViewById<EditText>(R.id.et_no_of_attempts).setText("3")
        attemptsSheet.requireView().findViewById<View>(R.id.btn_save).performClick()
        // Saving the sheet writes the typed number back into the label.
        assertEquals("3", attempts.text.toString())

        screen.findViewById<View>(R.id.btn_save).performClick()
        // The confirmation sheet is added only after the save request returns. The looper is then
        // idled so the sheet's view is created.
        Backend.awaitMain { screen.supportFragmentManager.findFragmentByTag("FreeTestSaveBottomSheet") != null }
        ShadowLooper.idleMainLooper()
        val saved = screen.supportFragmentManager.findFragmentByTag("FreeTestSaveBottomSheet") as DialogFragment
        saved.requireView().findViewById<View>(R.id.done_button).performClick()
        assertTrue(screen.isFinishing)
        // Done on the confirmation closes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        val tests = dataManager.getTutorFolders(dataManager.accessToken, "root", null, null, null, null).blockingFirst()
        // Reading the folders back from the root shows the backend now stores 3 attempts for that
        // test.
        assertEquals(3, tests.responseData!!.testFolderList!!.single { it.id == "2" }.noOfAttempts)
    }

    @Test
    fun seeAllOfAStoreFilterListsItsOptionsAndTheSheetShowsThePicks() {
        signIn()
        val host = host()
        // Maths, id 1, is picked in advance, so the list screen opens with it checked.
        val subject = FilterItem().apply {
            typeId = 1; title = "Subject"; type = "check"; selectedIds[1] = NameId("Maths", 1)
        }
        val sheet = GenericFiltersBottomSheet().apply { setFilters(arrayListOf(subject)) }
        sheet.show(host.supportFragmentManager, "filters")
        host.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvGenericFilters)
        // Tapping the filter's row starts the all-options screen for that filter.
        tap(rows, 0)
        val started = shadowOf(host).nextStartedActivityForResult

        val screen = Robolectric.buildActivity(AllFiltersActivity::class.java, started.intent).setup().get()
        assertEquals("Subject", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.rv_filters)
        // The org's options of that filter, Maths already checked.
        Backend.awaitMain { list.adapter!!.itemCount == 2 }
        // Position 1 is the unchecked option, so tapping it adds it to the picks.
        tap(list, 1)
        screen.findViewById<View>(R.id.btn_done).performClick()
        assertTrue(screen.isFinishing)

        // Delivers the screen's result to the host as if the screen had returned.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        ShadowLooper.idleMainLooper()
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        // The row is laid out again so that it is rebound with the new picks.
        rows.layout(0, 0, 1080, rows.measuredHeight)
        val picked = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_filter_selected)
        // Both picks are joined with a comma.
        assertEquals("Maths, Science", picked.text.toString())
    }

    @Test
    fun theStoresDownloadsButtonListsTheFinishedDownloads() {
        val dataManager = signIn()
        dataManager.insertDownload(DownloadRecord("11", "https://cdn.test/videos/algebra-1.m3u8", Download.STATE_COMPLETED, "1", 100))
        dataManager.insertDownload(DownloadRecord("12", "https://cdn.test/videos/algebra-2.m3u8", Download.STATE_QUEUED, "1", 0))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Backend.awaitMain { home.tabs.isNotEmpty() }
        // Index 2 of both the bottom navigation and the pager is taken as the store here.
        home.binding.bottomNav.selectedItemId = 2
        val store = (home.binding.viewPager.adapter as TabPagerAdapter).getItem(2) as DynamicStoreFragment
        val view = store.requireView()
        // Two store tabs mean the store loaded with the valid token, before it is made to fail.
        Backend.awaitMain { view.findViewById<TabLayout>(R.id.tab_layout_store).tabCount == 2 }
        // A store that can't load offers the downloads.
        dataManager.setAccessToken("expired")
        // Called after the token has expired, so that the error layout checked next appears.
        store.onPermissionsRevoked()
        Backend.awaitMain { view.findViewById<View>(R.id.layout_error).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.btn_downloads).performClick()
        // Other activities may have been started first, so queued intents are drained until the
        // downloads screen's intent is found. If none is queued, first throws
        // NoSuchElementException.
        val started = generateSequence { shadowOf(home).nextStartedActivity }
            .first { it.component?.className == OfflineDownloadActivity::class.java.name }

        val screen = Robolectric.buildActivity(OfflineDownloadActivity::class.java, started).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_downloads)
        Backend.awaitMain { list.adapter!!.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        // The row shows the last path segment of the download's URL.
        assertEquals("algebra-1.m3u8", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
    }

    companion object {
        /**
         * Started once before all tests and stopped after them.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
