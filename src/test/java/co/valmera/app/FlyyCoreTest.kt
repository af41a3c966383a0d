/*
 * Exercises PushNotifier.showNotification under Robolectric by passing it push payload maps, then
 * reading what the shadowed NotificationManager holds and which activity the application was asked
 * to start. The first test sends a push that goes to the tray only. It then sends one that turns
 * the tray off and asks for the in-app dialog, so the tray count stays at one across both calls.
 * The second test sends no message and expects neither a notification nor an activity.
 */
package co.valmera.app

import android.app.NotificationManager
import android.content.Context
import notify.PushNotifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velnenix.com.flyy.views.FlyyDeeplinkHandlerActivity
import velnenix.com.flyy.views.FlyyDialogActivity

@RunWith(RobolectricTestRunner::class)
class FlyyCoreTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so every read fetches the list afresh: the size check after the second
     * push counts all notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aPushWithTitleAndMessageGoesToTheTrayUnlessTurnedOffAndInAppOnlyWhenAsked() {
        PushNotifier.showNotification(app, mapOf("title" to "Bonus", "message" to "50 coins", "notification_id" to "7"), null, null)
        assertEquals(1, notifications.size)
        assertNull(shadowOf(app).nextStartedActivity)
        val tap = shadowOf(notifications[0].contentIntent).savedIntent
        assertEquals(FlyyDeeplinkHandlerActivity::class.java.name, tap.component!!.className)
        // The payload carries notification_id as the string "7", but the tap intent carries it as
        // an Int extra, so it is parsed on the way.
        assertEquals(7, tap.getIntExtra("flyy_notification_id", 0))

        // The tray count must stay at 1 with "no" while the dialog still starts with "TRUE" in
        // capitals, so the in-app flag is matched without regard to case.
        PushNotifier.showNotification(app, mapOf("title" to "Bonus", "message" to "50 coins", "show_tray" to "no", "show_inapp" to "TRUE", "campaign_id" to "3"), null, null)
        assertEquals(1, notifications.size)
        val dialog = shadowOf(app).nextStartedActivity
        assertEquals(FlyyDialogActivity::class.java.name, dialog.component!!.className)
        assertEquals("50 coins", dialog.getStringExtra("flyy_notification_message"))
        // The payload's campaign_id becomes the dialog's flyy_offer_id extra, again parsed from
        // the string "3" to 3.
        assertEquals(3, dialog.getIntExtra("flyy_offer_id", 0))
    }

    @Test
    fun aPushWithoutAMessageShowsNothing() {
        PushNotifier.showNotification(app, mapOf("title" to "Bonus", "show_inapp" to "true"), null, null)
        assertTrue(notifications.isEmpty())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
