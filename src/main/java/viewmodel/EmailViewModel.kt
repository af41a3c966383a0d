/*
 * Exposes one LiveData that moves from loading to success or error on each verifyEmail call. The
 * request runs on the io scheduler and is observed on ui, and its subscription lives in the
 * CompositeDisposable that onCleared clears.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ApiError
import app.mvp.Resource
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** Checks whether an email the user enters already belongs to another user of the org. */
class EmailViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Holds the raw response wrapped in Resource; its result is read by the caller, not
     * interpreted here.
     */
    private val verifyEmail = MutableLiveData<Resource<Any>>()

    fun verifyEmailResult(): LiveData<Resource<Any>> = verifyEmail

    /**
     * Must be called on the main thread, because it sets the LiveData value directly. The email
     * goes to dataManager unchanged, with no trimming or format check. A failure that is not a
     * RetrofitException gives an ApiError built from null.
     */
    fun verifyEmail(email: String) {
        verifyEmail.value = Resource.loading()
        compositeDisposable.add(
            dataManager.verifyEmail(email)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { verifyEmail.value = Resource.success(it) },
                    { verifyEmail.value = Resource.error(ApiError(it as? RetrofitException)) }
                )
        )
    }

    /**
     * Disposing here stops a late response from setting the LiveData of a cleared view model.
     */
    override fun onCleared() {
        compositeDisposable.clear()
    }
}
