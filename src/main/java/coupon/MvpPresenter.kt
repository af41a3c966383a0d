/*
 * Lists the operations the coupon create and edit screen needs. Because this interface is itself
 * named MvpPresenter, it names its parent fully qualified.
 */
package coupon

import co.valmera.app.data.model.coupon.CouponCreateModel
import com.google.gson.JsonArray

/** What the coupon create/edit screen asks of its presenter. */
interface MvpPresenter<V : CouponView> : app.mvp.MvpPresenter<V> {
    /**
     * reset, the search text and the three filter maps are all inputs; every map and the search
     * text may be null.
     */
    fun loadCourses(reset: Boolean, searchText: String?, filters: HashMap<String, String>?, userFilters: HashMap<String, String>?, extraFilters: HashMap<String, String>?)
    /**
     * isUpdate tells apart editing an existing coupon from creating a new one; the model itself
     * may be null.
     */
    fun createCoupon(model: CouponCreateModel?, isUpdate: Boolean)
    fun applyFilters(filterType: Int)
    fun isLoading(): Boolean
    fun canLoadMore(): Boolean
    fun validateCoupon(coursesProjectionArray: JsonArray, couponCode: String)
}
