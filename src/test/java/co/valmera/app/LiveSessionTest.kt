/*
 * Tests the live class dots menu and a poll result row with no live session behind them. openMenu
 * builds a bare AppCompatActivity and sets the student flag on its activity-scoped
 * LiveSessionViewModel, then shows a DotMenuOptionFragment on top. rows lays out the menu's list
 * so its rows can be clicked. A student gets three rows, and the first two open the call-back and
 * troubleshoot dialogs as child fragments. A teacher gets one row. A last test binds an
 * OptionSelectAdapter row outside any screen.
 */
package co.valmera.app

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.ui.antmedia.ui.session.newLive.DotMenuOptionFragment
import co.valmera.app.ui.antmedia.ui.session.newLive.RequestACallBackFragment
import co.valmera.app.ui.antmedia.ui.session.newLive.TroubleshootFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import viewmodel.LiveSessionViewModel

/**
 * The live class dots menu: a student gets help, troubleshoot and report, a teacher only
 * troubleshoot, and each row opens its own dialog.
 */
@RunWith(RobolectricTestRunner::class)
class LiveSessionTest {

    private fun openMenu(student: Boolean): DotMenuOptionFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() creates the activity, because the views inflate during
        // creation.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The flag is set on the activity's view model before the menu is shown.
        ViewModelProvider(activity)[LiveSessionViewModel::class.java].student = student
        val menu = DotMenuOptionFragment()
        menu.show(activity.supportFragmentManager, "menu")
        activity.supportFragmentManager.executePendingTransactions()
        // Idling the main looper runs posted work, such as filling the menu's list.
        ShadowLooper.idleMainLooper()
        return menu
    }

    private fun rows(menu: DotMenuOptionFragment): RecyclerView {
        val list = menu.requireView().findViewById<RecyclerView>(R.id.rvMenuOptions)
        // A spec of 0 means UNSPECIFIED with size 0 in both directions.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun eachRowOfAStudentsMenuOpensItsOwnDialog() {
        val menu = openMenu(student = true)
        val list = rows(menu)
        assertEquals(3, list.adapter!!.itemCount)

        list.getChildAt(0).performClick()
        menu.childFragmentManager.executePendingTransactions()
        assertTrue(menu.childFragmentManager.fragments.last() is RequestACallBackFragment)

        // The list is laid out again after the first dialog opens, so the second row is an
        // attached child.
        rows(menu).getChildAt(1).performClick()
        menu.childFragmentManager.executePendingTransactions()
        assertTrue(menu.childFragmentManager.fragments.last() is TroubleshootFragment)
    }

    @Test
    fun aTeachersMenuOffersOnlyTroubleshoot() {
        val list = rows(openMenu(student = false))
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun aPollsResultRowsShowTheirOptionsThroughTheDataBindingLayout() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // With selectionMode false, the adapter shows result rows instead of selectable options.
        val adapter = app.options.OptionSelectAdapter {}.apply { selectionMode = false }
        adapter.submitList(listOf(co.valmera.app.data.model.antmedia.OptionData(1, "Yes")))
        // submitList applies its list through posted work, so the main looper is idled before the
        // rows are read.
        ShadowLooper.idleMainLooper()
        val parent = android.widget.FrameLayout(host)
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // The holder's binding is cast to the poll result layout, so the cast fails if another
        // layout was inflated.
        assertEquals("Yes", (holder.binding as app.binding.PollResultItemBinding).tvLabel.text.toString())
    }
}
