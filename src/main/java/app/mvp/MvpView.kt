/*
 * Lists the calls a presenter may make on its screen, each with an empty or fixed default body, so
 * a view overrides only what it uses. Several groups overlap: loading, progress and indicators;
 * and toast, snackbar and message, most of which come with both String and string-resource
 * overloads.
 */
package app.mvp

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import co.valmera.app.data.model.payments.settings.FeeSettingsModel
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse

/**
 * What a presenter may ask of its screen. Screens built on BaseActivity and BaseFragment have
 * all of it; the defaults let a plain view leave out what it does not show.
 */
interface MvpView {
    fun showLoading() {}

    fun hideLoading() {}

    /**
     * Shows a failed request's message with a choice to try again; [retry] repeats the request.
     */
    fun showRetryError(message: String, retry: Runnable) {}

    // Feedback: progress, messages and errors

    fun showProgress() {}

    /**
     * Each show and hide pair is independent; the defaults keep no state, so nothing ties a hide
     * to an earlier show.
     */
    fun dismissProgress() {}

    fun showProgressDialog() {}

    fun hideProgressDialog() {}

    fun showLoadingIndicator() {}

    fun hideLoadingIndicator() {}

    fun showToast(message: String?) {}

    fun showToast(@StringRes resId: Int) {}

    fun showSnackbar(message: String?) {}

    fun showSnackbar(@StringRes resId: Int) {}

    fun showMessage(message: String?) {}

    fun showMessage(@StringRes resId: Int) {}

    fun showError(@StringRes resId: Int) {}

    fun showErrorMessage(@StringRes resId: Int) {}

    fun showAlert(message: String?) {}

    fun onError(message: String?) {}

    fun onRequestFailed(errorCode: Int) {}

    fun onNetworkError() {}

    fun hideKeyboard() {}

    // What the screen is and has

    fun isNetworkConnected(): Boolean = false

    /**
     * Without overrides a view reports no network and no context, so a presenter calling these
     * must cope with false and null.
     */
    fun getViewContext(): Context? = null

    fun getContext(): Context? = null

    /**
     * This is null by default, which means the screen has no request code.
     */
    fun getRequestCode(): Int? = null

    // Outcomes a presenter reports

    fun onRetryRequested() {}

    fun onDataLoaded() {}

    fun onStateReset() {}

    /**
     * By default the saved data and the time and date strings are dropped.
     */
    fun onDataSaved(data: Bundle?, time: String?, date: String?) {}

    fun onLoginSuccess() {}

    fun onProfileLoaded() {}

    fun onSyncComplete() {}

    fun onLogout() {}

    /**
     * By default the event is dropped, so nothing is tracked unless the view overrides this.
     */
    fun trackEvent(bundle: Bundle?, tag: String?, radioId: String?) {}

    fun onLeadCreated(createLeadResponse: CreateLeadResponse?) {}

    fun onFeeSettingsLoaded(feeSettingsModel: FeeSettingsModel?) {}
}
