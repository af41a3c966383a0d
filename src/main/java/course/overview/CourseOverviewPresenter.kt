/*
 * Loads one course's detail and submits a course purchase on the io scheduler, then delivers each
 * result on the ui scheduler to the view. Each request shows loading first. Every handler returns
 * early if the view has detached, and otherwise hides loading. Failures go to handleApiError with
 * a Bundle of the request's arguments and a tag. onRetry reads that tag and Bundle back to repeat
 * the same call. Subscriptions are added to the shared compositeDisposable.
 */
package course.overview

import android.os.Bundle

import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider

import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class CourseOverviewPresenter<V : CourseOverviewMvpView> @Inject constructor(
  dataManager: DataManager,
  schedulerProvider: SchedulerProvider,
  compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CourseOverviewMvpPresenter<V> {
  private fun onCourseDetailLoaded(getCourseDetailModel: GetCourseDetailModel) {
    if (!isViewAttached) return
    mvpView.run {
      hideLoading()
      // A response whose courseData is null makes the !! throw here.
      showCourseDetail(getCourseDetailModel.courseData!!.courseDetailModel)
    }
  }

  private fun onCourseDetailError(courseId: Int, throwable: Throwable) {
    if (!isViewAttached) return
    mvpView.run {
      hideLoading()
      // Only a RetrofitException has a status code, so any other throwable gives null and takes
      // the else branch, with a null exception passed to handleApiError.
      val errorCode = (throwable as? RetrofitException)?.statusCode()
      // A 406 shows the server's message and stores no retry arguments, so no retry through
      // onRetry is offered.
      if (errorCode == 406) {
        showMessage((throwable as RetrofitException).errorMessage)
      } else {
        // The course id is kept in the bundle so onRetry can repeat the same request.
        val errorData = Bundle().apply {
          putInt(PARAM_COURSE_ID, courseId)
        }
        handleApiError(throwable as? RetrofitException, errorData, API_GET_COURSE_DETAIL)
      }
    }
  }

  private fun onPurchaseSuccess(model: SubscribeCartResponseModel) {
    if (!isViewAttached) return
    mvpView.run {
      hideLoading()
      showPurchaseSuccess()
    }
  }

  /**
   * All three purchase arguments are stored, so a retry resends the same transaction id and
   * amount.
   */
  private fun onPurchaseError(courseId: Int, razorpayTransactionId: String, amount: Long, throwable: Throwable) {
    if (!isViewAttached) return
    mvpView.run {
      hideLoading()
      val errorData = Bundle().apply {
        putInt(PARAM_COURSE_ID, courseId)
        putString(PARAM_TRANSACTION_ID, razorpayTransactionId)
        putLong(PARAM_AMOUNT, amount)
      }
      handleApiError(throwable as? RetrofitException, errorData, API_PURCHASE_COURSE)
    }
  }

  override fun loadCourseDetail(courseId: Int) {
    mvpView.showLoading()
    compositeDisposable.add(
      dataManager.getCourseDetail(dataManager.accessToken, courseId).subscribeOn(
        schedulerProvider.io()
      ).observeOn(
        schedulerProvider.ui()
      ).subscribe({ onCourseDetailLoaded(it) }, {
        // The lambda captures courseId because the error handler needs it for the retry bundle.
        onCourseDetailError(courseId, it)
      }))
  }

  override fun getCourseId(): Int {
    return dataManager.getCourseId()
  }

  override fun purchaseCourse(courseId: Int, razorpayTransactionId: String, amount: Long) {
    mvpView.showLoading()
    val reqModel = buildPurchaseRequest(courseId, razorpayTransactionId, amount)
    compositeDisposable.add(
      dataManager.purchaseCourse(dataManager.accessToken, reqModel).subscribeOn(
        schedulerProvider.io()
      ).observeOn(
        schedulerProvider.ui()
      ).subscribe({ onPurchaseSuccess(it) }, {
        onPurchaseError(courseId, razorpayTransactionId, amount, it)
      }))
  }

  /**
   * The values are copied unchanged: (12, "tx1", 49900) gives
   * {"courseId":12,"paymentTransactionId":"tx1","totalAmount":49900}, with no conversion of the
   * amount.
   */
  fun buildPurchaseRequest(courseId: Int, razorpayTransactionId: String, amount: Long): JsonObject {
    val json = JsonObject()
    json.addProperty("courseId", courseId)
    json.addProperty("paymentTransactionId", razorpayTransactionId)
    json.addProperty("totalAmount", amount)
    return json
  }

  /**
   * This repeats only the two tagged requests and ignores any other tag. The bundle must be the
   * one built by an error handler, since the !! throws on null.
   */
  override fun onRetry(bundle: Bundle?, tag: String?) {
    if (tag == API_GET_COURSE_DETAIL)
      loadCourseDetail(bundle!!.getInt(PARAM_COURSE_ID))
    else if (tag == API_PURCHASE_COURSE) {
      val courseId = bundle!!.getInt(PARAM_COURSE_ID)
      // The purchase error bundle always contains this string, so the !! holds for bundles built
      // by onPurchaseError.
      val razorpayTransactionId = bundle.getString(PARAM_TRANSACTION_ID)!!
      // getLong returns 0 when the key is missing.
      val amount = bundle.getLong(PARAM_AMOUNT)
      purchaseCourse(courseId, razorpayTransactionId, amount)
    }
  }

  /**
   * onPurchaseError and onCourseDetailError write the bundle with these keys and onRetry reads it
   * back. The API tags tell onRetry which call to repeat.
   */
  companion object {
    private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
    private const val PARAM_TRANSACTION_ID = "PARAM_TRANSACTION_ID"
    private const val PARAM_AMOUNT = "PARAM_AMOUNT"
    private const val API_GET_COURSE_DETAIL = "API_GET_COURSE_DETAIL"
    private const val API_PURCHASE_COURSE = "API_PURCHASE_COURSE"
  }
}
