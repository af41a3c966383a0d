/*
 * Declares what InfoPresenter and the section adapters may ask of the profile info screen: showing
 * and hiding the two kinds of loading, opening one section, and passing on row actions such as
 * chat, edit options, profile, download, contact and adding a parent. It extends
 * BottomSheetCallback and answers both OTP callbacks with default bodies that call
 * retryPendingEdit. An implementer therefore writes only retryPendingEdit, and either a verified
 * mobile OTP or a verified email OTP resumes the edit that was waiting.
 */
package app.profile.info

import app.mvp.MvpView
import callbacks.BottomSheetCallback
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel

/** The profile info tab as InfoPresenter and its section lists drive it. */
interface InfoView : MvpView, BottomSheetCallback {
    /** Loads the info sections again, e.g. after a parent was removed. */
    fun fetchInfo()

    /** The info sections of the profile arrived. */
    fun onInfoLoaded(infoResponseModel: InfoResponseModel)

    /** Shows loading: true the blocking progress, false the pull-to-refresh indicator. */
    fun showRefreshing(show: Boolean)

    /** Hides the loading that [showRefreshing] with the same flag showed. */
    fun hideRefreshing(show: Boolean)

    /** Opens the section at [position], closing the one open. */
    fun expandItem(position: Int)

    /** The edit action of a section was tapped. */
    fun onSectionClick(item: InfoAdapterModel, position: Int)

    /** A person's row asks for a chat with them. */
    fun onChatClick(itemModel: InfoItemModel)

    /** A linked person's row asks for its edit/remove options. */
    fun onEditOptionsRequested(itemModel: InfoItemModel)

    /** A linked person's row opens that user's profile. */
    fun openUserProfile(userId: Int)

    /** A document row asks for its file. */
    fun onDownloadClick(position: Int, item: InfoItemModel)

    /** A contact value (email, mobile, sms) was tapped. */
    fun openContact(type: String, value: String?)

    /** The section footer's add action (add a parent) was tapped. */
    fun onAddParentClick()

    /** The edit that waited for OTP verification may go on. */
    fun retryPendingEdit()

    /** The OTP the pending edit waited for was verified: the edit goes on. */
    override fun onMobileOtpVerified() = retryPendingEdit()

    /**
     * A verified email OTP takes the same path as a mobile one, so both kinds resume the single
     * pending edit.
     */
    override fun onEmailOtpVerified() = retryPendingEdit()
}
