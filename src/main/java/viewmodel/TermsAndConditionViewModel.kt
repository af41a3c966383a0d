/*
 * Fetches the bank terms and conditions and exposes the outcome on termsResult as a Resource. It
 * posts loading first, then success with the whole response or an error. The request runs on the
 * io scheduler, and its result comes back on the ui scheduler.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ApiError
import app.mvp.Resource
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** Loads the terms the user accepts before saving bank details. */
class TermsAndConditionViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    private val terms = MutableLiveData<Resource<TermsAndConditionResponseModel>>()

    fun termsResult(): LiveData<Resource<TermsAndConditionResponseModel>> = terms

    fun fetchTerms() {
        // Must be called on the main thread. Each call starts a new request and does not cancel
        // earlier ones, so the last one to finish decides the final value.
        terms.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getBankTermsAndConditions()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { terms.value = Resource.success(it) },
                    { terms.value = Resource.error(ApiError(it as? RetrofitException)) }
                )
        )
    }

    override fun onCleared() {
        // Disposes a fetch still running so it cannot post after the screen is gone.
        compositeDisposable.clear()
    }
}
