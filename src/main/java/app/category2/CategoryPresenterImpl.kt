/*
 * Drives the category screen. fetchCategories sends the selected category ids to the data layer
 * and passes the returned categories to the view. submitCategories posts the ids of the selected
 * categories that have no sub-categories, then gives the view the reply message and an optional
 * deeplink. Both calls show loading first. Both run on the io scheduler and deliver on the ui
 * scheduler. Each subscription is added to the shared composite disposable.
 */
package app.category2

import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.data.DataManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Inject

class CategoryPresenterImpl<V : CategoryView>  @Inject constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CategoryPresenter<V> {

    /**
     * Only the loading indicator is cleared; the view is given no error.
     */
    private fun onFetchCategoriesError(e: Throwable) {
        getMvpView().hideLoading()
    }

    private fun onFetchCategoriesSuccess(categoryResponse: CategoryResponseModel) {
        getMvpView().hideLoading()
        getMvpView().showCategories(categoryResponse.categoryResponse)
    }

    private fun onSubmitCategoriesError(e: Throwable) {
        getMvpView().hideLoading()
    }

    /**
     * The deeplink is null whenever the response has no categoryResponse.
     */
    private fun onSubmitCategoriesSuccess(response: CategoryPostResponseModel) {
        getMvpView().hideLoading()
        getMvpView().showPostResult(response.message,response.categoryResponse?.deeplink)
    }

    override fun fetchCategories(selectedCategories: HashSet<Category>) {
        getMvpView().showLoading()
        var selectedCategoryIdsList: ArrayList<Int> = ArrayList()
        // With no selection the list stays empty and is sent as "[]".
        if (!selectedCategories.isEmpty()) {
            selectedCategoryIdsList = ArrayList(selectedCategories.let { it.map { it.id } }.toList())
        }
        // the ids are sent as the list's string form, e.g. "[1, 2]"
        compositeDisposable.add(
                dataManager
                        .getCategories(dataManager.orgCode, selectedCategoryIdsList.toString())
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ onFetchCategoriesSuccess(it) },
                                { onFetchCategoriesError(it) }))
    }

    /**
     * The submission does not depend on fetchCategories having run; it uses only the set passed
     * in.
     */
    override fun submitCategories(selectedItems: HashSet<Category>) {
        getMvpView().showLoading()
        // categories that have sub-categories are not submitted
        val submitableSet = HashSet<Category>()
        selectedItems.forEach {
            // A category is kept whenever its hasSubCategory differs from the YES value.
            if(it.hasSubCategory != AppConstants.YesNo.YES.value) {
                submitableSet.add(it)
            }
        }
        compositeDisposable.add(
                dataManager
                .postSelectedCategories(dataManager.orgCode, buildCategoryIdsRequest(submitableSet))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onSubmitCategoriesSuccess(it) },
                        { onSubmitCategoriesError(it) }))

    }

    /**
     * For categories with ids 3 and 7 this yields {"categoryIds":[3,7]}. The order follows the
     * HashSet's iteration, not the order of selection. An empty set gives {"categoryIds":[]}.
     */
    fun buildCategoryIdsRequest(selectedItems: HashSet<Category>): JsonObject {
        val ids = JsonArray()
            selectedItems.forEach {
                ids.add(it.id)
            }
        return JsonObject().apply { add("categoryIds", ids) }
    }

}
