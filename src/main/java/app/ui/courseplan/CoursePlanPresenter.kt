/*
 * Holds the editable list of course validity plans for the plan screen and runs the screen's
 * requests for categories, course overview, GST options, course edits and installment deletion.
 * The list carries a trailing placeholder row (viewType 1), which is added when the list is short
 * and dropped once it grows past four rows. addPlan, updatePlan, removePlan and updatePlans each
 * change the list and then call refreshDeleteState, so the delete flags follow the new size and
 * promotion. Every request shows loading, runs on the io scheduler, comes back on the ui scheduler
 * and is held in compositeDisposable. Retryable failures store their inputs in a Bundle tagged
 * with an API constant, and onRetry reads them back to repeat the same call.
 */
package app.ui.courseplan

import android.os.Bundle
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.TaxGstResponseModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.StringUtils as TextHelper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import co.valmera.app.data.DataManager
import di.payment.ViewUtils as BooleanUtils
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Inject

class CoursePlanPresenter<V : CoursePlanView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CoursePlanContract<V> {

    /**
     * Backs both getAllPlans and getDisplayPlans. After updatePlans, this field points at the
     * caller's list, so the presenter edits that object.
     */
    private var plans = ArrayList<MultipleValidityModel>()

    /**
     * Returns the live list with the placeholder included, so changes made through it and changes
     * made by the presenter are the same changes.
     */
    override fun getAllPlans(): ArrayList<MultipleValidityModel> = plans

    /**
     * Starts with two preset plans and then the placeholder, giving three rows. init does not call
     * refreshDeleteState, so the delete flags stay as constructed until the first list change.
     */
    init {
        plans.add(MultipleValidityModel("3 months \u2022\u00a0\u20b91", 1f, 0f, 3, 2, 0, 1f, 0, 0))
        plans.add(MultipleValidityModel("6 months \u2022\u00a0\u20b91", 1f, 0f, 6, 2, 1, 1f, 1, 0))
        addPlaceholderPlan()
    }

    /**
     * Only one plan stays promoted: adding a promoted plan first clears isPromoted on every
     * existing plan that isTrue reports as promoted.
     */
    override fun addPlan(multipleValidityModel: MultipleValidityModel) {
        if (BooleanUtils.isTrue(multipleValidityModel.isPromoted)) {
            for (plan in plans) {
                if (BooleanUtils.isTrue(plan.isPromoted)) {
                    plan.isPromoted = 0
                }
            }
        }
        // While the last row is the placeholder, the new plan goes just before it and takes that
        // index as its id, because lastIndex is read before the insert. For example, [A, B,
        // placeholder] inserts at 2 with id 2, giving four rows. Without a placeholder the plan is
        // appended and keeps its own id.
        if (plans.last().viewType == 1) plans.add(
            plans.lastIndex, multipleValidityModel.apply {
                id = plans.lastIndex
            }
        ) else plans.add(multipleValidityModel)
        // Continuing the example, a second add makes five rows, and the placeholder is dropped,
        // which leaves four real plans.
        removeRedundantPlaceholders()
        refreshDeleteState()
    }

    // Placeholder row (id -1, viewType 1) kept at the end of the list
    fun addPlaceholderPlan() {
        // Appends without looking for an existing placeholder, so callers that must not duplicate
        // it check viewType first, as removePlan does.
        plans.add(MultipleValidityModel("", 0f, 0f, 0, 0, 0, 0f, -1, 1))
    }

    /**
     * The trailing placeholder goes only when the list has more than four rows; at exactly four it
     * stays.
     */
    private fun removeRedundantPlaceholders() {
        if (plans.size > 4 && plans.last().viewType == 1) plans.removeAt(plans.lastIndex)
    }


    /**
     * clear() empties the list object held so far, which any earlier getAllPlans reference still
     * points at. A placeholder is then appended to the caller's list and removed again if that
     * makes more than four rows.
     */
    override fun updatePlans(list: ArrayList<MultipleValidityModel>) {
        plans.clear()
        plans = list
        addPlaceholderPlan()
        removeRedundantPlaceholders()
        refreshDeleteState()
    }

    /**
     * Builds a new list without placeholder rows, but the plan objects in it are the ones the
     * presenter holds, so editing them edits its state.
     */
    override fun getDisplayPlans(): ArrayList<MultipleValidityModel> =
        plans.filter { it.viewType != 1 } as ArrayList<MultipleValidityModel>

    /**
     * A promoted incoming plan clears isPromoted on every row in the list before the incoming
     * object is stored.
     */
    override fun updatePlan(currentCoursePlan: MultipleValidityModel) {
        if (BooleanUtils.isTrue(currentCoursePlan.isPromoted)) {
            for (plan in plans) {
                plan.isPromoted = 0
            }
        }
        // Replaces the first row with the same id. An id not in the list gives index -1, and the
        // assignment throws.
        plans[plans.indexOfFirst { it.id == currentCoursePlan.id }] = currentCoursePlan
        refreshDeleteState()
    }

    /**
     * remove drops only the first equal row. When the list falls below four rows and has no
     * placeholder, one is appended again.
     */
    override fun removePlan(multipleValidityModel: MultipleValidityModel) {
        plans.remove(multipleValidityModel)
        if (plans.size < 4 && !plans.any { it.viewType == 1 }) {
            addPlaceholderPlan()
        }
        refreshDeleteState()
    }

    /**
     * The row count includes the placeholder. Under four rows, every non-placeholder row gets
     * delete locked; from four rows up, every row is unlocked. A promoted row is then locked in
     * both cases. For example, [A, B, placeholder] locks A and B, while a four-row list locks only
     * the promoted one.
     */
    override fun refreshDeleteState() {
        plans.forEach {
            if (plans.size < 4) {
                if (it.id != -1) {
                    it.deleteDisabled = true
                }
            } else {
                it.deleteDisabled = false
            }
            if (BooleanUtils.isTrue(it.isPromoted)) {
                it.deleteDisabled = true
            }
        }
    }

    /**
     * Fetches categories. packageId -1 means no package filter and replaces the shown list; any
     * other id adds its categories to the list through onCategoriesLoaded.
     */
    fun loadCategories(packageId: Int) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getCourseCategories(
                dataManager.token, 0, buildPageQuery(packageId)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onCategoriesLoaded(packageId, it) },
                    { onCategoriesError(it) }
                )
        )
    }

    /**
     * For example, 7 becomes [7], while -1 sends no id at all.
     */
    fun buildPageQuery(packageId: Int) =
        if (packageId != -1) "[$packageId]" else ""

    private fun onCategoriesLoaded(
        packageId: Int,
        model: GetCategoriesModel
    ) {
        // Each handler here that checks isViewAttached returns before touching the view, so a
        // response arriving after detach is dropped and loading is not hidden.
        if (!isViewAttached) return

        mvpView.hideLoading()

        val data = model.data?.categories

        if (packageId == -1) {
            mvpView.showCategoryList(data)
        } else {
            mvpView.appendCategories(data)
        }
    }

    private fun onCategoriesError(throwable: Throwable) {
        if (!isViewAttached) return

        mvpView.hideLoading()

        // Only a RetrofitException with status 406 shows its message; any other failure just ends
        // the loading state.
        val error = throwable as? RetrofitException

        if (error?.statusCode == 406) {
            mvpView.showError(error.errorMessage)
        } else {
            Bundle()
        }
    }


    override fun loadOverview(courseId: Int, isMobilePackage: Boolean) {
        mvpView.showLoading()

        compositeDisposable.add(
            dataManager.getCourseOverview(
                dataManager.token,
                courseId,
                isMobilePackage
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onOverviewLoaded(it) },
                    { onOverviewError(courseId, isMobilePackage, it) }
                )
        )
    }

    /**
     * Loading is hidden and then shown again at once by loadCategories(-1), which starts the full
     * category fetch before the overview is displayed.
     */
    private fun onOverviewLoaded(response: GetOverviewModel) {
        if (!isViewAttached) return

        mvpView.hideLoading()
        loadCategories(-1)
        mvpView.showOverview(response.overviewModel)
    }

    private fun onOverviewError(
        courseId: Int,
        isMobilePackage: Boolean,
        throwable: Throwable
    ) {
        if (!isViewAttached) return

        mvpView.hideLoading()

        // A failure that is not a RetrofitException stops here, with no message and no retry.
        val error = throwable as? RetrofitException ?: return

        // A 406 shows the server message and is never retried.
        if (error.statusCode == 406) {
            mvpView.showError(error.errorMessage)
            return
        }

        // The course id and package flag are stored in the bundle so onRetry can repeat the same
        // overview request.
        if (error.isRetryable) {
            handleApiError(
                error,
                Bundle().apply {
                    putInt(PARAM_COURSE_ID, courseId)
                    putBoolean(PARAM_IS_MOBILE_PACKAGE, isMobilePackage)
                },
                API_GET_OVERVIEW
            )
        }
    }


    override fun loadGst() {
        mvpView.showLoading()

        compositeDisposable.add(
            dataManager.getCourseConfig(dataManager.token)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onGstLoaded(it) },
                    { onGstError(it) }
                )
        )
    }

    private fun onGstLoaded(responseModel: TaxGstResponseModel) {
        if (!isViewAttached) return

        mvpView.hideLoading()

        // Options are shown only when both data and gstOptionValue are present; otherwise only the
        // loading state ends.
        responseModel.data?.gstOptionValue?.let {
            mvpView.showGstOptions(it)
        }
    }

    private fun onGstError(throwable: Throwable) {
        if (!isViewAttached) return

        mvpView.hideLoading()

        // Handled like the categories error: only status 406 reaches the view.
        val error = throwable as? RetrofitException

        if (error?.statusCode == 406) {
            mvpView.showError(error.errorMessage)
        } else {
            Bundle()
        }
    }


    /**
     * Both ids pass unchanged to the success handler. If both are non-null there, an installment
     * delete is chained after the edit.
     */
    override fun updateCourse(
        updateModel: JsonObject,
        parentCoursePosition: Int?,
        activeInstallmentId: Int?
    ) {
        mvpView.showLoading()

        compositeDisposable.add(
            dataManager.editCourse(dataManager.token, updateModel)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onUpdateSuccess(parentCoursePosition, activeInstallmentId, it) },
                    { onUpdateError(updateModel, it) }
                )
        )
    }

    private fun onUpdateSuccess(
        parentCoursePosition: Int?,
        activeInstallmentId: Int?,
        response: BaseResponseModel
    ) {
        if (!isViewAttached) return

        mvpView.hideLoading()

        // With both ids set, the edit's own message is not shown. deleteInstallment starts a
        // second request, and that response's message is shown instead.
        if (parentCoursePosition != null && activeInstallmentId != null) {
            deleteInstallment(parentCoursePosition, activeInstallmentId)
        } else {
            mvpView.showMessage(response.message)
        }
    }

    private fun onUpdateError(
        updateModel: JsonObject,
        throwable: Throwable
    ) {
        if (!isViewAttached) return

        mvpView.hideLoading()

        val error = throwable as? RetrofitException

        // A 401 ends quietly once loading is hidden. Every other failure shows errorMessage, which
        // is null when the error is not a RetrofitException.
        if (error?.statusCode == 401) return

        mvpView.showError(error?.errorMessage)

        if (error?.isRetryable == true) {
            handleApiError(
                error,
                Bundle().apply {
                    // The JsonObject is stored as its JSON text, and onRetry parses it back. The
                    // retry passes null ids, so a retried edit never chains an installment delete.
                    putString(PARAM_UPDATE_MODEL, updateModel.toString())
                },
                API_UPDATE_COURSE
            )
        }
    }

    /**
     * The request body comes from buildInstallmentRequest; the response goes to onActionSuccess or
     * onActionError.
     */
    override fun deleteInstallment(parentItemId: Int?, activeInstallmentId: Int?) {
        mvpView.showLoading()

        compositeDisposable.add(
            dataManager.deleteInstallment(
                dataManager.token,
                buildInstallmentRequest(parentItemId, activeInstallmentId)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onActionSuccess(it) },
                    { onActionError(it) }
                )
        )
    }

    /**
     * Sets the same factor on every row, the placeholder included.
     */
    override fun updateHandlingFactor(handlingFactor: Float) {
        plans.forEach { it.handlingFactor = handlingFactor }
    }

    private fun onActionSuccess(model: BaseResponseModel) {
        mvpView.hideLoading()
        mvpView.showMessage(model.message)
    }

    private fun onActionError(throwable: Throwable?) {
        mvpView.hideLoading()
        // Passes no bundle or tag, and onRetry has no branch for a null tag.
        handleApiError(throwable as? RetrofitException, null, null)
    }

    /**
     * For example, (12, 5) gives {"courseId":12,"activeInstallmentId":5}, and a null id is added
     * as JSON null.
     */
    fun buildInstallmentRequest(parentItemId: Int?, activeInstallmentId: Int?) =
        JsonObject().apply {
            addProperty("courseId", parentItemId)
            addProperty("activeInstallmentId", activeInstallmentId)
        }


    /**
     * Repeats a failed call from the Bundle its error handler stored; unknown tags do nothing. A
     * missing course id reads as -1 and a missing package flag as false.
     */
    override fun onRetry(inputParams: Bundle?, apiTag: String?) {
        when (apiTag) {
            API_GET_OVERVIEW -> inputParams?.let {
                loadOverview(
                    it.getInt(PARAM_COURSE_ID, -1),
                    it.getBoolean(PARAM_IS_MOBILE_PACKAGE)
                )
            }

            API_UPDATE_COURSE -> {
                val updateModel = JsonParser().parse(
                    inputParams?.getString(PARAM_UPDATE_MODEL, "")
                )

                // The edit is resent only when the stored text is not empty. The parsed value is
                // cast to JsonObject, so that text must hold a JSON object.
                val hasUpdateModel = TextHelper.isTextNotEmpty(inputParams?.getString(PARAM_UPDATE_MODEL, ""))

                if (hasUpdateModel) {
                    updateCourse(
                        updateModel as JsonObject, null, null
                    )
                }
            }
        }
    }

    /**
     * These keys and tags are shared by the error handlers that store retry inputs and by onRetry,
     * which reads them; changing one side alone breaks the retry.
     */
    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_UPDATE_MODEL = "PARAM_UPDATE_MODEL"
        const val PARAM_IS_MOBILE_PACKAGE = "PARAM_IS_MOBILE_PACKAGE"
        const val API_GET_OVERVIEW = "API_GET_OVERVIEW"
        const val API_UPDATE_COURSE = "API_UPDATE_COURSE"
    }
}
