/*
 * Shows a coupon's eligible-students screen for the code passed in the intent, using a view
 * binding. onCreate injects and attaches the presenter, inflates the binding, shows the code as
 * the toolbar title and asks the presenter to apply that code. The reply arrives in
 * showCouponDetails or showCouponError, and both write to the binding's eligible title.
 */
package co.valmera.app.ui.tutor.couponManagement.couponStudentSelection

import android.os.Bundle
import app.binding.CouponStudentSelectionBinding
import app.coupon2.CouponPresenter
import app.coupon2.CouponView
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails

/**
 * A coupon's eligible students (extra [CouponDetails.EXTRA_CODE]), on the first commit's
 * coupon_student_selection binding, through the first commit's app.coupon2.CouponPresenter, which
 * looks the coupon up by its code. Nothing in the first commit supplies the students, so the list
 * stays empty; a code that is gone says so.
 */
class CouponStudentSelection : BaseActivity(), CouponView {
    @JvmField var presenter: CouponPresenter<CouponView>? = null

    private lateinit var binding: CouponStudentSelectionBinding
    /**
     * Read from the intent at every access; when the extra is absent this is null, and that null
     * becomes the title and the lookup code.
     */
    private val code get() = intent.getStringExtra(CouponDetails.EXTRA_CODE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectCouponStudentSelection(this)
        presenter?.onAttach(this)
        // The lateinit binding is set before applyCoupon runs, so the reply callbacks can write to
        // it.
        binding = CouponStudentSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = code
        binding.button.setOnClickListener { finish() }
        presenter?.applyCoupon(code)
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    override fun showCouponDetails(model: CouponBaseModel) {
        // Only a coupon that is a JSON object counts as found; a list, JSON null or missing coupon
        // shows the not-found text built from the code. Example: data.coupon = [] shows not found.
        if (model.data?.coupon?.isJsonObject != true) showCouponError(code)
    }

    override fun showCouponError(message: String?) {
        binding.titleEligible.text = getString(R.string.coupon_code_not_found, message)
    }
}
