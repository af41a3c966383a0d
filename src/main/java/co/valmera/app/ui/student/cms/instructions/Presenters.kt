/*
 * Fetches a native test's instructions on the IO scheduler and delivers them to the attached view
 * on the UI scheduler, with loading shown for the length of the call. A failure keeps a runnable
 * that repeats the same call with the same token and id, and onRetry runs that runnable.
 */
package co.valmera.app.ui.student.cms.instructions

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** Loads a native test's instructions with its CMS token; a failed load offers a retry. */
class InstructionsPresenterImpl<V : instructions.InstructionsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), instructions.InstructionsPresenter<V> {

    /**
     * Null until a load fails, so onRetry before any failure does nothing.
     */
    private var retry: Runnable? = null

    override fun getTestInstructions(token: String, testId: String?) {
        mvpView?.showLoading()
        compositeDisposable.add(
            dataManager.getTestInstructions(token, testId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    mvpView?.hideLoading()
                    // A response without data only hides loading.
                    it.data?.let { data -> mvpView?.showInstructions(data) }
                }, { e ->
                    mvpView?.hideLoading()
                    retry = Runnable { getTestInstructions(token, testId) }
                    // An error that is not a RetrofitException reaches handleApiError as null.
                    handleApiError(e as? RetrofitException, null, null)
                })
        )
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        retry?.run()
    }
}
