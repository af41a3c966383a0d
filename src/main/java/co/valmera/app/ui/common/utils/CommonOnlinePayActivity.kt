/*
 * Runs a single-course checkout through two injected presenters, storing each server answer in
 * fields that the next step reads. onCreate fetches the course's coupon and price label;
 * showCoupons keeps payable, couponCode and redeemId; the Pay button sends them, with any orderId
 * already known, to applyCoupon; showOrderStatus keeps the order id and asks checkout to move on;
 * each gateway button asks for a signed payload, and showSignedPayload passes it to
 * purchaseCourse. Both presenters are attached in onCreate and detached in onDestroy, and every
 * message or error is also written to the screen's message line.
 */
package co.valmera.app.ui.common.utils

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.R
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadData
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.CurrencyFormatter

/**
 * Checkout of one course (extra PARAM_COURSE_ID), from its page's Buy: its price and the coupon
 * the student applied, through the first commit's app.purchase.CoursePurchasePresenter
 * (paymentSession), which places the order; then, through app.course.purchase.CoursePurchasePresenter
 * (checkout), the org's payment gateways, the gateway's signed payload and the subscription of
 * the paid order. No gateway SDK is in the app: the payload's order reference goes to the
 * subscription as the transaction, and the backend's payment check decides whether it was paid.
 */
class CommonOnlinePayActivity : BaseActivity(), app.purchase.CoursePurchaseView, app.course.purchase.CoursePurchaseView {
    @JvmField var paymentSession: MvpPresenter<MvpView>? = null
    @JvmField var checkout: app.course.purchase.CoursePurchasePresenter<app.course.purchase.CoursePurchaseView>? = null

    /**
     * The injected field is typed loosely; the safe cast yields null if it holds another presenter
     * type, and then every purchase?. call is skipped. The cast is unchecked because generic
     * arguments are erased.
     */
    @Suppress("UNCHECKED_CAST")
    private val purchase get() = paymentSession as? app.purchase.CoursePurchasePresenter<app.purchase.CoursePurchaseView>

    /**
     * Read from the intent on every access; -1 when the extra is missing.
     */
    private val courseId get() = intent.getIntExtra("PARAM_COURSE_ID", -1)
    private var payable = 0L
    private var couponCode: String? = null
    private var redeemId: String? = null
    private var orderId: String? = null
    /**
     * Sent as the coupon flag: 1 whenever showCoupons found a code, 0 otherwise.
     */
    private val couponApplied get() = if (couponCode != null) 1 else 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectCommonOnlinePayActivity(this)
        purchase?.onAttach(this)
        checkout?.onAttach(this)
        setContentView(R.layout.activity_common_online_pay)
        findViewById<View>(R.id.btn_pay_order).setOnClickListener {
            // Tapped before showCoupons answers, this sends a payable of 0 and no coupon.
            purchase?.applyCoupon(hashSetOf(courseId), orderId, redeemId, payable, couponCode, couponApplied)
        }
        purchase?.fetchCourseCoupons(courseId.toString(), null)
    }

    override fun onDestroy() {
        purchase?.onDetach()
        checkout?.onDetach()
        super.onDestroy()
    }

    /**
     * A null amount is formatted as 0.
     */
    private fun price(amount: Long?) = CurrencyFormatter.instance.formatPrice((amount ?: 0L).toString(), 0)

    private fun say(message: String?) {
        findViewById<TextView>(R.id.tv_pay_message).text = message
    }

    /** The course's price, the applied coupon and what is left to pay (the price query's label). */
    override fun showCoupons(coupons: CourseCouponsModel?) {
        // Without a label object nothing changes, so the previous amounts and coupon stay.
        val label = coupons?.data?.getAsJsonObject("label") ?: return
        // Treats an absent key and a JSON null alike: for a label with payable set to null,
        // payable becomes 0.
        fun field(name: String) = label.get(name)?.takeIf { !it.isJsonNull }
        payable = field("payable")?.asLong ?: 0L
        couponCode = field("couponCode")?.asString
        redeemId = field("redeemId")?.asString
        // The first entry of the courses array names the course; an empty or missing array leaves
        // the text empty.
        findViewById<TextView>(R.id.tv_pay_course).text =
            coupons.data?.getAsJsonArray("courses")?.firstOrNull()?.asJsonObject?.get("name")?.asString
        findViewById<TextView>(R.id.tv_pay_price).text = getString(R.string.pay_price, price(field("price")?.asLong))
        findViewById<TextView>(R.id.tv_pay_coupon).text = couponCode?.let { getString(R.string.pay_coupon, it, price(field("discount")?.asLong)) }
            ?: getString(R.string.pay_no_coupon)
        findViewById<TextView>(R.id.tv_pay_payable).text = getString(R.string.pay_payable, price(payable))
    }

    /** The order is placed: its gateways come next. */
    override fun showOrderStatus(orderId: String?, status: String) {
        // Stored first because showSignedPayload reads it later; a null id is passed on as it is.
        this.orderId = orderId
        say(getString(R.string.pay_order, orderId, status))
        checkout?.updateOrderStatus(null, orderId)
    }

    override fun showGateways(gatewaysPayloadResponse: GatewaysPayloadResponse) {
        val list = findViewById<LinearLayout>(R.id.ll_pay_gateways)
        // Clears earlier buttons so a repeated gateway answer doesn't list them twice.
        list.removeAllViews()
        gatewaysPayloadResponse.data?.gateways?.forEach { gateway ->
            list.addView(Button(this).apply {
                text = getString(R.string.pay_with, gateway.name)
                setOnClickListener {
                    // Each button captures its own gateway code; the amounts and coupon are read
                    // from the fields at tap time.
                    checkout?.getOrderIdV3(courseId, redeemId, payable, couponCode, couponApplied, gateway.code, null, null, null)
                }
            })
        }
    }

    /** The gateway's signed payload: the payment goes through and its order is subscribed. */
    override fun showSignedPayload(signedPayloadData: SignedPayloadData) {
        say(getString(R.string.pay_sent, orderId, signedPayloadData.gateway))
        // Missing order ids are sent as empty strings rather than null.
        checkout?.purchaseCourse(orderId ?: "", signedPayloadData.orderId ?: "", payable, false, "", null,
            couponApplied, redeemId, couponCode)
    }

    override fun showSubscribeSuccess() = say(getString(R.string.pay_success))

    override fun showPurchaseSuccess() = showSubscribeSuccess()

    override fun showRetryError(message: String, retry: Runnable) {
        say(message)
        // The qualified super call reaches BaseActivity's handling after the message is also shown
        // in place.
        super<BaseActivity>.showRetryError(message, retry)
    }

    override fun showMessage(message: String?) {
        say(message)
        super<BaseActivity>.showMessage(message)
    }

    override fun onError(message: String?) {
        say(message)
        super<BaseActivity>.onError(message)
    }

    /**
     * Errors take the same path as messages.
     */
    override fun showError(error: String?) = showMessage(error)

    /**
     * Callbacks of the two view interfaces that this checkout shows nothing for.
     */
    override fun showOverview(overview: GetOverviewModel.States) {}

    override fun showOverview(overViewModel: GetOverviewModel.OverViewModel, states: GetOverviewModel.States) {}

    override fun showBundle(bundle: BaseBundleModel) {}

    override fun showNoBundle() {}

    override fun showOrderDetails(orderId: String?, gatewayOrderId: String?, gatewayTimeOut: Int?) {}

    override fun showCart(cartData: DataCart) {}
}
