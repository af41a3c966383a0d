/*
 * Shows one coupon, looked up by the code in the intent, and sends its edits through a presenter.
 * onCreate wires each button to a presenter call keyed by that code, then fetches the details.
 * onCouponDetailsLoaded fills text views and limit fields from the raw JSON object and records
 * whether the coupon is active. Every successful change sets RESULT_OK and refetches, except a
 * delete, which closes the screen, so the caller can reload.
 */
package co.valmera.app.ui.tutor.couponManagement.coupondetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.tutor.coupon.CouponPresenter
import app.tutor.coupon.CouponView
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

/**
 * One coupon (extra [EXTRA_CODE]), through the first commit's app.tutor.coupon.CouponPresenter:
 * its discount, status, usage and creator; it is enabled, disabled or deleted here, and its total
 * limit, limit per student and minimum cart value are set here; "Eligible students" opens
 * CouponStudentSelection. A change
 * answers RESULT_OK so the list refreshes.
 */
class CouponDetails : BaseActivity(), CouponView {
    @JvmField var presenter: CouponPresenter<CouponView>? = null

    /**
     * Read from the intent at each use; every presenter call and the students screen get this
     * value, or null if the extra is absent.
     */
    private val code get() = intent.getStringExtra(EXTRA_CODE)
    /**
     * Last active state read from the loaded JSON; it stays false until the first load, so a tap
     * before then asks to activate.
     */
    private var active = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectCouponDetails(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_coupon_details)
        // Sends the opposite of the last loaded state; onCouponDetailsLoaded sets this button's
        // label to match.
        findViewById<View>(R.id.btn_coupon_active).setOnClickListener { presenter?.updateCouponActive(code, !active) }
        findViewById<View>(R.id.btn_coupon_delete).setOnClickListener { presenter?.deleteCoupon(code) }
        findViewById<View>(R.id.btn_coupon_students).setOnClickListener {
            startActivity(Intent(this, co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection::class.java).putExtra(EXTRA_CODE, code))
        }
        // Trimmed text of one limit field, shared by the three limit buttons.
        fun limit(id: Int) = findViewById<EditText>(id).text.toString().trim()
        // Empty or non-numeric input becomes null through toIntOrNull, and that null is passed to
        // the presenter as is. Example: " 25 " gives 25, "25.5" gives null.
        findViewById<View>(R.id.btn_coupon_total_limit).setOnClickListener { presenter?.updateTotalLimit(code, limit(R.id.et_coupon_total_limit).toIntOrNull()) }
        findViewById<View>(R.id.btn_coupon_user_limit).setOnClickListener { presenter?.updateUserLimit(code, limit(R.id.et_coupon_user_limit).toIntOrNull()) }
        // The cart minimum is parsed as a Float, so "99.5" gives 99.5f, while the two limits above
        // accept only whole numbers.
        findViewById<View>(R.id.btn_coupon_min_cart).setOnClickListener { presenter?.updateMinCartValue(code, limit(R.id.et_coupon_min_cart).toFloatOrNull()) }
        // The fetch runs last, after every listener is set.
        presenter?.fetchCouponDetails(code)
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    override fun onCouponDetailsLoaded(couponDetails: CouponBaseModel?) {
        // Anything other than a JSON object, such as a list from a code lookup or null, leaves the
        // screen as it is.
        val coupon = couponDetails?.data?.coupon?.takeIf { it.isJsonObject }?.asJsonObject ?: return
        // An absent or JSON-null member gives an empty string; each named member is expected to be
        // a JSON primitive, since Gson's asString does not convert objects.
        fun field(name: String) = coupon.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
        // Only a JSON true counts as active; a missing member gives false.
        active = coupon.get("isActive")?.asBoolean == true
        // Pairs each view id with the JSON member it shows; a missing member shows as empty text.
        listOf(R.id.tv_coupon_name to "name", R.id.tv_coupon_code to "code", R.id.tv_coupon_discount to "discountAmount",
            R.id.tv_coupon_status to "status", R.id.tv_coupon_usage to "usage", R.id.tv_coupon_created_by to "createdBy")
            .forEach { (id, name) -> findViewById<TextView>(id).text = field(name) }
        // The label names the action the button will send: disable for an active coupon, enable
        // otherwise.
        findViewById<Button>(R.id.btn_coupon_active).setText(if (active) R.string.coupon_disable else R.string.coupon_enable)
        // The stored limits go into the edit fields, so tapping a limit button with untouched
        // input resends the stored value.
        listOf(R.id.et_coupon_total_limit to "totalLimit", R.id.et_coupon_user_limit to "userLimit", R.id.et_coupon_min_cart to "minimumCartValueAllowed")
            .forEach { (id, name) -> findViewById<EditText>(id).setText(field(name)) }
    }

    /**
     * RESULT_OK is set before anything else, so CouponListing reloads even if the user leaves this
     * screen later with back.
     */
    override fun onCouponUpdated(deleteCouponResponse: CouponBaseModel?, isDeleted: Boolean?, isActive: Boolean) {
        setResult(Activity.RESULT_OK)
        // A delete closes the screen, because its code no longer loads; other changes refetch to
        // refresh labels and fields.
        if (isDeleted == true) finish() else presenter?.fetchCouponDetails(code)
    }

    /**
     * limitType is not read: any of the three limit updates refetches the whole coupon.
     */
    override fun onCouponLimitUpdated(couponResponse: CouponBaseModel?, limitType: Int) {
        presenter?.fetchCouponDetails(code)
    }

    override fun showError(message: String) {
        // The message view stays visible after an error; a later success does not hide it.
        findViewById<TextView>(R.id.tv_coupon_message).apply { text = message; visibility = View.VISIBLE }
    }

    /**
     * Routes the base onError into showError, using the generic string for null.
     */
    override fun onError(message: String?) = showError(message ?: getString(R.string.error_occurred_please_try_again))

    companion object {
        // Intent key for the coupon code, also used by CouponListing and CouponStudentSelection.
        const val EXTRA_CODE = "COUPON_CODE"
    }
}
