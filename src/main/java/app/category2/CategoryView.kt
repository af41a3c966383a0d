/*
 * Callbacks the category presenter uses to show fetched categories and the result of a submission.
 */
package app.category2

import app.mvp.MvpView
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel

interface CategoryView : MvpView {
    fun showCategories(categoryResponse:CategoryResponseModel.CategoryResponse)
    fun showPostResult(message:String, deeplink: DeeplinkModel?)
}
