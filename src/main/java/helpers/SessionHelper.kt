package helpers

import co.valmera.app.data.DataManager
import co.valmera.app.utils.AppConstants

/** Ends the signed-in session on this device. */
object SessionHelper {

    /** Forgets the stored session (tokens, user and settings) and marks the app logged out. */
    @JvmStatic
    fun clearSession(dataManager: DataManager) {
        dataManager.preferences.clearSession()
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_OUT)
    }
}
