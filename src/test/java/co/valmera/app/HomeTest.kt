/*
 * Checks two tab presenters with no UI: StoreTabsPresenter, running the graph query it is given,
 * and TabsPresenter, for the course tabs. Each test attaches a small hand-written view that only
 * stores what it is shown, starts a fetch, and waits with Backend.awaitMain for the view's field
 * to be set. The failure case fetches before any sign-in and keeps the retry Runnable handed to
 * showRetryError. It then signs in and runs that retry.
 */
package co.valmera.app

import app.store.tabs.StoreTabsMvpView
import app.store.tabs.StoreTabsPresenter
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel
import co.valmera.app.data.model.videostore.storetabs.TabModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tabs.TabsPresenter
import tabs.TabsView

/** The home area's tabs: the dynamic store's tabs (graph-api) and the courses tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Only records what it receives. tabs stays null until showStoreTabs is called, which is the
     * condition the tests wait on.
     */
    private class StoreView : StoreTabsMvpView {
        var tabs: ArrayList<DynamicStoreTabsModel>? = null
        var error: String? = null
        var retry: Runnable? = null
        override fun showStoreTabs(storeTabs: ArrayList<DynamicStoreTabsModel>?) { tabs = storeTabs }
        override fun showRetryError(message: String, retry: Runnable) { error = message; this.retry = retry }
    }

    /**
     * progress follows the last showProgress or dismissProgress call, so a test can check that
     * loading ended.
     */
    private class CoursesView : TabsView {
        var tabs: ArrayList<TabModel>? = null
        var progress = false
        override fun showTabs(tabs: ArrayList<TabModel>) { this.tabs = tabs }
        override fun showProgress() { progress = true }
        override fun dismissProgress() { progress = false }
    }

    private fun dataManager(): DataManager = backend.connect().getApplicationComponent().dataManager()

    private fun signIn(dataManager: DataManager) {
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
    }

    @Test
    fun storeTabsOfTheSignedInUsersOrgComeBackInOrder() {
        val dataManager = dataManager()
        signIn(dataManager)
        val view = StoreView()
        val presenter = StoreTabsPresenter<StoreView>(dataManager, SchedulerProvider(), CompositeDisposable())
        presenter.onAttach(view)
        // The $token placeholder is escaped so Kotlin keeps it in the query string. The requested
        // fields are the ones checked below.
        presenter.fetchStoreTabs("query { withAuth(token: \$token) { storeTabs { id name query showSearch tabCategoryId } } }")
        Backend.awaitMain { view.tabs != null }
        // A tutor has no student id, so the students-only tab is left out.
        assertEquals(listOf("Free Material", "Courses"), view.tabs!!.map { it.name })
        // showSearch and tabCategoryId come straight from the fields named in the query.
        assertEquals(listOf(false, true), view.tabs!!.map { it.showSearch })
        assertEquals("RECORDED", view.tabs!![1].tabCategoryId)
    }

    @Test
    fun storeTabsWithoutATokenFailAndTheRetryRepeatsTheQuery() {
        val dataManager = dataManager()
        val view = StoreView()
        val presenter = StoreTabsPresenter<StoreView>(dataManager, SchedulerProvider(), CompositeDisposable())
        presenter.onAttach(view)
        // Nothing has signed in on this DataManager yet, and the query has no token argument. The
        // fetch fails with the Backend's token message, and no tabs are shown.
        presenter.fetchStoreTabs("{ withAuth { storeTabs { id name } } }")
        Backend.awaitMain { view.error != null }
        assertEquals("Invalid or expired access token", view.error)
        assertNull(view.tabs)

        signIn(dataManager)
        // The retry repeats the same query after sign-in, and two tabs now arrive.
        view.retry!!.run()
        Backend.awaitMain { view.tabs != null }
        assertEquals(2, view.tabs!!.size)
    }

    @Test
    fun coursesTabsOfTheOrgReachTheView() {
        val dataManager = dataManager()
        signIn(dataManager)
        val view = CoursesView()
        val presenter = TabsPresenter<CoursesView>(dataManager, SchedulerProvider(), CompositeDisposable())
        presenter.onAttach(view)
        // fetchTabs takes no query. Progress must be dismissed by the time the tabs are shown.
        presenter.fetchTabs()
        Backend.awaitMain { view.tabs != null }
        assertEquals(listOf("All Courses", "Recorded"), view.tabs!!.map { it.name })
        assertEquals("ALL", view.tabs!![0].tabCategory)
        assertEquals(false, view.progress)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
