package co.valmera.app

import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velnenix.com.flyy.views.FlyyCheckinActivity

/** The rewards SDK's last pieces, from the tutor's drawer: the check-in screen's advanced check-in cards. */
@RunWith(RobolectricTestRunner::class)
class RewardsLastTest {

    @Test
    fun theAdvancedCheckInCardChecksInThenCongratulatesAndKeepsTheClaim() {
        val offers = rewardsHome(backend)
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
