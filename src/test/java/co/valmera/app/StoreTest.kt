/*
 * Runs store features through their presenters, each attached to a recording view that stores
 * whatever the presenter last reported. Every presenter gets a DataManager logged in as the same
 * number, and each test waits on the main thread until the recorded field it needs changes. The
 * last test instead launches the app as a student and walks the Store tab's pages with the shared
 * tap and wait helpers. It follows the search bar to the course listing.
 */
package co.valmera.app

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import app.category.CategoryPresenter
import app.ui.pager.TabPagerAdapter
import co.valmera.app.ui.common.dynamicStore.DynamicStoreFragment
import co.valmera.app.ui.common.dynamiccard.WelleNiaFragment
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.utils.AppConstants
import app.category.CategoryView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.videostore.categories.CategoryResponseModel
import co.valmera.app.data.model.videostore.course.CourseDetailModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import co.valmera.app.utils.SchedulerProvider
import course.overview.CourseOverviewMvpView
import course.overview.CourseOverviewPresenter
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recommend.RecommendPresenterImpl
import recommend.RecommendView

/**
 * The video store's jobs through the area's own presenters and the app's DataManager, against
 * the backend stand-in: recommending a course, browsing and adding course categories, and a
 * course's overview and purchase; from the launcher, the store tab's search bar.
 */
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    /**
     * The fields start as null or false, so awaitMain can wait for a field's first assignment.
     */
    private class RecordingRecommendView : RecommendView {
        var message: String? = null
        var error: String? = null
        var dismissed = false
        override fun showMessage(message: String?) { this.message = message }
        override fun showError(error: String?) { this.error = error }
        override fun dismissDialog() { dismissed = true }
    }

    private class RecordingCategoryView : CategoryView {
        var categories: List<CategoryResponseModel.CategoryResponse>? = null
        var created: List<NameId>? = null
        override fun showError(message: String) {}
        /**
         * Each call replaces categories with the newest list, which lets a test wait for a later
         * fetch after resetting the field to null.
         */
        override fun showCategories(categories: java.util.ArrayList<CategoryResponseModel.CategoryResponse>?) { this.categories = categories }
        override fun showSubCategories(list: ArrayList<NameId>) { created = list }
    }

    private class RecordingOverviewView : CourseOverviewMvpView {
        var course: CourseDetailModel? = null
        var purchased = false
        var message: String? = null
        override fun showCourseDetail(courseDetailModel: CourseDetailModel) { course = courseDetailModel }
        override fun showPurchaseSuccess() { purchased = true }
        override fun showMessage(message: String?) { this.message = message }
        /**
         * A retry error also sets message, so a failed load also ends a wait on message.
         */
        override fun showRetryError(message: String, retry: Runnable) { this.message = message }
    }

    /**
     * Each call connects again and stores a fresh token for the same number, so every presenter
     * starts with a logged-in DataManager.
     */
    private fun dataManager() = backend.connect().getApplicationComponent().dataManager()
        .apply { setAccessToken(backend.login("9876500001")) }

    @Test
    fun recommendingACourseReachesStudentsOnly() {
        val view = RecordingRecommendView()
        val presenter = RecommendPresenterImpl<RecordingRecommendView>(dataManager(), SchedulerProvider(), CompositeDisposable())
            .apply { onAttach(view) }

        // One recipient gives the message "to 1 student", and a successful send also dismisses the
        // dialog.
        presenter.sendRecommendation(1, "Try this", "A course for you", true, arrayListOf(RecommendUser("2", "Ravi Kumar")))
        Backend.awaitMain { view.message != null }
        assertEquals("Recommended Class 10 Maths Video Course to 1 student", view.message)
        assertTrue(view.dismissed)

        // A parent is no student: the 406 message comes to the view as an error.
        presenter.sendRecommendation(1, "Try this", "A course for you", false, arrayListOf(RecommendUser("3", "Meena Kumar")))
        // message still holds the first result, so this wait watches error instead.
        Backend.awaitMain { view.error != null }
        assertEquals("Select at least one student to recommend the course to", view.error)
    }

    @Test
    fun categoriesListByParentAndNewSubCategoriesAreAdded() {
        val view = RecordingCategoryView()
        val presenter = CategoryPresenter<RecordingCategoryView>(dataManager(), SchedulerProvider(), CompositeDisposable())
            .apply { onAttach(view) }

        // With -1 the fetch returns the two root categories, in this order.
        presenter.fetchCategories(-1)
        Backend.awaitMain { view.categories != null }
        assertEquals(listOf("School", "Entrance Exams"), view.categories!!.map { it.name })

        // createSubCategory reports the list it created through showSubCategories, which is
        // recorded separately from categories.
        presenter.createSubCategory(1, "Class 9")
        Backend.awaitMain { view.created != null }
        assertEquals(listOf("Class 9"), view.created!!.map { it.name })

        // categories is reset to null because it is already set from the first fetch, and the next
        // wait would otherwise pass at once.
        view.categories = null
        presenter.fetchCategories(1)
        Backend.awaitMain { view.categories != null }
        // The new sub-category is listed after the existing one under parent 1.
        assertEquals(listOf("Class 10", "Class 9"), view.categories!!.map { it.name })
    }

    @Test
    fun courseOverviewShowsItsBatchesAndAnUnpaidBuyIsRefused() {
        val view = RecordingOverviewView()
        val presenter = CourseOverviewPresenter<RecordingOverviewView>(dataManager(), SchedulerProvider(), CompositeDisposable())
            .apply { onAttach(view) }

        presenter.loadCourseDetail(1)
        Backend.awaitMain { view.course != null }
        assertEquals("Class 10 Maths Video Course", view.course!!.name)
        assertEquals(listOf("Class 10 Maths", "Online Maths Revision"), view.course!!.batches!!.map { it.name })
        assertEquals("Asha Rao", view.course!!.batches!![0].tutor?.name)

        // The backend has no record of this payment, so it answers with a message. purchased stays
        // false because showPurchaseSuccess is never called.
        presenter.purchaseCourse(1, "pay_123", 2999)
        Backend.awaitMain { view.message != null }
        assertEquals("Payment not received for Class 10 Maths Video Course", view.message)
        assertFalse(view.purchased)
    }

    /** The page of the home's Store tab [tab], once it shows [text]. */
    private fun storePage(home: HomeActivity, tab: String, text: String): View {
        // Taps the store tab, takes the store pager's current page from its adapter and waits
        // until the page shows text. The page's view is returned so later lookups stay inside that
        // page.
        tapShown(home, tab, home.findViewById(R.id.tab_layout_store))
        val pager = home.findViewById<ViewPager>(R.id.view_pager_store)
        val page = (pager.adapter as TabPagerAdapter).getItem(pager.currentItem).requireView()
        findShown(home, text, page)
        return page
    }

    @Test
    fun eachStoreTabShowsItsOwnCardsAndTheSearchBarOpensTheCourseListingOnThatTabWithTheSearchOpen() {
        val home = launchAs(backend, "9876500002", AppConstants.UserType.STUDENT)
        tapShown(home, "Store", home.binding.bottomNav)
        // Free Material: one card, which opens the free material.
        tap(home, "Open free material", storePage(home, "Free Material", "Free material"))
        // The free-material card starts FreeResourcesActivity.
        assertEquals(FreeResourcesActivity::class.java.name, home.nextScreen().component!!.className)
        // My Purchases: Ravi's own course, which opens its page.
        val purchases = storePage(home, "My Purchases", "Your courses")
        // The purchases page has no announcements block.
        assertNull(AppStart.viewWithText(purchases, "Announcements"))
        tap(home, "Class 10 Maths Video Course", purchases)
        val course = home.nextScreen()
        assertEquals(OnlineBatchDetailActivity::class.java.name, course.component!!.className)
        assertEquals("Class 10 Maths Video Course", course.getStringExtra("PARAM_COURSE_NAME"))
        assertNull(AppStart.viewWithText(storePage(home, "Courses", "Popular courses"), "Announcements"))
        // The outer home pager's current page is the DynamicStoreFragment, which holds the store's
        // cards as child fragments.
        val store = (home.binding.viewPager.adapter as TabPagerAdapter).getItem(home.binding.viewPager.currentItem) as DynamicStoreFragment
        var bar: View? = null
        // The search bar sits in a WelleNiaFragment child that may be added after the page loads.
        // Each poll lays the home out again and keeps the first bar that is actually shown.
        Backend.awaitMain {
            layOut(home)
            bar = store.childFragmentManager.fragments.filterIsInstance<WelleNiaFragment>()
                .mapNotNull { it.view?.findViewById<View>(R.id.cl_search_bar) }.firstOrNull { it.isShown }
            bar != null
        }
        bar!!.performClick()
        val listing = open(home.nextScreen(), CourseListingActivity::class.java)
        val pager = listing.findViewById<ViewPager>(R.id.pager)
        // Once the listing has its two pages, the test expects the current page to be titled
        // "Recorded" and the search view to be expanded, not iconified.
        Backend.awaitMain { pager.adapter?.count == 2 }
        assertEquals("Recorded", pager.adapter!!.getPageTitle(pager.currentItem).toString())
        assertFalse(listing.findViewById<SearchView>(R.id.search_view).isIconified)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
