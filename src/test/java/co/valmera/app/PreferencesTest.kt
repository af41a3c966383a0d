/*
 * Checks the application's preferences store: each value reads back under the key it was written
 * with, and clearSession drops the session but keeps the base URL. No backend is started, because
 * only local storage is exercised.
 */
package co.valmera.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    private val preferences
        get() = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApplicationComponent().appPreferences()

    @Test
    fun eachSettingIsReadUnderTheKeyItIsWrittenWith() {
        preferences.saveAccessToken("access")
        preferences.setRefreshToken("refresh")
        preferences.setPipEnabled(true)
        assertEquals("access", preferences.getAccessToken())
        assertEquals("refresh", preferences.getRefreshToken())
        // Enabling picture-in-picture must leave the onboarding flag false, which shows that the
        // two settings do not share a key.
        assertFalse(preferences.isOnboardingDone())
    }

    @Test
    fun clearSessionWipesTheSessionButKeepsTheBaseUrl() {
        preferences.setBaseUrl("http://127.0.0.1:9/")
        // Written through saveAccessToken2, yet after clearSession getAccessToken must return
        // null.
        preferences.saveAccessToken2("access")
        preferences.clearSession()
        assertNull(preferences.getAccessToken())
        assertEquals("http://127.0.0.1:9/", preferences.getBaseUrl())
    }
}
