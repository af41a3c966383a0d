/*
 * Contract a live-class listing screen fulfils for its presenter, which pushes each outcome to it:
 * a page of rows, one class's details, a reload request after a deletion, or a notice that credits
 * have run out.
 */
package livestream

import app.mvp.MvpView
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.liveClasses.LiveClassInfoDataModel
import co.valmera.app.data.model.liveClasses.LiveClassListingResponse

/** The screen listing a batch's or course's live classes and recordings. */
interface LiveStreamView : MvpView {
    /** Shows a fetched page; [isRefreshRequired] replaces the rows shown instead of appending. */
    fun showListing(response: LiveClassListingResponse, isRefreshRequired: Boolean)

    fun showLiveClassDetails(liveClassInfoDataModel: LiveClassInfoDataModel, fromNotification: Boolean)

    /** A live class was deleted: fetch the list again. */
    fun refreshList()

    fun showCreditsMessage(creditsExhaustedMessage: CreditsExhaustedMessage)
}
