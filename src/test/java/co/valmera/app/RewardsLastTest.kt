package co.valmera.app

import android.preference.PreferenceManager
import co.valmera.app.utils.AppConstants
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velnenix.com.flyy.views.FlyyCheckinActivity
import velnenix.com.flyy.views.FlyyOffersActivity

/** The rewards SDK's last pieces, from the tutor's drawer: the check-in screen's advanced check-in cards. */
@RunWith(RobolectricTestRunner::class)
class RewardsLastTest {

    private fun rewardsHome(): FlyyOffersActivity {
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        val prefs = PreferenceManager.getDefaultSharedPreferences(home)
        Backend.awaitMain { prefs.getString("_flyy_user_id", null) == "9876500001" && !prefs.contains("_flyy_pending_set_user") }
        AppStart.openDrawerEntry(home, "Rewards")
        return open(home.nextScreen(), FlyyOffersActivity::class.java)
    }

    private fun shows(activity: android.app.Activity, text: String) =
        Backend.awaitMain { layOut(activity); AppStart.viewWithText(activity.window.decorView, text) != null }

    @Test
    fun theAdvancedCheckInCardChecksInThenCongratulatesAndKeepsTheClaim() {
        val offers = rewardsHome()
        tap(offers, "Daily check-in")
        val checkIn = open(offers.nextScreen(), FlyyCheckinActivity::class.java)
        shows(checkIn, "Day 1")
        tap(checkIn, "Start")
        shows(checkIn, "Congratulations!")
        assert("\"checkedIn\": true" in service("offers/checkin"))
        tap(checkIn, "Claim Reward")
        shows(checkIn, "Reward Claimed")
    }

    /** The rewards service's answer for the tutor, read directly. */
    private fun service(path: String) = (URL(backend.url + "flyy/" + path).openConnection() as HttpURLConnection).run {
        setRequestProperty("flyy-user-id", "9876500001"); inputStream.reader().readText()
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
