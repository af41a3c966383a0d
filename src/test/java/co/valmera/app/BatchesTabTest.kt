/*
 * Tests the tutor home's batches tab and the paging rules behind it, against a Backend shared by
 * the class. signIn connects to the backend and stores a tutor's token, role and login mode, so
 * later screens and view models make authenticated requests. The first test drives the real
 * HomeActivity down to the list's adapter. The second calls BatchesViewModel directly and collects
 * each successful page from its LiveData. The third checks BatchListAdapter's append-or-replace
 * rule on its own.
 */
package co.valmera.app

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.batch.list.BatchListAdapter
import app.batch.list.BatchesViewModel
import app.ui.pager.TabPagerAdapter
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tutor home's batches tab against the backend stand-in, and its search, sort and paging rules. */
@RunWith(RobolectricTestRunner::class)
class BatchesTabTest {

    /**
     * connect() returns the application, whose component provides the data manager. Credentials
     * have to be stored before any screen or view model is created.
     */
    private fun signIn(): DataManager {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        return dataManager
    }

    @Test
    fun theBatchesTabShowsTheTutorsBatches() {
        signIn()
        // The activity is created only after sign-in, so its first load of tabs and batches is
        // already authenticated.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The tabs arrive asynchronously, and indexOfFirst would return -1 on an empty list.
        Backend.awaitMain { activity.tabs.isNotEmpty() }
        val index = activity.tabs.indexOfFirst { it.type == HomeActivity.TAB_BATCHES }
        activity.showTab(index)
        // The fragment comes from the pager adapter at the batches tab's index rather than from a
        // fragment lookup.
        val screen = (activity.binding.viewPager.adapter as TabPagerAdapter).getItem(index) as BatchesFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_batches)
        Backend.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }

        assertEquals("3 batches", screen.requireView().findViewById<TextView>(R.id.tv_total_batches_count).text.toString())
        // Recently added first.
        val adapter = list.adapter as BatchListAdapter
        // Each position is bound into a freshly created holder, so every row is read whatever the
        // RecyclerView has laid out. The viewType argument is 0 for all rows.
        val names = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.binding.tvBatchName.text.toString()
        }
        assertEquals(listOf("Online Maths Revision", "Class 10 Science", "Class 10 Maths"), names)
    }

    @Test
    fun searchAndSortAskTheBackendForTheFirstPageAgain() {
        val dataManager = signIn()
        // BaseCallbacks and the view model are built by hand from the signed-in data manager, so
        // no screen is involved.
        val base = BaseCallbacks(dataManager, SchedulerProvider(), RuntimeEnvironment.getApplication(), FirebaseMessaging.getInstance(), CompositeDisposable())
        val viewModel = BatchesViewModel(dataManager, CompositeDisposable(), SchedulerProvider(), base)
        // Each entry pairs a page's payload with its refresh flag. Only SUCCESS results are added,
        // so pages.size counts completed responses.
        val pages = ArrayList<Pair<BatchesListingModel.TotalBatchesNew?, Boolean>>()
        // observeForever needs no lifecycle owner. The observer stays for the rest of the test.
        viewModel.getBatchesLiveData().observeForever { if (it.status == ResourceStatus.SUCCESS) pages.add(it.data!!) }

        // The arguments are refresh true, an empty search, sort by batchName and page 0. Sorting
        // by name gives the alphabetical order asserted below.
        viewModel.fetchBatches(true, "", "batchName", 0)
        Backend.awaitMain { pages.size == 1 }
        assertEquals(listOf("Class 10 Maths", "Class 10 Science", "Online Maths Revision"), pages[0].first!!.batchList!!.map { it.name })
        assertEquals(3, pages[0].first!!.totalBatchesCount)
        // Fewer than a page of 30: nothing more to load, and the list is replaced.
        assertFalse(viewModel.hasMoreItems())
        assertFalse(viewModel.isLoading())
        assertEquals(true, pages[0].second)

        // The search "maths" keeps the two maths batches, and sorting by createdAt puts the newest
        // first. That is the same order the tab showed.
        viewModel.fetchBatches(true, "maths", "createdAt", 0)
        Backend.awaitMain { pages.size == 2 }
        assertEquals(listOf("SUNOMR", "SUN10M"), pages[1].first!!.batchList!!.map { it.batchCode })
    }

    @Test
    fun aNextPageIsAppendedAndARefreshReplacesTheList() {
        // Only the code is set, because updateBatches is checked here by item count alone.
        fun batch(code: String) = BatchesListingModel.BatchNew().apply { batchCode = code }
        val adapter = BatchListAdapter(RuntimeEnvironment.getApplication(), ArrayList())
        // A true flag replaces the list and false appends to it. A, B (2) plus C gives 3, then a
        // refresh with D leaves 1.
        adapter.updateBatches(arrayListOf(batch("A"), batch("B")), true)
        adapter.updateBatches(arrayListOf(batch("C")), false)
        assertEquals(3, adapter.itemCount)
        adapter.updateBatches(arrayListOf(batch("D")), true)
        assertEquals(1, adapter.itemCount)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
