/*
 * Sends the create-test request for the test screen and reports back to its view. Both create
 * calls go through save, which shows loading, runs the request on the io scheduler and answers on
 * the ui one. A failure goes to handleApiError with the payload serialized into a bundle under a
 * tag, and onRetry turns that bundle and tag back into the same create call.
 */
package co.valmera.app.ui.tutor.createtest

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real, with what the
// test creation screen asks of them.
class CreateTestPresenterImpl<V : createtest.CreateTestView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), createtest.CreateTestPresenter<V> {

    /**
     * Each call reads dataManager.accessToken anew, so a retry sends the current token with the
     * old payload.
     */
    override fun createPracticeTest(payload: JsonObject) =
        save(dataManager.createPracticeTest(dataManager.accessToken, payload), payload, API_CREATE_PRACTICE_TEST)

    override fun createClassTest(payload: JsonObject) =
        save(dataManager.createBatchTest(dataManager.accessToken, payload), payload, API_CREATE_CLASS_TEST)

    /** Sends [request]; a failure offers a retry of the same payload. */
    private fun save(request: Observable<*>, payload: JsonObject, tag: String) {
        mvpView.showLoading()
        compositeDisposable.add(request
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // The view may have detached in onDestroy before the response came; in that case
                // nothing is shown, and the error branch below returns the same way.
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                mvpView.onTestCreated()
            }, {
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                handleApiError(it as? RetrofitException, Bundle().apply { putString(PARAM_PAYLOAD, payload.toString()) }, tag)
            }))
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        // A null bundle or a missing payload ends here. The string is the one save wrote with
        // payload.toString(), parsed back into an object.
        val payload = bundle?.getString(PARAM_PAYLOAD)?.let { JsonParser.parseString(it).asJsonObject } ?: return
        // An unknown or null tag does nothing.
        when (tag) {
            API_CREATE_PRACTICE_TEST -> createPracticeTest(payload)
            API_CREATE_CLASS_TEST -> createClassTest(payload)
        }
    }

    companion object {
        private const val PARAM_PAYLOAD = "PARAM_PAYLOAD"
        private const val API_CREATE_PRACTICE_TEST = "API_CREATE_PRACTICE_TEST"
        private const val API_CREATE_CLASS_TEST = "API_CREATE_CLASS_TEST"
    }
}
