/*
 * Drives three MVP presenters against a Backend shared by the class: the batch list, a day's class
 * timings and the order of a batch's tabs. Each test attaches a small recording view to a
 * presenter built from a data manager holding a tutor's token. It calls the presenter, then waits
 * with Backend.awaitMain until a callback has flipped a field or added a page. The view classes do
 * nothing but record calls, and those recorded values are what the tests assert on.
 */
package co.valmera.app

import app.batch.list.BatchListPresenter
import app.batch.list.BatchListView
import app.batch.tabs.BatchTabsPresenter
import app.batch.tabs.BatchTabsView
import batch.timing.WelmeVanPresenterImpl
import batch.timing.WelmeVanView
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.model.batchV2.BatchesListingModel.TotalBatchesNew
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatchesTest {

    /**
     * Keeps every page the presenter shows, with its refresh flag, in call order.
     */
    private class ListView : BatchListView {
        var pages = ArrayList<Pair<TotalBatchesNew, Boolean>>()
        override fun showBatches(totalBatches: TotalBatchesNew, shouldRefresh: Boolean) {
            pages.add(totalBatches to shouldRefresh)
        }
    }

    /**
     * Sets a flag for each outcome the timing test waits on. Row removal and the progress
     * callbacks are not checked, so they do nothing.
     */
    private class TimingView : WelmeVanView {
        var shown = false
        var none = false
        var deleted = false
        override fun showTimings() { shown = true }
        override fun showNoTimings() { none = true }
        override fun removeClassItem(position: Int) {}
        override fun showDeleteProgress() {}
        override fun hideDeleteProgress() {}
        override fun showDeleteSuccess() { deleted = true }
    }

    /**
     * Keeps the last settings shown and whether an update was confirmed.
     */
    private class TabsView : BatchTabsView {
        var settings: BatchTabsOrderSettings? = null
        var updated = false
        override fun onBatchTabsUpdated() { updated = true }
        override fun showBatchTabs(tabsSettings: BatchTabsOrderSettings) { settings = tabsSettings }
    }

    /**
     * Only the access token is stored, with no user type or login mode, unlike the other test
     * classes.
     */
    private fun tutorDataManager(): DataManager {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        return dataManager
    }

    @Test
    fun batchListPagesAndSearchesTheTutorsBatches() {
        val view = ListView()
        // The presenter is built directly with real schedulers. Results reach the view
        // asynchronously, so every check waits first.
        val presenter = BatchListPresenter<ListView>(tutorDataManager(), SchedulerProvider(), CompositeDisposable())
        presenter.onAttach(view)

        // Sorting by "name" gives the alphabetical order asserted below, with the refresh flag set
        // for page 0.
        presenter.fetchBatches(true, "", "name", 0)
        Backend.awaitMain { view.pages.size == 1 }
        val first = view.pages[0]
        assertTrue(first.second)
        assertEquals(listOf("Class 10 Maths", "Class 10 Science", "Online Maths Revision"),
            first.first.batchList!!.map { it.batchName })
        assertEquals(3, first.first.totalCount)
        assertEquals(false, presenter.hasMorePages())
        assertEquals(false, presenter.isLoading())

        // A new search is a refresh from page 0. It adds a second page holding only the science
        // batch.
        presenter.fetchBatches(true, "science", "name", 0)
        Backend.awaitMain { view.pages.size == 2 }
        assertEquals(listOf("SUN10S"), view.pages[1].first.batchList!!.map { it.batchCode })
    }

    @Test
    fun classTimingsOfADayAreFetchedAndAClassIsDeleted() {
        val view = TimingView()
        val dataManager = tutorDataManager()
        dataManager.setUserId(1L) // the tutor of 9876500001, who teaches the sample classes
        val presenter = WelmeVanPresenterImpl<TimingView>(dataManager, SchedulerProvider(), CompositeDisposable())
        presenter.onAttach(view)

        // The wait accepts either outcome, so a wrong result fails on the assertion rather than on
        // a time-out.
        presenter.fetchClassTiming(1, 1)
        Backend.awaitMain { view.shown || view.none }
        assertTrue(view.shown)
        assertEquals(listOf("Algebra"), presenter.getTimings().map { it.className })
        // isCurrentUser compares the class's tutor id with the user id stored above.
        assertTrue(presenter.isCurrentUser(presenter.getTimings()[0].tutorId))

        presenter.deleteClass(presenter.getTimings()[0].id)
        Backend.awaitMain { view.deleted }
        // The flag is reset, but the second fetch is judged by none. After the delete the same
        // query has to report no timings.
        view.shown = false
        presenter.fetchClassTiming(1, 1)
        Backend.awaitMain { view.none }
    }

    @Test
    fun batchTabOrderIsSavedAndReadBack() {
        val view = TabsView()
        val presenter = BatchTabsPresenter<TabsView>(tutorDataManager(), SchedulerProvider(), CompositeDisposable())
        presenter.onAttach(view)

        // Each tab is sent as an id and an isActive of 1 or 0, in the order 3, 1, 2, 4.
        val tabs = JsonArray()
        listOf(3 to 1, 1 to 1, 2 to 0, 4 to 1).forEach { (id, active) ->
            tabs.add(JsonObject().apply { addProperty("id", id); addProperty("isActive", active) })
        }
        // The body is {"tabs": [...]} for batch SUN10S. Settings are read back only after
        // onBatchTabsUpdated, so the read sees the saved order.
        presenter.updateBatchTabs(JsonObject().apply { add("tabs", tabs) }, "SUN10S")
        Backend.awaitMain { view.updated }

        presenter.fetchBatchSettings("SUN10S")
        Backend.awaitMain { view.settings != null }
        val saved = view.settings!!.data!!.tabs!!
        // The labels come back in the order that was sent, not in id order, and each keeps its
        // isActive value: 1, 1, 0, 1.
        assertEquals(listOf("Attendance", "Students", "Timings", "Resources"), saved.map { it.label })
        assertEquals(listOf(1, 1, 0, 1), saved.map { it.isActive })
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
