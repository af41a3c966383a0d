/*
 * Fetches a sitting's solutions on the IO scheduler and hands them to the attached view on the UI
 * scheduler, with loading shown around the call. On failure it keeps a runnable that repeats the
 * same call with the same token and ids, and onRetry runs it.
 */
package co.valmera.app.ui.student.cms.solutions

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** Loads a submitted sitting's solutions with the test's CMS token; a failed load offers a retry. */
class SolutionsPresenterImpl<V : solutions.SolutionsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), solutions.SolutionsPresenter<V> {

    /**
     * Null until a load fails, so an early onRetry does nothing.
     */
    private var retry: Runnable? = null

    override fun getTestSolutions(token: String, testId: String?, studentTestId: String?) {
        mvpView?.showLoading()
        compositeDisposable.add(
            dataManager.getTestSolutions(token, testId, studentTestId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    mvpView?.hideLoading()
                    // A response without data only ends the loading.
                    it.data?.let { data -> mvpView?.showSolutions(data) }
                }, { e ->
                    mvpView?.hideLoading()
                    retry = Runnable { getTestSolutions(token, testId, studentTestId) }
                    // Errors other than RetrofitException reach handleApiError as null.
                    handleApiError(e as? RetrofitException, null, null)
                })
        )
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        retry?.run()
    }
}
