/*
 * Wipes the stored session but keeps the org id and code through the wipe, then sets the
 * logged-out mode.
 */
package helpers

import co.valmera.app.data.DataManager
import co.valmera.app.utils.AppConstants

/** Ends the signed-in session on this device. */
object SessionHelper {

    /**
     * Forgets the stored session (tokens, user and settings) and marks the app logged out; the
     * org this install belongs to stays, so the login screen signs in to it again.
     */
    @JvmStatic
    fun clearSession(dataManager: DataManager) {
        val preferences = dataManager.preferences
        // The org id and code must be read before clearSession, because clearing drops them; they
        // are written back straight after.
        val orgId = preferences.getOrgId()
        val orgCode = preferences.getOrgCode()
        preferences.clearSession()
        preferences.setOrgId(orgId)
        preferences.setOrgCode(orgCode)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_OUT)
    }
}
