/*
 * Checks offer cards on the rewards home that open screens reached from nowhere else: the
 * leaderboard history, a check-in card's day popup and the quiz list. Each test reaches the home
 * through rewardsHome on a class-wide backend.
 */
package co.valmera.app

import android.view.View
import android.widget.TextView
import co.hodor.lcvsw.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velnenix.com.flyy.views.leaderboardhistory.FlyyLeaderBoardHistoryActivity
import velnenix.com.flyy.views.leaderboardhistory.FlyyLeaderboardHistoryDetailActivity
import velnenix.com.flyy.views.quiz.FlyyAllQuizActivity

/** The rewards home's offer cards (the first-commit OffersAdapter) and the screens only they open, from the tutor's home. */
@RunWith(RobolectricTestRunner::class)
class RewardsOffersTest {

    @Test
    fun theBonanzaCardOpensThePastLeaderboardsAndOneGamesRanks() {
        val offers = rewardsHome(backend)
        tap(offers, "Quiz bonanza")
        val history = open(offers.nextScreen(), FlyyLeaderBoardHistoryActivity::class.java)
        shows(history, "November quiz")
        // A game the user took no part in has no score of theirs.
        shows(history, "October quiz")
        tap(history, "November quiz")
        val detail = open(history.nextScreen(), FlyyLeaderboardHistoryDetailActivity::class.java)
        shows(detail, "Asha Rao")
        shows(detail, "Neha Singh")
        shows(detail, "50 Coins")
    }

    @Test
    fun aCheckInCardsDayShowsThatDaysMostReward() {
        val offers = rewardsHome(backend)
        var card: View? = null
        // The card exists only after the offers list binds, so layOut runs on every poll.
        // findViewById returns the first card in the view tree.
        Backend.awaitMain { layOut(offers); card = offers.findViewById(R.id.flyy_offer_card_bg); card != null }
        // The search is confined to that card. The text holds a newline between the day and its
        // reward, matching how the day cell shows it.
        tap(offers, "Day 3\n+10", card!!)
        // Tapping the day opens a popup window, read back as the latest popup Robolectric recorded
        // for the application.
        val popup = shadowOf(offers.application).latestPopupWindow
        assertEquals("Day 3: up to 10 Coins", (popup.contentView as TextView).text.toString())
    }

    @Test
    fun theQuizCardOpensTheQuizzesWithTheirRules() {
        val offers = rewardsHome(backend)
        tap(offers, "Weekly quiz")
        val quizzes = open(offers.nextScreen(), FlyyAllQuizActivity::class.java)
        shows(quizzes, "One attempt per quiz.")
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
