/*
 * Builds the registration request for the sign-up screen and sends it through DataManager, showing
 * progress on the attached view until the call ends. Checking an email address is left to
 * ViewUtils.
 */
package co.valmera.app.ui.common.signup

import app.di.signup.SignupMvpView
import app.di.signup.SignupView
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject
import di.payment.ViewUtils
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
class SignupPresenterImpl<V : SignupMvpView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), signup.SignupPresenter<V>, SignupView<V> {

    /**
     * Answers exactly as ViewUtils.isValidEmail does, null included.
     */
    override fun isValid(email: String?): Boolean = ViewUtils.isValidEmail(email)

    /** Registers the user with the OTP session [adminId] of [otp], as the sign-up screen does. */
    override fun register(nameResId: Int, nameResIdd: Int, orgName: String?, userName: String?, country: String?,
                          email: String?, mobile: String?, otp: String?, adminId: Long, source: String?) {
        // nameResId is sent as type and nameResIdd as loginType, and the contact data goes into a
        // nested contact object. Gson writes a null String argument as JSON null rather than
        // dropping it, so every key is always present.
        val body = JsonObject().apply {
            addProperty("type", nameResId)
            addProperty("loginType", nameResIdd)
            addProperty("orgName", orgName)
            addProperty("name", userName)
            add("contact", JsonObject().apply {
                addProperty("countryExt", country)
                addProperty("mobile", mobile)
                addProperty("email", email)
            })
            addProperty("otp", otp)
            addProperty("sessionId", adminId)
            addProperty("source", source)
            // orgId comes from DataManager, not from the caller.
            addProperty("orgId", dataManager.orgId)
        }
        // Success only hides progress; the response body is not passed to the view.
        mvpView?.showProgress()
        compositeDisposable.add(
            dataManager.registerUser(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ mvpView?.hideProgress() }, { e ->
                    mvpView?.hideProgress()
                    // An error that is not a RetrofitException reaches handleApiError as null,
                    // with register as the tag.
                    handleApiError(e as? RetrofitException, null, "register")
                })
        )
    }
}

/** The sign-up screen's presenter, as the sign-up DI provider builds it. */
open class SignupPresenter<V>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable)
