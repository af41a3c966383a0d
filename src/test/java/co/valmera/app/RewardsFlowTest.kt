/*
 * Drives the rewards screens end to end under Robolectric against one backend started once for the
 * whole class. Each test starts from the rewards home, taps views by their text, follows each
 * started intent into the next activity and checks what that screen shows. Some tests also read
 * the rewards service directly through service(), using the tutor's id header, to confirm that a
 * screen's action was recorded there. Because the backend is shared, coins, stamps and accepted
 * terms persist between tests, so coin checks read coins() at check time instead of fixed numbers.
 */
package co.valmera.app

import android.view.View
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import velnenix.com.flyy.R
import velnenix.com.flyy.views.FlyyBottomSheetDialogFragment
import velnenix.com.flyy.views.FlyyChallengesActivity
import velnenix.com.flyy.views.tournaments.FlyyTournamentActivity
import velnenix.com.flyy.views.tournaments.FlyyTournamentListActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import androidx.test.platform.app.InstrumentationRegistry
import velnenix.com.flyy.views.FlyyActivityReferAndEarn
import velnenix.com.flyy.views.FlyyAllTransactionActivity
import velnenix.com.flyy.views.FlyyGiftCardsActivity
import velnenix.com.flyy.views.FlyyRedemptionActivity
import velnenix.com.flyy.views.scratch.FlyyWinRewardsAndGiftsActivity
import velnenix.com.flyy.views.FlyyReferralsActivity
import velnenix.com.flyy.views.FlyyRewardsActivity

/** The rewards screens from the tutor's home: its batches tab signs the tutor in to the rewards service, the drawer opens them. */
@RunWith(RobolectricTestRunner::class)
class RewardsFlowTest {

    @Test
    fun checkingInFromTheRewardsHomeCreditsTheDaysCoins() {
        val offers = rewardsHome(backend)
        tap(offers, "Check In")
        shows(offers, "Checked In")
        // The home's coin figure must equal the balance the service reports right after the
        // check-in, so it is read back rather than written as a constant.
        shows(offers, coins())
        tap(offers, "My Rewards")
        val rewards = open(offers.nextScreen(), FlyyRewardsActivity::class.java)
        tap(rewards, "All Transactions")
        val transactions = open(rewards.nextScreen(), FlyyAllTransactionActivity::class.java)
        // The check-in appears in the transaction list as the day's entry together with its
        // five-coin credit.
        shows(transactions, "Day 1 check-in")
        shows(transactions, "+ 5 Coins")
    }

    @Test
    fun theReferralOfferShowsEachEventsRewardRangeLowFirstAndOpensTheReferrals() {
        val offers = rewardsHome(backend)
        tap(offers, "Refer and earn")
        val refer = open(offers.nextScreen(), FlyyActivityReferAndEarn::class.java)
        // 10-20 is the range shown for the referral event, with the low bound first as the test's
        // name requires.
        shows(refer, "10-20")
        tap(refer, "Refer now")
        open(refer.nextScreen(), FlyyReferralsActivity::class.java)
    }

    @Test
    fun theReferralsScreenListsTheReferredFriendWhoCanBeReminded() {
        val offers = rewardsHome(backend)
        tap(offers, "My Referrals")
        val referrals = open(offers.nextScreen(), FlyyReferralsActivity::class.java)
        shows(referrals, "Neha Singh")
        tap(referrals, "Remind")
        // The reminder is confirmed only by a toast that follows a service round trip, so the test
        // polls for it instead of reading it once.
        Backend.awaitMain { ShadowToast.getTextOfLatestToast() == "Reminder sent to Neha Singh" }
    }

    @Test
    fun aScratchCardsCoinsBuyAGiftCardItCanAffordWhichRefusesOneItCannotAndTheBalanceFollows() {
        val offers = rewardsHome(backend)
        tap(offers, "My Rewards")
        val rewards = open(offers.nextScreen(), FlyyRewardsActivity::class.java)
        // The scratch card exists only after the screen has loaded its data, so layOut runs inside
        // the wait until card_view_main can be found and clicked.
        Backend.awaitMain { layOut(rewards); rewards.findViewById<View>(R.id.card_view_main) != null }
        rewards.findViewById<View>(R.id.card_view_main).performClick()
        Backend.awaitMain { ShadowToast.getTextOfLatestToast() == "You won 15 Coins" }
        // After scratching, the shown balance is compared with the service's balance, which now
        // includes the won coins.
        shows(rewards, coins() + " Coins")
        tap(rewards, "Redeem")
        val cards = open(rewards.nextScreen(), FlyyGiftCardsActivity::class.java)
        shows(cards, "Balance: " + coins())
        // The test relies on the balance being below 400 here, so tapping this card must give the
        // refusal toast.
        tap(cards, "400")
        assertEquals("You don't have enough tokens for this gift card.", ShadowToast.getTextOfLatestToast())
        tap(cards, "80")
        var bought: android.content.Intent? = null
        // A successful purchase starts the transactions screen; the wait polls the next started
        // intent until one has been recorded.
        Backend.awaitMain { bought = org.robolectric.Shadows.shadowOf(cards).nextStartedActivity; bought != null }
        shows(open(bought!!, FlyyAllTransactionActivity::class.java), "Book store voucher gift card")
        // The balance line is read again against the service after the purchase and must still
        // match it.
        shows(cards, "Balance: " + coins())
    }

    @Test
    fun aChallengeAsksForItsTermsOnceAndTheServiceAndTheReloadedHomeRecordTheirAcceptance() {
        val offers = rewardsHome(backend)
        tap(offers, "Watch 3 classes")
        // Built through an ActivityController rather than open so the screen can later be
        // recreated and get() compared with the first instance.
        val screen = Robolectric.buildActivity(FlyyChallengesActivity::class.java, offers.nextScreen()).setup()
        val challenge = screen.get()
        var sheet: FlyyBottomSheetDialogFragment? = null
        // The terms sheet is added under the tag flyy_tnc once the offer loads; the wait ends only
        // when its view exists.
        Backend.awaitMain { sheet = challenge.supportFragmentManager.findFragmentByTag("flyy_tnc") as? FlyyBottomSheetDialogFragment; sheet?.view != null }
        assertEquals("Classes must be attended live.", (sheet!!.requireView().findViewById<TextView>(R.id.tv_challenge_tnc)).text.toString())
        sheet!!.requireView().findViewById<View>(R.id.ll_challenge_action_flyy).performClick()
        // Accepting must reach the service, so the offer's JSON is polled until it holds
        // tncAccepted as true.
        Backend.awaitMain { "\"tncAccepted\": true" in service("offers/3") }
        // The challenge screen, built again with the offer as the service now holds it, does not ask again.
        Backend.awaitMain { screen.get() !== challenge }
        shows(screen.get(), "Watch 3 classes")
        ShadowLooper.idleMainLooper()
        // The rebuilt screen adds no terms sheet.
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("flyy_tnc"))
        // Turned with no network, the screen that reloaded by the offer's id offers its no-data state.
        val connectivity = shadowOf(challenge.getSystemService(android.net.ConnectivityManager::class.java))
        // The current network info is kept so it can be restored after the offline check, because
        // the later steps need the network again.
        val network = challenge.getSystemService(android.net.ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // Recreating with no active network makes the screen show its no-data layout instead of
        // loading the offer.
        screen.recreate()
        assertEquals(View.VISIBLE, screen.get().findViewById<View>(R.id.ll_no_data_flyy).visibility)
        connectivity.setActiveNetworkInfo(network)
        // Back on the rewards home, which reloads its offers, the challenge opens without asking again.
        val card = findShown(offers, "Watch 3 classes")
        // Restarting the home makes it reload its offers; the wait compares with the earlier card
        // so it ends only once a new view for the offer has been laid out.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(offers)
        Backend.awaitMain { layOut(offers); AppStart.viewWithText(offers.window.decorView, "Watch 3 classes").let { it != null && it !== card } }
        tap(offers, "Watch 3 classes")
        val again = open(offers.nextScreen(), FlyyChallengesActivity::class.java)
        ShadowLooper.idleMainLooper()
        // The challenge reopened from the reloaded offer adds no terms sheet.
        assertNull(again.supportFragmentManager.findFragmentByTag("flyy_tnc"))
    }

    @Test
    fun aGameOfferListsTheTournamentsWhosePrizesShowByRank() {
        val offers = rewardsHome(backend)
        tap(offers, "Maths sprint tournament")
        val list = open(offers.nextScreen(), FlyyTournamentListActivity::class.java)
        tap(list, "Maths sprint")
        val tournament = open(list.nextScreen(), FlyyTournamentActivity::class.java)
        // The bullet joins the tournament name and its prize, while 300 is a prize for a rank
        // shown on the same screen.
        shows(tournament, "Maths sprint \u2022 500 Coins")
        shows(tournament, "300")
    }

    @Test
    fun theCashWalletPaysOutOnlyOnceAnAccountIsGiven() {
        val offers = rewardsHome(backend)
        tap(offers, "My Rewards")
        val rewards = open(offers.nextScreen(), FlyyRewardsActivity::class.java)
        shows(rewards, "\u20b9140")
        // Redeem appears more than once on this screen, and the last match is the one clicked for
        // the cash wallet.
        val redeems = ArrayList<View>().also { rewards.window.decorView.findViewsWithText(it, "Redeem", View.FIND_VIEWS_WITH_TEXT) }
        redeems.last().performClick()
        val redeem = open(rewards.nextScreen(), FlyyRedemptionActivity::class.java)
        tap(redeem, "Redeem Now")
        // Without account details, the payout is refused with a toast.
        Backend.awaitMain { ShadowToast.getTextOfLatestToast() == "Add your account details first" }
        (AppStart.viewWithText(redeem.window.decorView, "UPI id") as TextView).text = "asha@upi"
        tap(redeem, "Redeem Now")
        // Once a UPI id has been entered, the same tap pays out the whole 140 balance.
        Backend.awaitMain { ShadowToast.getTextOfLatestToast() == "\u20b9140 is on its way to your account" }
        // The payout must also be listed among the service's cash transactions.
        assert("\"Payout to your account\"" in service("transactions?reward_type=Cash"))
    }

    @Test
    fun aStampIsGiftedAsALinkAndLeavesTheUsersStamps() {
        val offers = rewardsHome(backend)
        tap(offers, "Collect stamps")
        val stamps = open(offers.nextScreen(), FlyyWinRewardsAndGiftsActivity::class.java)
        shows(stamps, "Attend a live class")
        tap(stamps, "Gift a Stamp")
        // The gift button works only after the screen has loaded, so the wait lays the screen out
        // again until iv_logo has a click listener.
        Backend.awaitMain { layOut(stamps); stamps.findViewById<View>(R.id.iv_logo)?.hasOnClickListeners() == true }
        stamps.findViewById<View>(R.id.iv_logo).performClick()
        var share: android.content.Intent? = null
        Backend.awaitMain { share = org.robolectric.Shadows.shadowOf(stamps).nextStartedActivity; share != null }
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser intent does, and
        // that inner intent's EXTRA_TEXT holds the link.
        val link = share!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!
        assert(link.contains("share_token="))
        // The service still counts one stamp for the user after the gift.
        assert("\"count\": 1" in service("stamps"))
    }

    /** The tutor's coins as the rewards service holds them. */
    private fun coins() = Regex("\"balance\": (\\d+)").find(service("wallets"))!!.groupValues[1]

    /** The rewards service's answer for the tutor, read directly. */
    private fun service(path: String) = (URL(backend.url + "flyy/" + path).openConnection() as HttpURLConnection).run {
        // The flyy-user-id header selects the tutor's records; the whole body is returned as text,
        // and callers search it as a string instead of parsing it.
        setRequestProperty("flyy-user-id", "9876500001"); inputStream.reader().readText()
    }

    companion object {
        /**
         * Shared by every test in the class: it is started before the first test and stopped after
         * the last one.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
