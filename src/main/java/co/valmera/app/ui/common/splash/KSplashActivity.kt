/*
 * Picks the start screen from the login state that DataManager has stored and starts it in place
 * of itself at once. homeScreen sits in the companion, so it can be reached without an instance.
 */
package co.valmera.app.ui.common.splash

import android.content.Intent
import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.loginV2.LoginLandingActivity
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants

/**
 * The launcher: sends a signed-out user to the login screen and a signed-in one to the home
 * screen of their role, with the task cleared, as the login flow does after OTP verification.
 */
class KSplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The local intent shadows the activity's intent property, so the incoming one is read
        // through getIntent() below.
        val intent = Intent(this, homeScreen(dataManager))
        // A deeplink's extras (DeeplinkNavigator) go on to the home, which opens it.
        getIntent().extras?.let { intent.putExtras(it) }
        // The task is cleared, so back from the started screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    companion object {
        /** The screen the stored user starts on: the login screen, or the home of their role. */
        fun homeScreen(dataManager: DataManager): Class<*> = when {
            // Checked first: any mode other than logged in goes to login, whatever userType holds.
            dataManager.loginMode != AppConstants.SortOrder.MODE_LOGGED_IN.type -> LoginLandingActivity::class.java
            dataManager.userType == AppConstants.UserType.STUDENT.value -> StudentHomeActivity::class.java
            // A guest looks around the student's home until they sign up
            dataManager.userType == AppConstants.UserType.GUEST.value -> StudentHomeActivity::class.java
            // Any userType that matches none of these branches, unknown values included, goes to
            // HomeActivity.
            dataManager.userType == AppConstants.UserType.PARENT.value -> ParentHomeActivity::class.java
            else -> HomeActivity::class.java
        }
    }
}
