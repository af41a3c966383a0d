/*
 * Loads up to PAGE_SIZE counsellors and records the outcome in a small state the screen can query.
 * fetchCounselling resets the state to LOADING and records EMPTY, READY or FAILED when the request
 * settles. Only after that does it touch the view, and only if one is still attached. Failures go
 * through handleApiError tagged API_COUNSELLING, and onRetry restarts the load for that tag.
 */
package co.valmera.app.ui.common.counselling

import android.os.Bundle
import app.counselling.CounsellingCallback
import app.counselling.CounsellingView
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The counselling screen's presenter (the first commit's CounsellingView contract): loads the
 * org's counsellors and keeps the screen's state, loading, empty, failed or ready.
 */
class CounsellingPresenterImpl<V : CounsellingCallback> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CounsellingView<V>,
    counselling.CounsellingPresenter<V> {

    private enum class State { LOADING, EMPTY, FAILED, READY }

    private var state = State.LOADING

    override fun showEmptyState() { state = State.EMPTY }

    /** Whether a screen is attached to take the answer. */
    override fun isActive(): Boolean = isViewAttached

    override fun onLoadFailed() { state = State.FAILED }

    override fun isReady(): Boolean = state == State.READY

    /** Whether the last load found no counsellors. */
    fun isEmpty(): Boolean = state == State.EMPTY

    /** Loads the counsellors; the view gets them (none: the empty state), or a retry on failure. */
    fun fetchCounselling() {
        state = State.LOADING
        mvpView.showLoading()
        compositeDisposable.add(dataManager.getCounsellors(dataManager.accessToken, PAGE_SIZE, 0)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // The state is set before the attached check, so it reflects the last answer even
                // after the screen has gone. It is also set before onCounsellingReceived, which
                // reads isReady to hide the empty text.
                if (it.data.isEmpty()) showEmptyState() else state = State.READY
                if (!isActive()) return@subscribe
                mvpView.hideLoading()
                mvpView.onCounsellingReceived(it)
            }) {
                // The failure is recorded before the attached check, so afterwards isReady and
                // isEmpty both read false, even with no screen attached.
                onLoadFailed()
                if (!isActive()) return@subscribe
                mvpView.hideLoading()
                handleApiError(it as? RetrofitException, null, API_COUNSELLING)
            })
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        // Other tags are ignored, so a retry meant for another call doesn't reload the
        // counsellors.
        if (tag == API_COUNSELLING) fetchCounselling()
    }

    companion object {
        const val PAGE_SIZE = 50
        const val API_COUNSELLING = "API_COUNSELLING"
    }
}
