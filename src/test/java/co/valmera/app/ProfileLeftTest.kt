/*
 * Runs a tutor's actions on a student's profile from start to finish against the backend. Each
 * test opens the profile, moves to one tab through openTab, taps rows and dialog entries, then
 * checks the screen or the backend's request log. openTab waits until the tab's page has a view,
 * selects the tab, and waits for the expected text; if the text never appears, it triggers the
 * page's refresh listener. Screens started from the profile are built from the recorded intent and
 * their results are handed back through returnFrom, so the profile reacts as it would on return.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.ui.pager.TabPagerAdapter
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A tutor's actions on Ravi's profile from the launcher (home, Batches, "Class 10 Maths", its
 * Students tab, Ravi's row): his parent edited and removed, Ravi taken out of a batch and added to
 * it again from the batches tab, and the instalments of his fee opened from a due instalment.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileLeftTest {

    /** Taps the profile's tab [title], once its page is built, and answers its page when it shows [text]. */
    private fun openTab(profile: Activity, title: String, text: String): Fragment {
        val pager = profile.findViewById<ViewPager>(R.id.view_pager)
        val adapter = pager.adapter as TabPagerAdapter
        // The profile is laid out on every poll so the pager creates the page. getTitleIndex maps
        // the tab title to its page index.
        Backend.awaitMain { layOut(profile); adapter.getItem(adapter.getTitleIndex(title)).view != null }
        tapShown(profile, title, profile.findViewById(R.id.tab_layout))
        // The page is read from the pager's current item after the tap, so the fragment returned
        // is the one actually shown.
        val tab = adapter.getItem(pager.currentItem)
        // The first tab is started before the pager builds it when the tabs come before the first
        // layout (the tests' looper); it then stays empty until the user pulls it to refresh.
        val shown = runCatching {
            // Waits at most 3000 ms. A timeout throws, and runCatching turns that into shown being
            // false instead of a failed test.
            Backend.awaitMain(3_000) { layOut(profile); AppStart.viewWithText(tab.requireView(), text)?.isShown == true }
        }.isSuccess
        // The refresh listener is read from the layout's private field by reflection and called
        // directly, which reloads the page as a pull would.
        if (!shown) {
            (tab.requireView() as? SwipeRefreshLayout)?.let {
                (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                    .get(it) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            }
        }
        // Fails the test if the text is still not shown after the refresh.
        findShown(profile, text, tab.requireView())
        return tab
    }

    @Test
    fun aTutorEditsAndRemovesRavisParent() {
        val profile = openRavisProfile(backend)
        val info = openTab(profile, "info", "Parents")
        layOut(profile)
        // The Parents header is tapped only when the parent's name is not yet visible, to open
        // that section before the row is tapped.
        if (AppStart.viewWithText(info.requireView(), "Meena Kumar")?.isShown != true) tapShown(profile, "Parents", info.requireView())
        tapShown(profile, "Meena Kumar", info.requireView())
        tapShown(profile, "Edit parent", dialogRoot())
        val started = profile.nextScreen()
        val parent = open(started, AddEditParentActivity::class.java)
        // The edit screen must open prefilled with the parent's saved mobile number.
        assertEquals("9876500003", parent.findViewById<EditText>(R.id.et_parent_mobile).text.toString())
        parent.findViewById<EditText>(R.id.et_parent_name).setText("Meena Devi")
        parent.findViewById<View>(R.id.btn_save_parent).performClick()
        // Handing the edit screen's result back to the profile makes the info tab show the new
        // name, which the next line waits for.
        returnFrom(profile, started, parent)
        findShown(profile, "Meena Devi", info.requireView())

        tapShown(profile, "Meena Devi", info.requireView())
        tapShown(profile, "Remove parent", dialogRoot())
        tapShown(profile, "REMOVE", dialogRoot())
        Backend.awaitMain { layOut(profile); AppStart.viewWithText(info.requireView(), "Meena Devi") == null }
        // The request log must hold the parent-removal DELETE answered with status 200, proving
        // the removal reached the backend.
        assertTrue(backend.log().contains("DELETE /v2/tutors/remove/parent/2/3 HTTP/1.1\" 200"))
    }

    @Test
    fun aTutorTakesRaviOutOfABatchAndAddsHimToItAgain() {
        val profile = openRavisProfile(backend)
        val batches = openTab(profile, "batches", "Class 10 Science")
        val list = batches.requireView().findViewById<RecyclerView>(R.id.rv_batch_progress)
        // The options button is looked up in the whole row item, not in the text view that matched
        // the batch name.
        findShown(profile, "Class 10 Science", list).let { row -> list.findContainingViewHolder(row)!!.itemView }
            .findViewById<View>(R.id.ivOptions).performClick()
        tapShown(profile, "Delete from batch", dialogRoot())
        tapShown(profile, "Okay", dialogRoot())
        // The batch row disappearing shows that the removal was applied to the list.
        Backend.awaitMain { layOut(profile); AppStart.viewWithText(list, "Class 10 Science") == null }

        // The batches tab's add button offers the org's batches; Science is picked.
        profile.findViewById<View>(R.id.fab).performClick()
        var started: Intent? = null
        // The add button starts the selector asynchronously, so the started intent is polled
        // instead of read once.
        Backend.awaitMain { started = shadowOf(profile).nextStartedActivity; started != null }
        val select = open(started!!, SelectMultiItemActivity::class.java)
        val items = select.findViewById<ListView>(R.id.lv_items)
        // single fails if the selector offers that batch zero times or more than once.
        val science = (0 until items.count).single { items.getItemAtPosition(it) == "Class 10 Science" }
        items.setItemChecked(science, true)
        select.findViewById<View>(R.id.btn_done).performClick()
        returnFrom(profile, started!!, select)
        findShown(profile, "Class 10 Science", list)
    }

    @Test
    fun aDueInstalmentsEditOpensTheInstalmentsOfItsFee() {
        val profile = openRavisProfile(backend)
        val payments = openTab(profile, "payments", "Due")
        val rows = payments.requireView().findViewById<RecyclerView>(R.id.rv_payments)
        // Position 2 is the first due instalment: it comes after the fee summary and the Due
        // header.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Runs pending main-thread work so the dialog opened by the click exists before its edit
        // entry is looked up.
        ShadowLooper.idleMainLooper()
        dialogRoot().findViewById<View>(R.id.ll_edit).performClick()
        val instalments = open(profile.nextScreen(), PaymentsInstallmentsActivity::class.java)
        val list = instalments.findViewById<RecyclerView>(R.id.rv_instalments)
        // The fee must list 3 instalments before its rows are checked.
        Backend.awaitMain { layOut(instalments); list.adapter?.itemCount == 3 }
        findShown(instalments, "Class 10 Maths fee", list)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
