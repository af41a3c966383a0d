/*
 * Declares the category presenter's two request methods on top of MvpPresenter.
 */
package app.category

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface CategoryPresenterContract<V : MvpView> : MvpPresenter<V> {

    fun fetchCategories(parentId: Int)
    fun createSubCategory(parentId: Int, name: String)

}
