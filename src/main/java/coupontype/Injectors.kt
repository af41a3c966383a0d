/*
 * Assigns the presenter and the date-picker dialog that the DI component supplies to the
 * CouponCreateDiscountType screen, with one static method per field.
 */
package coupontype

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CouponCreateDiscountTypeInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType, value: coupontype.CouponCreateDiscountTypePresenterImpl<coupontype.CouponCreateDiscountTypeView>) {
        instance.presenter = value
    }

    /**
     * Independent of injectPresenter: each method writes only its own field, so the two can run in
     * either order.
     */
    @JvmStatic
    fun injectDatePickerDialog(instance: co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType, value: co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment) {
        instance.datePickerDialog = value
    }
}
