/*
 * Drives TestListAdapter directly under Robolectric. It submits one header row and three content
 * rows, then creates and binds view holders by position and checks their views. The fake listener
 * records each attempt click in clicked, and its canAttemptTest returns true so the attempt button
 * may show. One content holder is rebound to positions 1, 2 and 3 in turn, so each bind must reset
 * the visibility and text that the previous bind set.
 */
package co.valmera.app

import android.view.View
import android.widget.FrameLayout
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.ui.tutor.batchdetails.tests.TestListViewType
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testlist.adapter.TestContentViewHolder
import testlist.adapter.TestHeaderViewHolder
import testlist.adapter.TestInteractionListener
import testlist.adapter.TestListAdapter
import testlist.adapter.TestListContentModel
import testlist.adapter.TestListHeaderModel
import testlist.adapter.TestListItem

/** A batch's test list rows: the header names the date group, the attempt button follows the attempts left. */
@RunWith(RobolectricTestRunner::class)
class TestListTest {

    /**
     * Collects every test passed to onAttemptTestClick; after the single click, exactly one entry
     * is expected.
     */
    private val clicked = mutableListOf<TestBaseModel>()
    private val listener = object : TestInteractionListener {
        override fun canAttemptTest() = true
        override fun onAttemptTestClick(test: TestBaseModel) { clicked.add(test) }
        override fun onTestClick(test: TestBaseModel) {}
    }

    /**
     * Builds an ongoing online test. attempts is the count of attempts left: the test treats -1 as
     * unlimited and 0 as none left. attempted takes a YesNo value.
     */
    private fun test(attempts: Long, attempted: Int = 0) = TestBaseModel(
        id = 1, name = "Algebra", testDateType = TestBaseModel.TestDateType.Ongoing.ordinal,
        tutorName = "Asha", testType = AppConstants.TestType.Online.value,
        numberOfAttempts = attempts, isAttempted = attempted
    )

    @Test
    fun rowsShowHeaderAndAttemptsLeft() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val rows = mutableListOf<TestListItem>()
        val adapter = TestListAdapter(rows, listener)
        val three = test(3)
        // The row order fixes the positions used below: 0 is the header, 1 has three attempts
        // left, 2 is unlimited and already attempted, and 3 has none left.
        adapter.submitList(listOf(TestListHeaderModel(TestBaseModel.TestDateType.Ongoing.ordinal),
            TestListContentModel(three), TestListContentModel(test(-1, AppConstants.YesNo.YES.value)),
            TestListContentModel(test(0))))
        assertEquals(TestListViewType.Header.ordinal, adapter.getItemViewType(0))

        val header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as TestHeaderViewHolder
        adapter.onBindViewHolder(header, 0)
        assertEquals("Ongoing", header.binding.tvHeader.text.toString())

        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)) as TestContentViewHolder
        adapter.onBindViewHolder(row, 1)
        assertEquals("Algebra", row.binding.tvTestName.text.toString())
        assertEquals("* 3 attempts left", row.binding.tvAttemptsLeft.text.toString())
        assertEquals(View.VISIBLE, row.binding.btnAttemptTest.visibility)
        row.binding.btnAttemptTest.performClick()
        // assertSame requires the click to hand back the very model instance bound at position 1.
        assertSame(three, clicked.single())

        // Unlimited (-1) hides the counter; an attempted test offers a reattempt.
        adapter.onBindViewHolder(row, 2)
        assertEquals(View.GONE, row.binding.tvAttemptsLeft.visibility)
        assertEquals("Reattempt test", row.binding.btnAttemptTest.text.toString())

        // No attempts left hides the button.
        adapter.onBindViewHolder(row, 3)
        assertEquals(View.GONE, row.binding.btnAttemptTest.visibility)
    }
}
