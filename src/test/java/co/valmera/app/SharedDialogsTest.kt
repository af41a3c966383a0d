/*
 * Unit-tests small shared UI pieces on a bare AppCompatActivity, with no backend. They cover the
 * image pager adapter adding and removing pages, the common message dialog's texts and option
 * callbacks, the portrait dialog's factory, and the locale list's rows and taps. Each test builds
 * its own activity through the private activity helper.
 */
package co.valmera.app

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleAdapter
import app.ui.pager.ImagePagerAdapter
import co.hodor.lcvsw.R
import co.valmera.app.data.model.LocaleModel
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog
import co.valmera.app.ui.common.utils.dialogs.NewCommonPortraitMessageDialog
import listeners.CommonMessageDialogListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SharedDialogsTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup creates the activity, so AppCompat views and the dialogs
        // inflate under the app's theme.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun imagePagerRemovesThePageItDestroys() {
        val activity = activity()
        val adapter = ImagePagerAdapter(activity, arrayListOf(R.drawable.image_placeholder, R.drawable.ic_more_icon))
        val container = FrameLayout(activity)
        // Each instantiated page is added to the container, so two calls leave two children.
        // destroyItem then removes exactly the page object it is given.
        val page = adapter.instantiateItem(container, 0)
        adapter.instantiateItem(container, 1)
        assertEquals(2, container.childCount)
        adapter.destroyItem(container, 0, page)
        assertEquals(1, container.childCount)
    }

    @Test
    fun messageDialogShowsItsTextsAndTellsTheListenerWhichOption() {
        val activity = activity()
        val clicks = mutableListOf<String>()
        // The fourth argument is the detail text. Given empty, the dialog hides its detail view,
        // as asserted below.
        val dialog = CommonMessageDialog.newInstance("No", "Yes", "Delete the batch?", "")
        dialog.setListener(object : CommonMessageDialogListener {
            override fun onLeftOptionClicked() { clicks.add("left") }
            override fun onRightOptionClicked() { clicks.add("right") }
        })
        dialog.show(activity.supportFragmentManager, CommonMessageDialog.TAG)
        // Executing pending transactions and idling the looper make the dialog build its views
        // before they are read.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        assertEquals("Delete the batch?", dialog.messageView.text.toString())
        assertEquals(android.view.View.GONE, dialog.detailView.visibility)
        dialog.rightButton.performClick()
        dialog.leftButton.performClick()
        // The listener records clicks in order, so the list shows that each button calls its own
        // callback.
        assertEquals(listOf("right", "left"), clicks)
    }

    @Test
    fun portraitDialogIsBuiltAsThePortraitOne() {
        // Typed as Any, so the check is made at run time on what the factory returns.
        val dialog: Any = NewCommonPortraitMessageDialog.newInstance("No", "Yes", "Leave the class?", null)
        assertTrue(dialog is NewCommonPortraitMessageDialog)
    }

    @Test
    fun localeRowsShowTheirLanguageAndReportTheTappedOne() {
        val activity = activity()
        val tapped = mutableListOf<String>()
        val adapter = LocaleAdapter { tapped.add(it.languageCode) }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        adapter.submitList(listOf(LocaleModel("en", "English"), LocaleModel("hi", "हिन्दी")))
        ShadowLooper.idleMainLooper()
        // The list is submitted and the looper idled first. An unspecified measure and a 1000 by
        // 2000 layout then give both rows a holder.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("हिन्दी", second.findViewById<TextView>(R.id.tv_language).text.toString())
        // The row click passes its model to the adapter's lambda, which records the language code.
        second.performClick()
        assertEquals(listOf("hi"), tapped)
    }
}
