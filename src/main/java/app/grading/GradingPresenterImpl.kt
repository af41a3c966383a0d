/*
 * Implements the grading presenter. fetchGrades loads the grade settings and hands them to the
 * view, and updateGrades posts a JSON payload and reports success. Both methods run the request on
 * the io scheduler, deliver the result on the ui scheduler and keep the subscription in the shared
 * compositeDisposable. Each call shows progress first and dismisses it in its callbacks. A failure
 * other than a 406 goes to handleApiError with a tag and a Bundle of arguments, and onRetry uses
 * that tag to issue the same call again.
 */
package app.grading

import android.os.Bundle
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.DateUtils2
import io.reactivex.functions.Consumer as ResponseConsumer
import co.valmera.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.google.gson.JsonObject as JsonPayload
import co.valmera.app.utils.SchedulerProvider

class GradingPresenterImpl<V : GradingView>
@Inject
constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),GradingPresenter<V> {

    /**
     * Progress is shown before subscribing, so each callback path below that reaches the view also
     * dismisses it.
     */
    override fun fetchGrades() {
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.getGrades(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    object : ResponseConsumer<GradeResponse> {
                        override fun accept(baseData: GradeResponse) {
                            // A result that arrives after the view detaches is dropped, so mvpView
                            // is not touched once the view is gone.
                            if (!isViewAttached) {
                                return
                            }
                            mvpView.dismissProgress()
                            // A response with null grades only clears the progress, and showGrades
                            // is not called.
                            baseData.grades?.let { mvpView.showGrades(it) }
                        }
                    },
                    object : ResponseConsumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            if (!isViewAttached) {
                                return
                            }
                            mvpView.dismissProgress()
                            // A failure that is not a RetrofitException becomes a null error, and
                            // handleApiError still receives it.
                            val e: RetrofitException? =
                                if (throwable is RetrofitException) throwable
                                else null
                            // A 406 status ends handling here, after the progress is dismissed,
                            // and handleApiError is not called for it.
                            if (e != null && e.statusCode() == 406) {
                                return
                            }
                            // An empty Bundle is enough here because fetchGrades takes no
                            // arguments, and onRetry only needs the tag.
                            val bundle = Bundle()
                            handleApiError(e, bundle, "API_GET_GRADES")
                        }
                    },
                )
        )
    }

    override fun updateGrades(jsonPayload: JsonPayload) {
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.updateGrades(dataManager.accessToken, jsonPayload)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    object : ResponseConsumer<BaseResponseModel> {
                        override fun accept(baseData: BaseResponseModel) {
                            if (!isViewAttached) {
                                return
                            }
                            mvpView.dismissProgress()
                            mvpView.onUpdateSuccess()
                        }
                    },
                    object : ResponseConsumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            if (!isViewAttached) {
                                return
                            }
                            mvpView.dismissProgress()
                            val e: RetrofitException? =
                                if (throwable is RetrofitException) throwable
                                else null
                            if (e != null && e.statusCode() == 406) {
                                return
                            }
                            val bundle = Bundle()
                            // The payload is saved as text so that onRetry can parse it back into
                            // a JsonObject and resend it.
                            bundle.putString("PARAM_JSON_OBJ", jsonPayload.toString())
                            handleApiError(e, bundle, "API_UPDATE_GRADES")
                        }
                    },
                )
        )
    }

    /**
     * Chooses the retry by tag, and an unknown tag does nothing.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when {
            tag == "API_UPDATE_GRADES" -> {
                val request = com.google.gson.JsonParser().parse(bundle?.getString("PARAM_JSON_OBJ", ""))
                // The update is sent again only when saved payload text is present.
                if (co.valmera.app.utils.StringUtils.isTextNotEmpty(bundle?.getString("PARAM_JSON_OBJ", ""))) {
                    updateGrades(request as JsonPayload)
                }
            }
            tag == "API_GET_GRADES" -> {
                fetchGrades()
            }
        }
    }

    companion object {
    }

}
