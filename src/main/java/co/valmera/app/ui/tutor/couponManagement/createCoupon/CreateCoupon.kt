/*
 * Collects a new coupon's fields and submits them as one CouponCreateModel through a presenter.
 * onCreate prefills start and end times, and the create button reads every field when it is
 * tapped. onCouponCreated returns RESULT_OK and closes, which the listing takes as a reason to
 * reload. The course and filter callbacks do nothing.
 */
package co.valmera.app.ui.tutor.couponManagement.createCoupon

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import coupon.CouponPresenter
import coupon.CouponView
import filters.CourseFiltersResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new coupon, through the first commit's coupon.CouponPresenter: name, code, a percentage or
 * flat discount and its validity, for all courses and students. Created, it answers RESULT_OK.
 */
class CreateCoupon : BaseActivity(), CouponView {
    @JvmField var presenter: CouponPresenter<CouponView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectCreateCoupon(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_create_coupon)
        // Local time with no zone, formatted with Locale.US so the digits stay ASCII whatever the
        // device locale.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val now = System.currentTimeMillis()
        findViewById<EditText>(R.id.et_coupon_start).setText(format.format(Date(now)))
        // The end defaults to 30 days after now: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, which
        // is computed as a Long because of 30L; in Int it would overflow.
        findViewById<EditText>(R.id.et_coupon_end).setText(format.format(Date(now + 30L * 24 * 3600 * 1000)))
        findViewById<View>(R.id.btn_create_coupon).setOnClickListener {
            // Field text is read at tap time, so the user's latest edits are what is sent.
            fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()
            // FLAT only when its radio button is checked, PERCENTAGE otherwise, even if neither is
            // checked; an empty or non-numeric amount becomes null. Type, scope, visibility and
            // active state are fixed here, not taken from the form.
            presenter?.createCoupon(CouponCreateModel(
                name = text(R.id.et_coupon_name), code = text(R.id.et_coupon_code),
                discountType = if (findViewById<RadioButton>(R.id.rb_coupon_flat).isChecked) "FLAT" else "PERCENTAGE",
                couponType = "PUBLIC", amount = text(R.id.et_coupon_amount).toFloatOrNull(),
                startDateTime = text(R.id.et_coupon_start), endDateTime = text(R.id.et_coupon_end),
                isApplicableToAllCourses = true, isApplicableToAllStudents = true, isVisible = true, isActive = true), false)
        }
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    /**
     * Course and filter loads have no effect on this screen.
     */
    override fun onCoursesLoaded(reset: Boolean, courseListModel: CourseListModel) {}

    override fun onFiltersLoaded(genericFiltersModel: CourseFiltersResponse) {}

    /**
     * Success hands RESULT_OK to the caller, and CouponListing refetches on it.
     */
    override fun onCouponCreated(like: CouponBaseModel?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCouponValidated(like: CouponBaseModel?) {}

    override fun showError(message: String) {
        // Errors show in the form's own text view, which stays visible.
        findViewById<TextView>(R.id.tv_coupon_error).apply { text = message; visibility = View.VISIBLE }
    }
}
