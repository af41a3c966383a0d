/*
 * Opens the stamp card and raffle offers from the rewards home and checks what each screen loads
 * from a class-wide backend. The raffle test also follows the raffle into its history list and one
 * past raffle's winners.
 */
package co.valmera.app

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velnenix.com.flyy.views.FlyyStampsActivity
import velnenix.com.flyy.views.raffle.FlyyRaffleActivity
import velnenix.com.flyy.views.raffle.FlyyRaffleHistoryDetailActivity
import velnenix.com.flyy.views.raffle.FlyyRaffleHistoryListActivity

/** The first-commit rewards screens that the rewards home's offers open, reached from the tutor's home. */
@RunWith(RobolectricTestRunner::class)
class RewardsMoreTest {

    @Test
    fun theStampCardOfferOpensTheCampaignWithItsRulesAndKeepsItsId() {
        val offers = rewardsHome(backend)
        tap(offers, "Stamp card")
        val stamps = open(offers.nextScreen(), FlyyStampsActivity::class.java)
        shows(stamps, "Star collector")
        shows(stamps, "Collect 5 Gold stars")
        shows(stamps, "Attend a live class")
        // The campaign id is checked both on the screen and in the SDK's preferences file. A
        // missing key reads as the default 0 and fails the check.
        assertEquals(1, stamps.campaignId)
        assertEquals(1, stamps.getSharedPreferences("flyy_sdk_prefs", 0).getInt("_flyy_sp_stamp_campaign_id", 0))
    }

    @Test
    fun theRaffleOfferOpensTheRaffleWithItsPrizesAndLastWinnersAndItsHistoryWithAPastRafflesWinners() {
        val offers = rewardsHome(backend)
        tap(offers, "Weekly raffle")
        val raffle = open(offers.nextScreen(), FlyyRaffleActivity::class.java)
        shows(raffle, "Win up to 500")
        shows(raffle, "1st prize: 500")
        shows(raffle, "Neha Singh")
        // raffleId is read from the screen once its content has loaded.
        assertEquals(2, raffle.raffleId)
        tap(raffle, "Past raffles")
        val history = open(raffle.nextScreen(), FlyyRaffleHistoryListActivity::class.java)
        shows(history, "Diwali raffle")
        tap(history, "Diwali raffle")
        val winners = open(history.nextScreen(), FlyyRaffleHistoryDetailActivity::class.java)
        shows(winners, "500 Coins")
        shows(winners, "Asha Rao")
    }

    companion object {
        private lateinit var backend: Backend

        /**
         * One backend instance serves every test in the class.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
