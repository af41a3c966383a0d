/*
 * Beyond list loading and read marking, the contract exposes the user's type, the cached help
 * videos and the paging state that a scrolling view reads before asking for the next page.
 */
package notificationpanel

import app.mvp.MvpPresenter
import co.valmera.app.data.model.jwplayer.HelpVideoData

/**
 * Loads the received, sent or scheduled notifications page by page and marks them read.
 */
interface NotificationPanelPresenter<V : NotificationPanelView> : MvpPresenter<V> {
    fun fetchNotifications(refresh: Boolean, type: String?)

    fun markAsRead(notificationId: String?)

    fun markAllAsRead()

    /** The signed-in user's AppConstants.UserType value. */
    fun userType(): Int?

    fun getHelpVideos(): ArrayList<HelpVideoData>?

    fun isHelpVideoEnabled(): Boolean

    /**
     * isLoading and setLoading read and write the same flag that fetchNotifications raises when a
     * request starts.
     */
    fun isLoading(): Boolean

    fun setLoading(loading: Boolean)

    fun hasMore(): Boolean
}
