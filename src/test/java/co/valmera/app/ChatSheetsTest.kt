/*
 * Drives CategoryBottomSheet directly inside a bare AppCompatActivity, feeding it category lists
 * through onCategoriesLoaded. A listener keeps copies of the sets passed to onSubCategoryRequested
 * and onSubCategoriesSelected. In the first list, Fees is built with 1 as its third argument and
 * Timetable with 0. Picking Fees labels submit Next, and submit then requests sub-categories and
 * shows the back button. A second list is then loaded into the same sheet, where submit reads Done
 * and the final selection holds both Fees and Refund.
 */
package co.valmera.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.ui.common.chatV2.options.CategoryBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChatSheetsTest {

    /** A category with sub-categories makes submit ask for them; the final pick merges both steps. */
    @Test
    fun categorySheetAsksForSubCategoriesThenMergesBothSteps() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup runs its creation, so views inflate under
        // the app's theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val requested = mutableListOf<Set<Category>>()
        val selected = mutableListOf<Set<Category>>()
        val sheet = CategoryBottomSheet(object : CategoryBottomSheet.CategoryBottomSheetListener {
            override fun onCategoriesSelected(selectedCategories: HashSet<Category>) {}
            // A copy is stored so the record holds the set exactly as it was at the call.
            override fun onSubCategoryRequested(selectedCategories: HashSet<Category>) { requested.add(HashSet(selectedCategories)) }
            override fun onSubCategoriesSelected(selectedCategories: HashSet<Category>) { selected.add(HashSet(selectedCategories)) }
            override fun onDismissed() {}
            override fun onBackClicked() {}
        })
        sheet.show(activity.supportFragmentManager, "categories")
        // Commits the show transaction right away and idles the main looper, so the sheet's view
        // exists before requireView.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val view = sheet.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_categories)
        val submit = view.findViewById<TextView>(R.id.btn_submit)
        fun tap(position: Int) {
            // The list only creates view holders when it is laid out, so each tap first measures
            // it 1080 px wide and lays it out before looking up the row.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tv_name).performClick()
        }

        val fees = Category(1, "Fees", 1)
        sheet.onCategoriesLoaded(CategoryResponseModel.CategoryResponse(arrayListOf(fees, Category(2, "Timetable", 0)), "Pick a topic"))
        assertEquals("Pick a topic", view.findViewById<TextView>(R.id.tv_heading).text.toString())
        tap(0)
        assertEquals("Next", submit.text.toString())
        submit.performClick()
        assertEquals(listOf(setOf(fees)), requested)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_back).visibility)

        val refund = Category(11, "Refund", 0)
        sheet.onCategoriesLoaded(CategoryResponseModel.CategoryResponse(arrayListOf(refund)))
        assertEquals("Done", submit.text.toString())
        tap(0)
        submit.performClick()
        // The final pick merges both steps: Fees from the first list and Refund from the second.
        assertEquals(listOf(setOf(fees, refund)), selected)
    }
}
