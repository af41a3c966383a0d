/*
 * Tests the invite offer's details screen against a local backend that is started once and shared
 * by the whole class. The shared rewardsHome helper signs the tutor in and opens the rewards home,
 * and a tap on the invite card opens the details screen. The test then reads the earned total,
 * each event's reward row and the expandable how-it-works section.
 */
package co.valmera.app

import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velnenix.com.flyy.R
import velnenix.com.flyy.views.FlyyInviteEarnDetailsActivity

/** The invite offer's details screen (offer details screen 1), from the rewards home's invite card. */
@RunWith(RobolectricTestRunner::class)
class RewardsDetailsTest {

    @Test
    fun theInviteOffersDetailsShowEachEventsRewardForReferrerAndFriendWhatTheUserEarnedAndItsTexts() {
        val offers = rewardsHome(backend)
        shows(offers, "Bronze")
        tap(offers, "Invite and earn")
        val details = open(offers.nextScreen(), FlyyInviteEarnDetailsActivity::class.java)
        shows(details, "Coins earned from referrals")
        shows(details, "20 Coins")
        // Each event row is found through its title's parent, so the referrer and referee views
        // are looked up inside that row rather than across the whole screen.
        val signUp = row(details, "Signs up")
        assertEquals("10 - 20", signUp.findViewById<TextView>(R.id.tv_rewards_referrer).text.toString())
        assertEquals("10", signUp.findViewById<TextView>(R.id.tv_rewards_referee).text.toString())
        val purchase = row(details, "Buys a course")
        assertEquals("Upto 100", purchase.findViewById<TextView>(R.id.tv_rewards_referrer).text.toString())
        // An event with no reward for the friend shows the no-rewards text, and the friend's
        // reward layout is gone.
        assertEquals(View.VISIBLE, purchase.findViewById<View>(R.id.tv_no_rewards_referee).visibility)
        assertEquals(View.GONE, purchase.findViewById<View>(R.id.ll_reward_referee).visibility)
        shows(details, "For referral 1 to 4")
        val title = AppStart.viewWithText(details.window.decorView, "How it works")!!
        // The title sits in a group row whose parent is the expandable list. performItemClick on
        // that group expands it, so the child text gets laid out and can be found.
        val sections = title.parent.parent as ExpandableListView
        val group = title.parent as View
        sections.performItemClick(group, sections.getPositionForView(group), 0)
        shows(details, "Share your code with a classmate. You earn when they sign up and when they buy a course.")
    }

    /** The events list's row of [event]. */
    private fun row(details: FlyyInviteEarnDetailsActivity, event: String): View {
        shows(details, event)
        // The non-null assertion holds because shows has already waited for the text. The row is
        // the title's direct parent.
        return AppStart.viewWithText(details.window.decorView, event)!!.parent as View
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
