/*
 * Drives the course overview presenter against a locally started backend and records what it hands
 * to its view. Each test builds a presenter on the application's data manager, signs it in,
 * attaches a RecordingView and calls loadOverview. It then polls the main looper until the view
 * holds an overview or an error. The backend is started once for the class and stopped after all
 * its tests, so both tests share its state and its request log.
 */
package co.valmera.app

import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonObject
import graph.GraphResponse
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import videostore.overview.CourseOverviewPresenter
import videostore.overview.OverviewView

@RunWith(RobolectricTestRunner::class)
class OverviewTest {

    /**
     * Keeps only the overview, the error message and the retry action the presenter passes. Every
     * other callback does nothing, so the presenter can call it without effect.
     */
    private class RecordingView : OverviewView {
        var overview: GetOverviewModel.OverViewModel? = null
        var error: String? = null
        var retry: Runnable? = null
        override fun showRetryError(message: String, retry: Runnable) { error = message; this.retry = retry }
        override fun showOverview(overviewModel: GetOverviewModel.OverViewModel, states: GetOverviewModel.States) { overview = overviewModel }
        override fun hideProgress() {}
        override fun showError(message: String) {}
        override fun showCoupons(reset: Boolean, model: GraphResponse?, fromOverview: Boolean) {}
        override fun showCouponsPage(reset: Boolean, model: GraphResponse?, ocvmId: Int) {}
        override fun showStudentCoupons(model: GraphResponse?) {}
        override fun showMaxDiscount(model: CourseMaxDiscountCouponModel) {}
        override fun onCouponApplied(code: String, redeemId: String?) {}
        override fun onCouponRedeemed(code: String, redeemId: String?) {}
        override fun onAddedToLibrary() {}
        override fun updateLikeStatus(status: Int) {}
        override fun showCourseList(languageId: Int, courseList: ArrayList<CourseBaseModel>) {}
        override fun showUpcomingLives(isRefresh: Boolean, upcomingLives: ArrayList<JsonObject>) {}
        override fun onLiveClassJoined() {}
    }

    /**
     * Connects the application to the running backend, stores the access token from logging in
     * with that number and attaches the view, so loadOverview can be called as soon as this
     * returns.
     */
    private fun presenter(view: RecordingView): CourseOverviewPresenter<RecordingView> {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        return CourseOverviewPresenter<RecordingView>(dataManager, SchedulerProvider(), CompositeDisposable())
            .apply { onAttach(view) }
    }

    @Test
    fun overviewOfACourseComesBackToTheView() {
        val view = RecordingView()
        presenter(view).loadOverview(1, false)
        // Waiting on either field means a failed load ends the wait too, and the assertion then
        // shows which one arrived.
        Backend.awaitMain { view.overview != null || view.error != null }
        assertNotNull(view.overview)
    }

    @Test
    fun failureOtherThan406IsOfferedForRetryWithTheSameCourse() {
        val view = RecordingView()
        // Course 2 belongs to another organisation, so the backend answers 404.
        presenter(view).loadOverview(2, false)
        Backend.awaitMain { view.error != null }
        assertEquals("Course not found", view.error)
        // Cleared so that the next wait ends only on the error of the retried request, not on the
        // first one still stored.
        view.error = null
        view.retry!!.run()
        Backend.awaitMain { view.error != null }
        // Two matches, one for the first load and one for the retry, show that the retry asked for
        // course 2 again. The word boundary keeps a path such as course/21 from counting.
        assertEquals(2, Regex("v2/course/2\\b").findAll(backend.log()).count())
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
