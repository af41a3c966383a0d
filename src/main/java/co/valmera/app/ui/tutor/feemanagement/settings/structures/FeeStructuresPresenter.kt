/*
 * Loads the org's fee structures for a FeeStructureView and reports either the result or an error
 * code. showStructureCount remembers the count asked for and starts the request. showFeeUpdate
 * reloads with that same count, so a saved change appears without the view having to ask again.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures

import app.fees.FeeStructureView
import app.fees.FeeStructuresView
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * The org's fee structures, a page at a time: the view shows the loader, then the structures or the
 * failed request's status code.
 */
class FeeStructuresPresenter<V : FeeStructureView>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FeeStructuresView<V> {

    /** How many structures the view asked for last. */
    private var shown = 0

    /** Loads the first [count] fee structures of the org and shows them. */
    override fun showStructureCount(count: Int) {
        // Saved so showFeeUpdate can reload the same amount. After a request for 50, a saved fee
        // reloads 50 again; before any request it reloads 0.
        shown = count
        mvpView.showLoader()
        // The second argument is always 0, so every load starts over rather than continuing.
        // Errors that are not a RetrofitException reach the view as code 0.
        compositeDisposable.add(dataManager.getFeeStructures(count, 0)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                if (isViewAttached) mvpView.showFeeStructure(model)
            }, { error ->
                if (isViewAttached) mvpView.showError((error as? RetrofitException)?.statusCode() ?: 0)
            }))
    }

    /**
     * The fee [feeId] of the structure [feeStructureId] was saved: the structures the view shows
     * are loaded again, so the saved one shows as it is now.
     */
    override fun showFeeUpdate(feeStructureId: Int, feeId: Int) = showStructureCount(shown)
}
