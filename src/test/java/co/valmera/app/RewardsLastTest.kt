/*
 * Tests the check-in screen's streak cards, the rewards home after a check-in, and the custom
 * invite screen. Each backend is started from an edited copy of the sample data. rewardsData
 * writes a temporary JSON file that adds the tutor's rewards record with a chosen streak and last
 * check-in day, lowers the wallet to 75 coins, and sends the invite offer to the custom screen.
 * The class backend uses a streak of 3 last checked in yesterday. The streak test starts two
 * backends of its own and stops them in finally, so a failing assertion still shuts them down.
 */
package co.valmera.app

import android.view.View
import android.widget.TextView
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.test.platform.app.InstrumentationRegistry
import velnenix.com.flyy.R
import velnenix.com.flyy.views.FlyyCheckinActivity
import velnenix.com.flyy.views.FlyyCustomInviteAndEarnActivity
import velnenix.com.flyy.views.FlyyGiftCardsActivity
import velnenix.com.flyy.views.FlyyRewardsActivity

/** The rewards SDK's last pieces, from the tutor's drawer: the check-in screen's advanced check-in cards, the custom invite screen. */
@RunWith(RobolectricTestRunner::class)
class RewardsLastTest {

    @Test
    fun theAdvancedCheckInCardContinuesYesterdaysStreakThenCongratulatesAndKeepsTheClaim() {
        val offers = rewardsHome(backend)
        tap(offers, "Daily check-in")
        val checkIn = open(offers.nextScreen(), FlyyCheckinActivity::class.java)
        // The card's texts are bound after the offer loads. With the class data the card shows Day
        // 3 at 10 coins.
        Backend.awaitMain { layOut(checkIn); checkIn.findViewById<View>(R.id.tv_eventCardRewardDetailTitle)?.isShown == true }
        assertEquals("Day 3", checkIn.findViewById<TextView>(R.id.tv_eventCardRewardDetailTitle).text.toString())
        assertEquals("10", checkIn.findViewById<TextView>(R.id.tv_eventCardDetailRewardText).text.toString())
        tap(checkIn, "Start")
        shows(checkIn, "Congratulations!")
        // Checked at the service, whose JSON must hold the check-in and the streak of 4 in exactly
        // this order and spacing.
        assert("\"checkedIn\": true, \"streak\": 4," in service("offers/checkin"))
        tap(checkIn, "Claim Reward")
        shows(checkIn, "Reward Claimed")
        // Back on the rewards home its check-in card shows the day done, and the kept coins (75 and the day's 10) buy the 80 coins gift card.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(offers)
        Backend.awaitMain { offers.findViewById<TextView>(R.id.tv_check_in).let { it.text.toString() == "Checked In" && !it.isEnabled } }
        tap(offers, "My Rewards")
        val rewards = open(offers.nextScreen(), FlyyRewardsActivity::class.java)
        tap(rewards, "Redeem")
        val cards = open(rewards.nextScreen(), FlyyGiftCardsActivity::class.java)
        // The 75 seeded coins plus the day's 10 make 85, which is enough for the 80 card.
        shows(cards, "Balance: 85")
        tap(cards, "80")
        Backend.awaitMain { shadowOf(cards).nextStartedActivity != null }
    }

    @Test
    fun aStreakBrokenByAGapOrFinishedAtItsSeventhDayStartsAgainAtDayOne() {
        // A streak of 3 last checked in 3 days ago leaves a gap of missed days. A streak of 7 last
        // checked in yesterday is a finished week.
        val gap = Backend.start(rewardsData(3, 3))
        val full = Backend.start(rewardsData(7, 1))
        try {
            val offers = rewardsHome(gap)
            tap(offers, "Daily check-in")
            val checkIn = open(offers.nextScreen(), FlyyCheckinActivity::class.java)
            findShown(checkIn, "Your streak is broken")
            assertEquals("Day 1", checkIn.findViewById<TextView>(R.id.tv_breakStreakCardRewardDetailTitle).text.toString())
            assertEquals("5", checkIn.findViewById<TextView>(R.id.tv_breakStreakCardDetailRewardText).text.toString())
            checkIn.findViewById<View>(R.id.tv_breakStreakCardRewardAction).performClick()
            // Checking in from the broken-streak card restarts the service's count at 1.
            Backend.awaitMain { "\"streak\": 1," in service("offers/checkin", gap) }
            // Seven of seven, the last yesterday: the service likewise reports it ended, and the next check-in is day 1.
            assert("\"streak\": 0, \"streakBroken\": true" in service("offers/checkin", full))
            // A POST to the offer's check-in path checks in directly at the service, without any
            // screen.
            assert("\"streak\": 1," in service("offers/1/checkin", full, "POST"))
        } finally {
            gap.stop()
            full.stop()
        }
    }

    @Test
    fun theCustomInviteScreenShowsTheUsersReferralCode() {
        val offers = rewardsHome(backend)
        tap(offers, "Refer and earn")
        shows(open(offers.nextScreen(), FlyyCustomInviteAndEarnActivity::class.java), "ASHA26")
    }

    /** The rewards service's answer for the tutor, read directly. */
    private fun service(path: String, from: Backend = backend, method: String = "GET") = (URL(from.url + "flyy/" + path).openConnection() as HttpURLConnection).run {
        requestMethod = method; setRequestProperty("flyy-user-id", "9876500001"); inputStream.reader().readText()
    }

    companion object {
        private lateinit var backend: Backend

        /** The sample data with the tutor's rewards record (code ASHA26, [streak] days, last checked in [daysAgo] days ago), 75 coins and "Refer and earn" on the custom invite screen. */
        private fun rewardsData(streak: Int, daysAgo: Long) = File.createTempFile("rewards", ".json").apply {
            // Each call makes a new file, which is removed when the JVM exits.
            deleteOnExit()
            // The edits are plain text replacements, so each applies only where the sample file
            // contains that exact snippet. The new user is put first in the users array. The last
            // check-in date is counted back from today in UTC, so daysAgo 1 means yesterday in
            // UTC.
            writeText(File("stubs/backend/sample-data.json").readText()
                .replace("\"flyyUsers\": [", "\"flyyUsers\": [{\"id\": 9, \"extUid\": \"9876500001\", \"referralCode\": \"ASHA26\", \"streak\": $streak, \"lastCheckIn\": \"${LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo)}\"},")
                .replace("\"balance\": 120,", "\"balance\": 75,")
                .replace("\"title\": \"Refer and earn\",", "\"title\": \"Refer and earn\", \"offerDetailsScreen\": 2,"))
        }.path

        /**
         * One backend instance, with a streak of 3 last checked in yesterday, serves every test in
         * the class.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start(rewardsData(3, 1)) }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
