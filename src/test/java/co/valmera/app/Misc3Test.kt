/*
 * Covers four unrelated pieces over one shared backend. The UI parts (notice rows, the variable
 * sheet, the PDF view) run on a bare themed activity from activity() and are checked after a
 * forced layout or looper idle. The two coupon presenters each get a recording view attached, then
 * replay a list of calls paired with the single event each call must produce. The test waits for
 * that event and removes it before the next call, so the steps are matched strictly in order.
 */
package co.valmera.app

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grow.ui.VariableInputAdapter
import app.notices.history.NoticeHistoryAdapter
import app.notices.history.NoticeViewModel
import app.tutor.coupon.CouponPresenter
import app.tutor.coupon.CouponView
import co.valmera.app.data.model.grow.videos.Variable
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.grow.videos.FormInputBottomSheet
import co.valmera.app.utils.SchedulerProvider
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.model.LinkTapEvent
import com.shockwave.pdfium.PdfDocument
import io.reactivex.disposables.CompositeDisposable
import listeners.ItemClickListener
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pdf.link.PdfLinkHandler

/** Notice history rows, the template variable sheet, PDF link taps and a tutor's coupon changes. */
@RunWith(RobolectricTestRunner::class)
class Misc3Test {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup() creates it, so the views inflated on it
        // take the app's styling.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun noticeHistoryRowsFollowTheHeaderAndTheAnswerStatus() {
        val activity = activity()
        // The first item is only a header with a time; the rest are notices whose statuses are 0,
        // 2 and 1.
        val notices = arrayListOf(
            NoticeHistoryItem(time = "2026-12-01T09:00:00.000Z", isOnlyHeader = true),
            NoticeHistoryItem("Bring your lab coats", "Asha Rao", "2026-12-01T09:30:00.000Z", status = 0),
            NoticeHistoryItem("Fees are due", "Asha Rao", "2026-12-01T10:00:00.000Z", status = 2),
            NoticeHistoryItem("Holiday on Friday", "Asha Rao", "2026-12-01T11:00:00.000Z", status = 1)
        )
        val answers = mutableListOf<Pair<Int, Int>>()
        val adapter = NoticeHistoryAdapter(activity, NoticeViewModel(backend.connect().getApplicationComponent().dataManager()),
            notices, true,
            object : ItemClickListener { override fun onItemClick(position: Int) {} },
            object : NoticeHistoryAdapter.CreateNoticeListener { override fun onCreateNoticeClick() {} },
            object : NoticeHistoryAdapter.AnnouncementResponseListener {
                override fun onAnnouncementResponse(isAccepted: Int, pos: Int) { answers.add(isAccepted to pos) }
            })
        // With the header flag true, four notices give five rows. A header row comes first, then
        // the section made from the header-only item, then one type per status: 0 gives a
        // selection row, 2 a status row and 1 a plain item.
        assertEquals(listOf(NoticeHistoryAdapter.VIEW_TYPE_HEADER, NoticeHistoryAdapter.VIEW_TYPE_SECTION,
            NoticeHistoryAdapter.VIEW_TYPE_SELECTION, NoticeHistoryAdapter.VIEW_TYPE_STATUS, NoticeHistoryAdapter.VIEW_TYPE_ITEM),
            (0 until adapter.itemCount).map(adapter::getItemViewType))

        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(recycler)
        // A 4000-pixel height leaves room for all five rows to be created by layout, so getChildAt
        // reaches index 4.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        // The section row shows the header item's date as a two-digit day, a short month and the
        // year.
        assertEquals("01 Dec 2026", recycler.getChildAt(1).findViewById<TextView>(R.id.section_title_text).text.toString())
        val subtitle = recycler.getChildAt(4).findViewById<TextView>(R.id.notice_subtitle_text).text.toString()
        assertTrue(subtitle.startsWith("By Asha Rao at") && subtitle.endsWith("01 Dec 2026"))
        // The answer of the row under the header reports the notice's index in the list.
        recycler.getChildAt(2).findViewById<Button>(R.id.yes_button).performClick()
        // Yes reports 1. The index 1 is one less than the row's position 2, because of the leading
        // header row.
        assertEquals(listOf(1 to 1), answers)

        // Without a header every notice that is not a section is a plain row.
        val plain = NoticeHistoryAdapter(activity, NoticeViewModel(backend.connect().getApplicationComponent().dataManager()),
            ArrayList(notices), false,
            object : ItemClickListener { override fun onItemClick(position: Int) {} },
            object : NoticeHistoryAdapter.CreateNoticeListener { override fun onCreateNoticeClick() {} },
            object : NoticeHistoryAdapter.AnnouncementResponseListener { override fun onAnnouncementResponse(isAccepted: Int, pos: Int) {} })
        // Without the header flag there is no extra row. The header-only item is still a section,
        // and the other three are plain items whatever their status.
        assertEquals(listOf(NoticeHistoryAdapter.VIEW_TYPE_SECTION) + List(3) { NoticeHistoryAdapter.VIEW_TYPE_ITEM },
            (0 until plain.itemCount).map(plain::getItemViewType))
    }

    @Test
    fun variableSheetKeepsTheLengthLimitsAndSavesIntoTheList() {
        val activity = activity()
        val updated = mutableListOf<Variable>()
        // The prefilled text is 7 characters long, within the 3 to 10 limits, and the variable is
        // editable.
        val variables = arrayListOf(Variable("Name", "Sunrise", editable = true, minCharacters = 3, maxCharacters = 10))
        val adapter = VariableInputAdapter(object : VariableInputAdapter.VariableInputListener {
            override fun onVariableUpdated(variable: Variable) { updated.add(variable) }
        }, variables)
        // showInputSheet adds the sheet under the INPUT_SHEET tag. Running pending transactions
        // and idling makes its view exist before the lookup.
        adapter.showInputSheet(variables[0], 0, activity)
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("INPUT_SHEET") as FormInputBottomSheet
        val view = sheet.requireView()
        val input = view.findViewById<TextView>(R.id.input_field)
        val submit = view.findViewById<Button>(R.id.submit_button)
        // The counter reads as the name, then current length over maximum: 7 of 10 for the
        // prefilled text.
        assertEquals("Name(7/10)", view.findViewById<TextView>(R.id.counter_text).text.toString())

        // 17 characters is over the maximum of 10 and 2 is under the minimum of 3, so both keep
        // submit disabled. The final text of exactly 10 is allowed and the counter shows 10 of 10.
        input.text = "Sunrise Tutorials"
        assertFalse(submit.isEnabled)
        input.text = "Ab"
        assertFalse(submit.isEnabled)
        input.text = "Sunrise HQ"
        assertEquals("Name(10/10)", view.findViewById<TextView>(R.id.counter_text).text.toString())
        submit.performClick()
        assertEquals(listOf("Sunrise HQ"), updated.map { it.preFilledText })
        // Submitting reports the variable to the listener and writes the text into the same
        // Variable held in the caller's list.
        assertEquals("Sunrise HQ", variables[0].preFilledText)
    }

    @Test
    fun pdfLinkJumpsToItsPageWhenItHasNoAddress() {
        val pdfView = PDFView(activity(), null)
        // A tap on a link with no address but a page 4 moves the view's current page to 4.
        PdfLinkHandler(pdfView).handleLink(LinkTapEvent(PdfDocument.Link(4, "")))
        assertEquals(4, pdfView.currentPage)
    }

    /**
     * Turns each callback into a string so the steps can match text. Updates record the deleted
     * and active flags, limit changes record their limit type, errors record the backend's
     * message, and loaded details are ignored.
     */
    private class RecordingCouponView : CouponView {
        val events = mutableListOf<String>()
        override fun onCouponDetailsLoaded(couponDetails: CouponBaseModel?) {}
        override fun onCouponUpdated(deleteCouponResponse: CouponBaseModel?, isDeleted: Boolean?, isActive: Boolean) {
            events.add("updated deleted=$isDeleted active=$isActive")
        }
        override fun onCouponLimitUpdated(couponResponse: CouponBaseModel?, limitType: Int) { events.add("limit $limitType") }
        override fun showError(message: String) { events.add(message) }
    }

    @Test
    fun tutorCouponChangesFollowTheBackendRules() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
            .apply { setAccessToken(backend.login("9876500001")) }
        val view = RecordingCouponView()
        // onAttach gives the presenter the view that receives each result.
        val presenter = CouponPresenter<RecordingCouponView>(dataManager, SchedulerProvider(), CompositeDisposable())
            .apply { onAttach(view) }
        // Each expectation depends on the steps before it. The coupon has 3 uses, so a total of 2
        // fails and 50 passes. A user limit of 60 then exceeds that total of 50. Deactivating
        // reports active false, deleting reports deleted true, and a second delete of the same
        // code finds nothing. A total limit change reports type 1 and a minimum cart value change
        // reports type 0.
        val steps = listOf<Pair<() -> Unit, String>>(
            { presenter.updateTotalLimit("WELCOME10", 2) } to "Total limit can't be less than 3, the coupon's uses so far",
            { presenter.updateTotalLimit("WELCOME10", 50) } to "limit 1",
            { presenter.updateUserLimit("WELCOME10", 60) } to "User limit can't be more than the total limit",
            { presenter.updateMinCartValue("WELCOME10", 250f) } to "limit 0",
            { presenter.updateCouponActive("WELCOME10", false) } to "updated deleted=false active=false",
            { presenter.deleteCoupon("NORTH20") } to "Coupon not found",
            { presenter.deleteCoupon("WELCOME10") } to "updated deleted=true active=false",
            { presenter.deleteCoupon("WELCOME10") } to "Coupon not found"
        )
        // Each step waits for the next event and removes it. An extra event from one step would be
        // compared against the following step's expectation.
        for ((step, expected) in steps) {
            step()
            Backend.awaitMain { view.events.isNotEmpty() }
            assertEquals(expected, view.events.removeAt(0))
        }
    }

    /**
     * Records a created coupon by the code read back from the response's JSON, so the test checks
     * the code the backend returned.
     */
    private class RecordingCreateView : coupon.CouponView {
        val events = mutableListOf<String>()
        override fun onCoursesLoaded(reset: Boolean, courseListModel: co.valmera.app.data.model.videostore.course.CourseListModel) {}
        override fun onFiltersLoaded(genericFiltersModel: filters.CourseFiltersResponse) {}
        override fun onCouponCreated(like: CouponBaseModel?) { events.add("created ${like?.data?.coupon?.asJsonObject?.get("code")?.asString}") }
        override fun onCouponValidated(like: CouponBaseModel?) { events.add("validated") }
        override fun showError(message: String) { events.add(message) }
    }

    @Test
    fun newCouponsFollowTheBackendRules() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
            .apply { setAccessToken(backend.login("9876500001")) }
        val view = RecordingCreateView()
        val presenter = coupon.CouponPresenter<RecordingCreateView>(dataManager, SchedulerProvider(), CompositeDisposable())
            .apply { onAttach(view) }
        // Only the code and amount change between steps. The discount is a percentage, so the
        // amount is read as percent.
        fun model(code: String, amount: Float) = co.valmera.app.data.model.coupon.CouponCreateModel(
            name = "Diwali offer", code = code, discountType = "PERCENTAGE", couponType = "PUBLIC", amount = amount,
            startDateTime = "2026-12-01T00:00:00.000Z", endDateTime = "2026-12-31T00:00:00.000Z", totalLimit = 50, userLimit = 1,
            isApplicableToAllCourses = true, isApplicableToAllStudents = true, isVisible = true, isActive = true)
        // Order matters here. The rejected 120 percent creates nothing, so the 15 percent coupon
        // is created. The third call reuses that code and is refused as a duplicate, and
        // validating an unknown code fails.
        val steps = listOf<Pair<() -> Unit, String>>(
            { presenter.createCoupon(model("DIWALI", 120f), false) } to "A percentage discount can't be more than 100",
            { presenter.createCoupon(model("DIWALI", 15f), false) } to "created DIWALI",
            { presenter.createCoupon(model("DIWALI", 10f), false) } to "A coupon with this code already exists",
            { presenter.validateCoupon(com.google.gson.JsonArray(), "NOSUCH") } to "Coupon not found"
        )
        for ((step, expected) in steps) {
            step()
            Backend.awaitMain { view.events.isNotEmpty() }
            assertEquals(expected, view.events.removeAt(0))
        }
    }

    companion object {
        /**
         * Shared by every test in the class and started once, so the coupons changed by one test
         * stay changed for the others.
         */
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
