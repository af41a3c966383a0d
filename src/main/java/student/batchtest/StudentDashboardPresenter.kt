/*
 * Loads the student dashboard and the batch tests through the data manager, working on the io
 * scheduler and delivering results on the ui scheduler. Each fetch shows loading and adds its
 * subscription to the shared composite disposable. Each result handler hides loading, or returns
 * early when no view is attached. RetrofitException errors go to handleApiError with a tag, and
 * batch-test errors also carry a bundle with the batch code; onRetry uses these to repeat the
 * matching fetch.
 */
package student.batchtest

import android.os.Bundle
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.hodor.lcvsw.R
import co.valmera.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import co.valmera.app.utils.SchedulerProvider
import helpers.DateFormatter

class StudentDashboardPresenter<V : StudentDashboardView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchTestPresenter<V> {

    /**
     * The view is checked because a response can arrive after the view has detached; the handler
     * then does nothing.
     */
    private fun onBatchTestsLoaded(studentBatchTestModel: StudentBatchTestModel) {
        if (!isViewAttached) return
        mvpView.run {
            hideLoading()
            showBatchTests(studentBatchTestModel.testsList)
        }
    }
    /**
     * The batch code is stored under the key that onRetry reads, so a retry repeats the same
     * request. Errors that are not RetrofitException only hide loading.
     */
    private fun onBatchTestsError(s: String?, e: Throwable?) {
        if (!isViewAttached) return
        mvpView.run {
            hideLoading()
            val bundle = Bundle()
            bundle.putString("PARAM_BATCH_CODE", s)
            if (e is RetrofitException) handleApiError(e, bundle, "API_BATCH_TESTS")
        }
    }
    private fun onDashboardLoaded(studentDashboardModel: StudentDashboardModel) {
        if (!isViewAttached) return
        mvpView.run {
            hideLoading()
            showDashboard(studentDashboardModel.studentDashboard)
        }
    }
    private fun onDashboardError(e: Throwable?) {
        if (!isViewAttached) return
        mvpView.run {
            hideLoading()
            if (e is RetrofitException) handleApiError(e, null, "API_DASHBOARD_DETAILS")
        }
    }

    /**
     * showLoading is called without the isViewAttached check that the callbacks use, so this
     * expects an attached view.
     */
    override fun fetchDashboard() {
        mvpView.showLoading()
        val accessToken = dataManager.accessToken
        // -1 is passed on as no course id
        val courseId = if (dataManager.selectedCourseId == -1) null else dataManager.selectedCourseId

        compositeDisposable.add(dataManager.getStudentDashboard(accessToken, courseId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(this::onDashboardLoaded, this::onDashboardError))
    }

    override fun fetchBatchTests(batchCode: String?) {
        mvpView.showLoading()
        // Same mapping as fetchDashboard: a selected course id of 5 is sent as 5, and -1 is sent
        // as null.
        val courseId = if (dataManager.selectedCourseId == -1) null else dataManager.selectedCourseId


        compositeDisposable.add(dataManager.getBatchTests(dataManager.accessToken, batchCode, courseId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ model -> onBatchTestsLoaded(model) }, { onBatchTestsError(batchCode, it) }))
    }

    /**
     * Parses the same timestamp twice with one UTC pattern, once into date format and once into
     * time format, and fills both into the string resource. It uses the application context, so it
     * needs no view.
     */
    override fun formatDateTime(dateTime: String?): String {
        with(ValmeraApplication.context) {
            val dateFormat = getString(R.string.comma_separated_full_date_time)
            return String.format(dateFormat, DateFormatter.getFormattedDate(dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateFormatter.DATE_FORMAT), DateFormatter.getFormattedDate(dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateFormatter.TIME_FORMAT))
        }
    }

    /**
     * The tags match the ones given to handleApiError, and any other tag does nothing. A null
     * bundle retries the batch tests with a null batch code.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (tag == "API_DASHBOARD_DETAILS") {
            fetchDashboard()
        } else if (tag == "API_BATCH_TESTS") {
            fetchBatchTests(bundle?.getString("PARAM_BATCH_CODE"))
        }
    }
}
