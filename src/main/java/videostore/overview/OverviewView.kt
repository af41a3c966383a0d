/*
 * Lists the results the overview screen accepts. Graph results arrive as a nullable GraphResponse,
 * so an implementation must handle a missing model.
 */
package videostore.overview

import app.mvp.MvpView
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import com.google.gson.JsonObject
import graph.GraphResponse

/** The course overview screen as CourseOverviewPresenter drives it. */
interface OverviewView : MvpView {
    fun hideProgress()
    fun showError(message: String)
    fun showOverview(overviewModel: GetOverviewModel.OverViewModel, states: GetOverviewModel.States)
    fun showCoupons(reset: Boolean, model: GraphResponse?, fromOverview: Boolean)
    fun showCouponsPage(reset: Boolean, model: GraphResponse?, ocvmId: Int)
    fun showStudentCoupons(model: GraphResponse?)
    fun showMaxDiscount(model: CourseMaxDiscountCouponModel)
    fun onCouponApplied(code: String, redeemId: String?)
    fun onCouponRedeemed(code: String, redeemId: String?)
    fun onAddedToLibrary()
    fun updateLikeStatus(status: Int)
    /**
     * The language id comes back together with the list it was loaded for.
     */
    fun showCourseList(languageId: Int, courseList: ArrayList<CourseBaseModel>)
    /**
     * Live classes arrive as raw Gson JsonObjects rather than typed models, so their fields are
     * read by key.
     */
    fun showUpcomingLives(isRefresh: Boolean, upcomingLives: ArrayList<JsonObject>)
    fun onLiveClassJoined()
}
