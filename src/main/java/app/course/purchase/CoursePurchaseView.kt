/*
 * Declares the screen callbacks that CoursePurchasePresenter drives, each show method receiving
 * the result of one request. Progress, messages, toasts and the context come through MvpView.
 */
package app.course.purchase

import app.mvp.MvpView
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadData
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel

interface CoursePurchaseView : MvpView {
    fun showError(error: String?)
    fun showCoupons(courseCoupons: CourseCouponsModel?)
    fun showSignedPayload(signedPayloadData: SignedPayloadData)
    fun showOverview(overViewModel: GetOverviewModel.OverViewModel, states: GetOverviewModel.States)
    /**
     * Any of the three values may be null; they are passed on as the cart response returned them.
     */
    fun showOrderDetails(orderId: String?, gatewayOrderId: String?, gatewayTimeOut: Int?)
    fun showSubscribeSuccess()
    fun showCart(cartData: DataCart)
    fun showGateways(gatewaysPayloadResponse: GatewaysPayloadResponse)
}
