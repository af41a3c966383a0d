/*
 * Runs a parent's home screen through the customer-feedback bottom sheet, with a new Backend for
 * each test. The answer helper waits until the sheet tagged CUSTOMER_FEEDBACK shows the expected
 * heading and option. It then clicks the option's nearest clickable view, checks the button's
 * label and taps it. Stored answers are counted in the request log. One test answers both
 * questions and expects no sheet on the next launch. The other picks an option that ends the flow
 * after one answer and opens CategoryActivity.
 */
package co.valmera.app

import android.view.View
import android.widget.Button
import android.widget.TextView
import co.hodor.lcvsw.R
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.chatV2.CustomerFeedbackBottomSheet
import co.valmera.app.ui.common.chatV2.options.CategoryActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer-feedback questions a parent's home asks (CustomerFeedbackBottomSheet). */
@RunWith(RobolectricTestRunner::class)
class ChatRestTest {
    /**
     * Created per test rather than per class: the first test shows that a stored answer stops the
     * question being asked again, so a shared Backend would leak answers between tests.
     */
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Nullable because the sheet is absent before it is shown and after it is dismissed. The waits
     * depend on that null.
     */
    private fun sheetOf(home: HomeActivity) = home.supportFragmentManager.findFragmentByTag("CUSTOMER_FEEDBACK") as CustomerFeedbackBottomSheet?

    /** Waits for the sheet to ask [question], then picks [option] and taps the sheet's button, which reads [button]. */
    private fun answer(home: HomeActivity, question: String, option: String, button: String) {
        var root: View? = null
        Backend.awaitMain {
            root = sheetOf(home)?.view
            // Measured 1080 px wide with unbounded height and laid out on each poll, so the
            // option's view has a size before it is looked up by text.
            root?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            root?.layout(0, 0, 1080, root!!.measuredHeight)
            root?.findViewById<TextView>(R.id.tv_heading)?.text?.toString() == question && AppStart.viewWithText(root!!, option) != null
        }
        var view = AppStart.viewWithText(root!!, option)!!
        // The text view holding the option may not carry the click listener itself, so the walk
        // climbs parent views until one has a listener.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        val apply = root!!.findViewById<Button>(R.id.btn_apply_filter)
        assertEquals(button, apply.text.toString())
        apply.performClick()
    }

    /**
     * Splitting on each successful answer POST gives one more piece than there are matches. For
     * example, two stored answers give three pieces, and 3 - 1 is 2.
     */
    private fun answersStored() = backend.log().split("POST /v3/customerFeedback/answer HTTP/1.1\" 200").size - 1

    @Test
    fun aParentAnswersTheHomesFeedbackQuestionsOnce() {
        val home = launchAs(backend, "9876500003", AppConstants.UserType.PARENT)
        answer(home, "How is Sunrise Tutorials going for your child?", "Going well", "NEXT")
        answer(home, "What do you like most?", "Teachers", "DONE")
        Backend.awaitMain { sheetOf(home) == null && answersStored() == 2 }
        shows(home, "Thank you for your feedback")

        // Answered, the question is not asked again.
        val again = launchAs(backend, "9876500003", AppConstants.UserType.PARENT)
        // On the repeat launch, the feedback request ends in ERROR, and the test checks there is
        // no sheet at that point.
        Backend.awaitMain { again.viewModel.customerFeedbackLiveData.value?.status == ResourceStatus.ERROR }
        assertNull(sheetOf(again))
    }

    @Test
    fun anAnswerWithALinkOpensItsScreen() {
        val home = launchAs(backend, "9876500003", AppConstants.UserType.PARENT)
        answer(home, "How is Sunrise Tutorials going for your child?", "We need help", "NEXT")
        Backend.awaitMain { sheetOf(home) == null && answersStored() == 1 }
        assertEquals(CategoryActivity::class.java.name, home.nextScreen().component!!.className)
    }
}
