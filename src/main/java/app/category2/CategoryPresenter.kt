/*
 * Declares the category presenter: it loads categories, which may be narrowed by chosen ones, and
 * submits a selection.
 */
package app.category2

import app.mvp.MvpPresenter
import co.valmera.app.data.model.chatV2.Category

interface CategoryPresenter<V : CategoryView> : MvpPresenter<V> {
    fun fetchCategories(selectedItems:HashSet<Category> = HashSet())
    fun submitCategories(selectedItems: HashSet<Category>)
}
