/*
 * Tests class scheduling on WelmeVanActivity for batch 1, with one Backend for the class. openTab
 * signs the tutor in through the data manager, launches the host with the batch's extras and the
 * chosen day, and waits for the tab to load. The add test opens CreateClassActivity from the empty
 * tab, sets the first slot's times through time-picker dialogs and saves; a reload then lists the
 * new class. The edit test opens UpdateClassActivity from the row's bottom-sheet option. It is
 * refused an end time before the start, then saves a later one and refreshes through
 * onActivityResult.
 */
package co.valmera.app

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.tutor.batchTimings.WelmeVanActivity
import co.valmera.app.ui.tutor.batchTimings.WelmeVanFragment
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.ui.tutor.createclass.UpdateClassActivity
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Tutor Asha adds a class to batch 1 from its timings tab and edits one, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ClassScreensTest {

    /** The timings tab of batch 1 on [day] (0 is Sunday), once its classes are loaded. */
    private fun openTab(day: Int): Pair<WelmeVanActivity, WelmeVanFragment> {
        // The token, user type, login mode and current user id 1 are written before the host is
        // built, so the screen starts as the logged-in tutor.
        backend.connect().getApplicationComponent().dataManager().apply {
            accessToken = backend.login("9876500001")
            userType = AppConstants.UserType.TUTOR.value
            setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
            preferences.setCurrentUserId(1)
        }
        val host = Robolectric.buildActivity(WelmeVanActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WelmeVanActivity::class.java)
                .putExtra("PARAM_BATCH_ID", 1).putExtra("PARAM_COURSE_ID", 1).putExtra("PARAM_BATCH_CODE", "SUN10M")
                .putExtra("PARAM_BATCH_OWNER_ID", 1).putExtra("PARAM_BATCH_OWNER_UID", 1)
                .putExtra("PARAM_CAN_EDIT", true).putExtra("PARAM_DAY_SELECTED", day)).setup().get()
        val tab = host.currentFragment()!!
        // Either outcome ends the wait: day 2 has no classes and shows the empty view, while day 3
        // has one timing.
        Backend.awaitMain { tab.presenter.getTimings().isNotEmpty() || tab.requireView().findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        return host to tab
    }

    private fun reload(tab: WelmeVanFragment) {
        // Called to make the tab fetch its timings again, and the wait then needs at least one
        // timing to have arrived.
        tab.onPermissionsRevoked()
        Backend.awaitMain { tab.presenter.getTimings().isNotEmpty() }
    }

    private fun awaitPickers(screen: Activity) = Backend.awaitMain {
        // Both the subject and faculty spinners must have adapters with at least one entry before
        // the form is used. A missing adapter counts as zero entries.
        listOf(R.id.sp_class_subject, R.id.sp_class_faculty).all { (screen.findViewById<Spinner>(it).adapter?.count ?: 0) > 0 }
    }

    /** Clicks [view] and sets the time picker it opens to [hour]:[minute]. */
    private fun pickTime(view: View, hour: Int, minute: Int) {
        view.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // The latest dialog is the one the click just opened. Setting the time and then
            // pressing its positive button applies the time the way a user would.
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    @Test
    fun aClassIsAddedOnTheTabsDayAndListedAfterTheReload() {
        val (host, tab) = openTab(2)
        assertEquals(0, tab.presenter.getTimings().size)
        tab.requireView().findViewById<Button>(R.id.empty_button).performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(CreateClassActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(CreateClassActivity::class.java, started).setup().get()
        awaitPickers(screen)
        // measure(0, 0) uses unspecified specs in both directions. The fixed 1080 by 3000 layout
        // makes the day rows and their inner slot lists create children, so index 0 exists below.
        val days = screen.findViewById<RecyclerView>(R.id.rv_class_days).apply { measure(0, 0); layout(0, 0, 1080, 3000) }
        // The first slot of the first day row.
        val slot = days.getChildAt(0).findViewById<RecyclerView>(R.id.rv_timing).getChildAt(0)
        pickTime(slot.findViewById(R.id.rl_day_from), 16, 0)
        pickTime(slot.findViewById(R.id.rl_day_to), 17, 30)
        screen.findViewById<Button>(R.id.btn_save_class).performClick()
        Backend.awaitMain { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        reload(tab)
        val added = tab.presenter.getTimings().single()
        assertEquals(listOf("Maths", "16:00", "17:30", "Asha Rao"), listOf(added.className, added.startTime, added.endTime, added.tutorName))
    }

    @Test
    fun aClassIsEditedAndARangeEndingBeforeItStartsIsRefused() {
        val (host, tab) = openTab(3)
        // The row's "Edit class" option (item 1, row 0) opens the edit screen for request 9435.
        tab.onBottomSheetItemClick(MyBottomSheetDTO("Edit class", 0, 1), "0")
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(UpdateClassActivity::class.java.name, started.intent.component!!.className)
        val screen = Robolectric.buildActivity(UpdateClassActivity::class.java, started.intent).setup().get()
        awaitPickers(screen)
        val save = screen.findViewById<Button>(R.id.btn_save_class)

        // 15:00 ends before the class's 16:00 start, so save keeps the screen open and no PATCH
        // reaches the backend.
        pickTime(screen.findViewById(R.id.tv_class_end), 15, 0)
        save.performClick()
        assertFalse(screen.isFinishing)
        assertFalse(backend.log().contains("PATCH /v2/batch/class"))

        pickTime(screen.findViewById(R.id.tv_class_end), 18, 0)
        save.performClick()
        Backend.awaitMain { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // The edit screen's result is passed to the tab by hand, using the same request code. The
        // wait then sees the new 18:00 end time.
        tab.onActivityResult(9435, Activity.RESULT_OK, null)
        Backend.awaitMain { tab.presenter.getTimings().firstOrNull()?.endTime == "18:00" }
        assertEquals(listOf("Geometry", "16:00"), tab.presenter.getTimings().single().let { listOf(it.className, it.startTime) })
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
