/*
 * Callbacks the purchase presenter uses to deliver results: overview states, a bundle or its
 * absence, coupons, the order id and status after cart creation, and purchase success.
 */
package app.purchase

import app.mvp.MvpView
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel

interface CoursePurchaseView : MvpView {
    fun showOverview(overview: GetOverviewModel.States)

    fun showBundle(bundle: BaseBundleModel)

    fun showNoBundle()

    fun showPurchaseSuccess()

    fun showOrderStatus(orderId: String?, status: String)

    fun showCoupons(coupons: CourseCouponsModel?)
}
