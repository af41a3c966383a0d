/*
 * Drives a native test sitting against the server. startTest posts the test id and gives the
 * started sitting to the view. evaluateTest posts the chosen options and gives the score to the
 * view. Both calls run on the IO scheduler, deliver on the UI scheduler and show loading around
 * the call. Both send failures through one handler, which keeps a rerun of the failed call for
 * onRetry.
 */
package co.valmera.app.ui.student.cms.taketest

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** Starts a native test's sitting and submits its answers, with the test's CMS token; a failed call offers a retry. */
class TakeTestPresenterImpl<V : taketest.TakeTestView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), taketest.TakeTestPresenter<V> {

    /**
     * Holds only the last failed call; a later failure replaces it.
     */
    private var retry: Runnable? = null

    override fun startTest(token: String, testId: String?) {
        mvpView?.showLoading()
        compositeDisposable.add(
            dataManager.startTest(token, JsonObject().apply { addProperty("testId", testId) })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    mvpView?.hideLoading()
                    it.data?.let { data -> mvpView?.onTestStarted(data) }
                }, { e -> failed(e, Runnable { startTest(token, testId) }) })
        )
    }

    override fun evaluateTest(token: String, testId: String?, studentTestId: Int, answers: Map<Int, Int>) {
        // For answers {12 to 3, 15 to 0}, the body holds testId, studentTestId and answers
        // [{questionId 12, option 3}, {questionId 15, option 0}], in the map's order.
        val body = JsonObject().apply {
            addProperty("testId", testId)
            addProperty("studentTestId", studentTestId)
            add("answers", JsonArray().apply {
                answers.forEach { (question, option) ->
                    add(JsonObject().apply { addProperty("questionId", question); addProperty("option", option) })
                }
            })
        }
        mvpView?.showLoading()
        compositeDisposable.add(
            dataManager.evaluateTest(token, body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    mvpView?.hideLoading()
                    it.data?.let { result -> mvpView?.onTestEvaluated(result) }
                }, { e -> failed(e, Runnable { evaluateTest(token, testId, studentTestId, answers) }) })
        )
    }

    /**
     * Shared by both calls, so every failure ends loading, stores its rerun and passes the error
     * on. The error is passed as null when it is not a RetrofitException.
     */
    private fun failed(e: Throwable, again: Runnable) {
        mvpView?.hideLoading()
        retry = again
        handleApiError(e as? RetrofitException, null, null)
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        retry?.run()
    }
}
