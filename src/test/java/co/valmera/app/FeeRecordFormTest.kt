/*
 * Each test starts its own backend from a changed copy of the sample data and stops it in finally,
 * even when an assertion fails, so nothing leaks into other tests. data removes every fee
 * instalment and, when asked, sets premiumStatus on the first user. It writes the JSON to a temp
 * file and returns that file's path. payments opens the student's profile and switches it to the
 * payments tab. The premium tutor goes form, student picker, back, save, back, and returnFrom
 * carries each result to the screen that started it; without premium the add button shows a sheet
 * and starts nothing.
 */
package co.valmera.app

import androidx.viewpager.widget.ViewPager
import app.ui.pager.TabPagerAdapter
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A tutor adds a payment record from Ravi's payments tab (launcher, Batches, "Class 10 Maths",
 * Students, Ravi), on a copy of the sample data where Ravi has no fee yet.
 */
@RunWith(RobolectricTestRunner::class)
class FeeRecordFormTest {

    /** The sample data without fee instalments, with tutor Asha on the Pro plan when [pro]. */
    private fun data(pro: Boolean): String {
        // The path is relative to the working directory the tests run in.
        val json = JsonParser.parseString(File("stubs/backend/sample-data.json").readText()).asJsonObject
        // An empty feeInstalments array leaves the student without any fee, so the payments tab
        // offers to add a record.
        json.add("feeInstalments", JsonArray())
        // Only the first entry of users is changed; this throws if the array is missing or empty.
        if (pro) json.getAsJsonArray("users")[0].asJsonObject.addProperty("premiumStatus", 1)
        // The copy is written to a temp file deleted when the JVM exits, and its path is what
        // Backend.start receives.
        return File.createTempFile("feerecord", ".json").apply { deleteOnExit(); writeText(json.toString()) }.path
    }

    /** Ravi's profile on its payments tab, showing "Add payment record". */
    private fun payments(backend: Backend) = openRavisProfile(backend).also { profile ->
        val tabs = profile.findViewById<ViewPager>(R.id.view_pager).adapter as TabPagerAdapter
        // The tab's fragment may not have a view until the pager has laid it out, so layout is
        // repeated while waiting.
        Backend.awaitMain { layOut(profile); tabs.getItem(tabs.getTitleIndex("payments")).view != null }
        // Searching only inside tab_layout keeps the "payments" text from matching anything
        // outside the tab strip.
        tapShown(profile, "payments", profile.findViewById(R.id.tab_layout))
        findShown(profile, "Add payment record")
    }

    @Test
    fun aProTutorAddsAFeeRecordAndThePaymentsTabShowsIt() {
        val backend = Backend.start(data(pro = true))
        try {
            val profile = payments(backend)
            tapShown(profile, "Add payment record")
            // The started intent is kept so the form's result can later be routed back to the
            // profile.
            val started = profile.nextScreen()
            val form = open(started, FeeRecordActivity::class.java)
            tapShown(form, "Select students")
            val picking = form.nextScreen()
            val picker = open(picking, StudentListActivity::class.java)
            tapShown(picker, "Ravi Kumar")
            findShown(picker, "1 selected")
            tapShown(picker, "Done")
            returnFrom(form, picking, picker)
            findShown(form, "Ravi Kumar")
            // The fee choice is labelled with its amount in rupees as formatted by the form.
            tapClickable(form, "Monthly tuition (₹2,000.00)")
            tapShown(form, "Save")
            returnFrom(profile, started, form)
            findShown(profile, "Monthly tuition")
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aTutorNotOnProGetsTheUpgradeSheet() {
        val backend = Backend.start(data(pro = false))
        try {
            val profile = payments(backend)
            tapShown(profile, "Add payment record")
            findShown(profile, "Fee records are part of the Pro plan. Upgrade to Pro to add payment records.", dialogRoot())
            // No started activity shows that the upgrade sheet replaced the form.
            assertNull(shadowOf(profile).nextStartedActivity)
        } finally {
            backend.stop()
        }
    }
}
