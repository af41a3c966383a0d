/*
 * Declares the callbacks CategoryPresenter drives: error text, a nullable fetched category list,
 * and the list returned by subcategory creation.
 */
package app.category

import app.mvp.MvpView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.videostore.categories.CategoryResponseModel

interface CategoryView : MvpView {


    fun showError(message: String)

    fun showCategories(categories: java.util.ArrayList<CategoryResponseModel.CategoryResponse>?)
    fun showSubCategories(list: ArrayList<NameId>)


}
