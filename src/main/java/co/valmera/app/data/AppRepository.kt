/*
 * Clears the session but keeps the org settings, by reading them before clearSession and writing
 * them back afterwards.
 */
package co.valmera.app.data

import app.preferences.AppPreferences

/**
 * The app's stored user state as a whole. [reset] forgets the signed-in user (session, profile
 * and counters) and keeps the org's settings, so a new login starts clean in the same org.
 */
class AppRepository(private val preferences: AppPreferences) {

    fun reset() {
        val orgSettings = preferences.getOrgSettings()
        preferences.clearSession()
        // The settings read earlier are written back here. Without that read, clearSession could
        // drop them.
        preferences.setOrgSettings(orgSettings)
    }
}
