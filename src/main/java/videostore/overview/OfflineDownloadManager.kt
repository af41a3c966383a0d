/*
 * Declares the presenter contract for the course overview screen, bounded to OverviewView; it
 * holds only signatures, with no state or logic.
 */
package videostore.overview

import app.mvp.MvpPresenter
import co.valmera.app.data.model.videostore.content.ContentBaseModel

/** What the course overview screen asks of its presenter: the overview, coupons, live classes and downloads. */
interface OfflineDownloadManager<V : OverviewView> : MvpPresenter<V> {
    fun loadOverview(ocvm: Int, shouldStoreEvent: Boolean, toClaim: Int? = null)
    fun loadCourseCoupons(reset: Boolean, languageId: Int, fromOverview: Boolean, ocvmId: Int, bundlingId: Int?)
    fun loadStudentCoupons(courseId: Int)
    fun loadMaxDiscountCoupon(languageId: Int)
    fun applyCoupon(code: String, courseId: Int, redeemId: String?)
    fun redeemCoupon(code: String, redeemId: String)
    fun addCourseToLibrary(courseId: Int)
    fun likeCourse(courseId: Int, status: Int)
    fun loadCourseList(languageId: Int, url: String)
    fun loadUpcomingLives(isRefresh: Boolean, ocvmId: Int, loadAll: Boolean?)
    fun setLiveClassType(type: Int)
    fun joinLiveClass(contentId: Int)
    fun logContent(courseId: Int, contentId: Int, contentType: Int)
    fun downloadContent(contentBaseModel: ContentBaseModel, courseId: Int, path: String?)
    /**
     * Returns the status directly rather than through the view. It is keyed by the same string id
     * that cancelDownload takes.
     */
    fun getDownloadStatus(id: String): Int
    fun cancelDownload(id: String)
    /**
     * hasNextPage, isLoading and setLoading are plain queries and a setter that the caller drives,
     * not view callbacks.
     */
    fun hasNextPage(): Boolean
    fun isLoading(): Boolean
    fun setLoading(value: Boolean)
}
