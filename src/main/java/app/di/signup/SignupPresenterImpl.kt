/*
 * Sign-up view model holding the data manager and the screen's callbacks; every ActivityCallbacks
 * call it does not override is forwarded to base.
 */
package app.di.signup

import androidx.lifecycle.ViewModel
import app.mvp.ActivityCallbacks
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * The sign-up view model that SignupPresenterFactory builds: the session, errors and retries go
 * through the screen's BaseCallbacks.
 */
class SignupPresenterImpl(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BaseCallbacks
) : ViewModel(), ActivityCallbacks by base {

    init {
        // Registers this view model with base as soon as it is built, so base can call back into
        // it, for example with onRetry.
        base.setCallbacks(this)
    }
}
