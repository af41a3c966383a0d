/*
 * Parses three wallets from JSON with Gson, binds each through WalletAdapter, and checks balance
 * text, message visibility and the redeem button for Cash and Coins. Each holder is created
 * against a throwaway FrameLayout parent and bound at its own position, so no RecyclerView or
 * layout pass is needed.
 */
package co.valmera.app

import android.view.View
import android.widget.FrameLayout
import app.wallet.adapters.WalletAdapter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import velnenix.com.flyy.model.FlyyWalletData

@RunWith(RobolectricTestRunner::class)
class FlyyScreensTest {

    @Test
    fun aCashCardShowsItsMessageAndRedeemsOnlyWhenRedeemableWhileCoinsAlwaysRedeem() {
        val context = RuntimeEnvironment.getApplication()
        val wallets = listOf(
            """{"rewardType":"Cash","balance":40,"redeemable":false,"walletMessage":"Redeem from 100"}""",
            """{"rewardType":"Cash","balance":150,"redeemable":true}""",
            """{"rewardType":"Coins","balance":30}""").map { Gson().fromJson(it, FlyyWalletData::class.java) }
        val adapter = WalletAdapter(context, wallets, null)
        val cards = wallets.indices.map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }
        }

        assertEquals("\u20b940", cards[0].balanceText.text.toString())
        assertEquals("Redeem from 100", cards[0].messageText.text.toString())
        assertEquals(View.VISIBLE, cards[0].redeemButton.visibility)
        // The first card has redeemable false and its button stays visible but disabled. The Coins
        // card has no redeemable field at all yet is enabled, so Coins redeem whatever that flag
        // says.
        assertFalse(cards[0].redeemButton.isEnabled)
        assertTrue(cards[1].redeemButton.isEnabled)
        assertTrue(cards[2].redeemButton.isEnabled)
        // The Coins JSON has no walletMessage, and the message view is hidden rather than shown
        // empty.
        assertEquals(View.GONE, cards[2].messageText.visibility)
        assertEquals("30 Coins", cards[2].balanceText.text.toString())
    }
}
