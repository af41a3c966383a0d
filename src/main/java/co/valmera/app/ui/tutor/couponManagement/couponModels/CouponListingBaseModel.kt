/*
 * Maps one listing reply and reuses CouponBaseModel.GraphError for its errors; every field is
 * nullable, so anything absent in the reply stays null.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

/**
 * One page of the tutor's coupons from the graph endpoint, as the listing query's mapper shapes
 * it: data.coupons and data.totalCount, or errors.
 */
class CouponListingBaseModel {
    val data: Data? = null

    val errors: List<CouponBaseModel.GraphError>? = null

    class Data {
        val coupons: ArrayList<CouponListingModel>? = null
        val totalCount: Int? = null
    }
}
