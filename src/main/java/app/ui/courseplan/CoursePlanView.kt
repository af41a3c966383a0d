/*
 * Declares the callbacks that CoursePlanPresenter calls on the screen once each request finishes:
 * category lists replaced or extended, the overview, GST options, messages and errors.
 */
package app.ui.courseplan

import co.valmera.app.data.model.base.TaxGstModel
import co.valmera.app.data.model.videostore.categories.CategoryResponseModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import app.mvp.MvpView

interface CoursePlanView : MvpView {
    fun showCategoryList(categories: ArrayList<CategoryResponseModel.CategoryResponse>?)
    /**
     * Called for a specific package id, while showCategoryList is called for the unfiltered list.
     */
    fun appendCategories(categories: ArrayList<CategoryResponseModel.CategoryResponse>?)
    override fun showMessage(message: String?)
    fun showError(errorMessage: String?)
    fun showOverview(overViewModel: GetOverviewModel.OverViewModel?)
    fun showGstOptions(gstOptions: ArrayList<TaxGstModel>)
}
