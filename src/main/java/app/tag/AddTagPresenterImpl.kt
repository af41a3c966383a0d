/*
 * Adds a tag by posting its name to the data layer under the organisation code. Loading is shown
 * first. The request runs on the io scheduler and its result is delivered on the ui scheduler.
 * Success passes the new tag's name-id to the view. A Retrofit failure goes to the shared API
 * error handling with the name saved in a Bundle, and onRetry can later read that name back to
 * resend the same request.
 */
package app.tag

import android.os.Bundle
import co.valmera.app.data.model.freeresources.NewAddedTagModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.data.DataManager
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Inject

class AddTagPresenterImpl<V : AddTagView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AddTagPresenter<V> {



    /**
     * When the view is detached nothing runs, not even hiding the loading indicator. Errors other
     * than RetrofitException only hide the loading indicator.
     */
    private fun onAddTagError(name: String?, throwable: Throwable) {
        if (!isViewAttached())
            return
        val data = Bundle().apply {
            putString(PARAM_NAME, name)
        }
        if (throwable is RetrofitException) {
            handleApiError(throwable, data, ADD_CATEGORY_API)
        }
        getMvpView().hideLoading()
    }

    private fun onAddTagSuccess(newAddedTagModel: NewAddedTagModel) {
        if (!isViewAttached())
            return
        getMvpView().hideLoading()
        getMvpView().onTagAdded(newAddedTagModel.tag.nameId)
    }

    /**
     * The name "Math" gives {"name":"Math"}; a null name is stored as JSON null.
     */
    fun buildAddTagRequest(name: String?): JsonObject {
        return JsonObject().apply {
            addProperty("name", name)
        }
    }

    /**
     * Only ADD_CATEGORY_API is retried; any other API name is ignored.
     */
    override fun onRetry(data: Bundle?, apiName: String?) {
        when(apiName) {
            ADD_CATEGORY_API -> {
                addCategory(data?.getString(PARAM_NAME))
            }
        }
    }

    override fun addCategory(name: String?) {
        getMvpView().showLoading()
        compositeDisposable.add(
            dataManager
                .addCategory(dataManager.orgCode, buildAddTagRequest(name))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onAddTagSuccess(it) },
                    { onAddTagError(name, it) }
                )
        )
    }


    /**
     * The API name and bundle key link an error to its retry and must match in both places.
     */
    companion object {
        const val ADD_CATEGORY_API = "Add_Category_API"
        const val PARAM_NAME = "PARAM_NAME"
    }

}
