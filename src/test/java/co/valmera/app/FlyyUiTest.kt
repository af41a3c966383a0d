/*
 * Binds two entries through LeaderboardAdapter and checks three things: a blank name falls back to
 * the mobile, the prize joins amount and unit with a space, and only the first-ranked row's rank
 * text is white.
 */
package co.valmera.app

import android.graphics.Color
import android.widget.FrameLayout
import app.wallet.adapters.LeaderboardAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import velnenix.com.flyy.model.tournament.FlyyLeaderboard

@RunWith(RobolectricTestRunner::class)
class FlyyUiTest {

    @Test
    fun leaderboardRowsShowTheMobileForAMissingNameAndMarkTheWinner() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = LeaderboardAdapter(context, listOf(
            FlyyLeaderboard("Asha", "9000000001", 90, 1, 500, "points"),
            FlyyLeaderboard("", "9000000002", 70, 2, 100, "points")))
        val rows = (0..1).map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }
        }

        assertEquals("Asha", rows[0].userName.text.toString())
        assertEquals("500 points", rows[0].prize.text.toString())
        assertEquals("9000000002", rows[1].userName.text.toString())
        // Rank 1 must be white; rank 2 only has to differ from white, and its actual color is not
        // pinned.
        assertEquals(Color.WHITE, rows[0].rank.currentTextColor)
        assertNotEquals(Color.WHITE, rows[1].rank.currentTextColor)
    }
}
