/*
 * Checks which screen the launch chain ends on, first for a signed-out user and then for a
 * signed-in tutor. Each test's sign-in state is written into the data manager before launch()
 * runs.
 */
package co.valmera.app

import co.valmera.app.ui.common.loginV2.LoginLandingActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    @Test
    fun signedOutUserOpensLogin() {
        assertTrue(AppStart.launch() is LoginLandingActivity)
    }

    @Test
    fun signedInTutorOpensTutorHome() {
        // Sign-in state is written into the data manager before launch, so the first activity of
        // the chain already finds it.
        app.getApplicationComponent().dataManager().apply {
            accessToken = "token"
            userType = AppConstants.UserType.TUTOR.value
            setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        }
        assertEquals(HomeActivity::class.java, AppStart.launch().javaClass)
    }
}
