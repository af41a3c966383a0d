/*
 * Declares what the live stream screen asks of its presenter: paging the listing with a loading
 * flag and a more-items flag, the tutor's live card, class details, deletes, download records and
 * the user's role. The caller checks the paging flags before asking for the next page.
 */
package livestream

import app.mvp.MvpPresenter
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.videostore.content.ContentBaseModel

/** Pages a batch's or course's live classes, their details, deletes and offline downloads. */
interface LiveStreamPresenter<V : LiveStreamView> : MvpPresenter<V> {
    /** Fetches a page of [typeId]'s live classes of [type] matching [search]; [isRefresh] starts at page one. */
    fun fetchLiveClasses(isRefresh: Boolean, search: String, typeId: Int, type: Int)

    /**
     * True while a listing page is being fetched.
     */
    fun isLoading(): Boolean

    fun setLoading(loading: Boolean)

    /**
     * False once a page came back shorter than a full page.
     */
    fun hasMoreItems(): Boolean

    /** Fetches whether the tutor may go live (the live card); its credits note goes to the view. */
    fun fetchLiveCard()

    fun getCreditsExhaustedMessage(): CreditsExhaustedMessage?

    /** Fetches live class [id]'s details for the details sheet; [showLoader] shows progress meanwhile. */
    fun fetchLiveClassInfo(showLoader: Boolean, id: Int, isAgora: Int?)

    /**
     * isNewService and liveSessionId choose how the class is deleted; isAgora goes with the
     * content-id path.
     */
    fun deleteLiveClass(id: Int, isAgora: Int?, isNewService: Int?, liveSessionId: Int?)

    /** Offline download state of content [id] (-1 when there is no record). */
    fun getDownloadStatus(id: String): Int

    fun saveDownload(content: ContentBaseModel, courseId: Int)

    fun removeDownload(id: String)

    fun isTutor(): Boolean

    fun isStudent(): Boolean

    fun isParent(): Boolean

    fun isGuest(): Boolean

    fun getOrgDetails(): LiveOrgDetails?

    fun getDataManager(): DataManager
}

/** What the players need of the institute: whether videos carry the watermark (1). */
class LiveOrgDetails(val isWatermarkImg: Int?)
