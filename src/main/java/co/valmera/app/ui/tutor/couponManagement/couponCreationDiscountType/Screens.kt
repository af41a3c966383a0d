/*
 * Declares the discount-type step of coupon creation as an activity with two public nullable
 * fields, its presenter and a date picker dialog, both starting null.
 */
package co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType

import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment

// Screens that only the DI component names so far: the plainest declarations it injects.
class CouponCreateDiscountType : BaseActivity() {
    @JvmField var presenter: coupontype.CouponCreateDiscountTypePresenterImpl<coupontype.CouponCreateDiscountTypeView>? = null
    @JvmField var datePickerDialog: DatePickerDialogFragment? = null
}
