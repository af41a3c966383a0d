/*
 * Checks a parent's name, mobile and optional email, then sends them as a JSON body through the
 * data manager's addStudentParent call for one student. The call runs on the io scheduler and
 * reports on the ui one. On success the view gets the server's message. On failure the raw inputs
 * are packed into a Bundle tagged SAVE_PARENT and handed to the base error handling. onRetry reads
 * that Bundle back and runs saveParent again with the same arguments.
 */
package editparent

import android.os.Bundle
import android.util.Patterns
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** Adds or edits a student's parent through POST tutors/students/{studentId}/parents. */
class AddEditParentPresenterImpl<V : addeditparent.AddEditParentView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), addeditparent.AddEditParentPresenter<V> {

    /**
     * A null parentId leaves the id out of the body; any other value is sent as parentId with the
     * rest of the fields.
     */
    override fun saveParent(studentId: Int, parentId: Int?, name: String, mobile: String, email: String) {
        // The checks run in order and stop at the first failure, so the view shows one message and
        // no request is made.
        when {
            name.isBlank() -> { mvpView.showMessage(R.string.attend_enter_parent_name); return }
            // After trimming, the mobile must be exactly ten digits: " 9876543210 " passes, while
            // "98765-43210" or a nine-digit number fails.
            !mobile.trim().matches(Regex("\\d{10}")) -> { mvpView.showMessage(R.string.enter_valid_mobile_numer); return }
            // Email is optional: a blank value skips the check, and any other value must match
            // Android's email pattern once trimmed.
            email.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> {
                mvpView.showMessage(R.string.enter_valid_email_id); return
            }
        }
        // The body carries trimmed values, but the retry Bundle keeps the raw text. Trimming again
        // on retry gives the same body.
        val body = JsonObject().apply {
            addProperty("name", name.trim())
            addProperty("mobile", mobile.trim())
            // A blank email and a null parentId are left out of the body rather than sent as empty
            // or null.
            if (email.isNotBlank()) addProperty("email", email.trim())
            if (parentId != null) addProperty("parentId", parentId)
        }
        // Loading shows only after validation passes, and both outcomes below hide it again.
        mvpView.showLoading()
        // The subscription goes into the composite disposable passed to BasePresenter, so clearing
        // that disposable cancels a pending save.
        compositeDisposable.add(dataManager.addStudentParent(dataManager.accessToken, studentId, body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                // The message is null when the response or its message is absent, so onParentSaved
                // must accept null.
                mvpView.onParentSaved(response?.message)
            }, { error ->
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                // The Bundle keeps the exact arguments so onRetry can repeat the call.
                // PARAM_PARENT_ID is put only when parentId is set, which lets onRetry restore
                // null.
                val bundle = Bundle().apply {
                    putInt("PARAM_STUDENT_ID", studentId)
                    if (parentId != null) putInt("PARAM_PARENT_ID", parentId)
                    putString("PARAM_NAME", name)
                    putString("PARAM_MOBILE", mobile)
                    putString("PARAM_EMAIL", email)
                }
                // The safe cast passes null to handleApiError for any error that is not a
                // RetrofitException.
                handleApiError(error as? RetrofitException, bundle, SAVE_PARENT)
            }))
    }

    /**
     * Only the SAVE_PARENT tag is acted on; any other tag does nothing.
     */
    override fun onRetry(bundle: Bundle, tag: String) {
        if (tag == SAVE_PARENT) {
            // A missing parent key becomes null again, and missing strings become empty. An empty
            // name or mobile then fails validation instead of throwing.
            saveParent(bundle.getInt("PARAM_STUDENT_ID"), if (bundle.containsKey("PARAM_PARENT_ID")) bundle.getInt("PARAM_PARENT_ID") else null,
                bundle.getString("PARAM_NAME") ?: "", bundle.getString("PARAM_MOBILE") ?: "", bundle.getString("PARAM_EMAIL") ?: "")
        }
    }

    companion object {
        /**
         * The tag that ties a failed save to its retry Bundle; onRetry compares against this
         * value.
         */
        private const val SAVE_PARENT = "Save_Parent_API"
    }
}
