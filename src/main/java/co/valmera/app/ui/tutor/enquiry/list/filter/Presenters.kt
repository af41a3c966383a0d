/*
 * Loads tutors and courses together and holds the user's picks until they are packed into a Bundle
 * for the enquiry list. onCreate zips the two requests, so the view gets both lists at once, or a
 * single error if either request fails. resetFilter clears the picks and the view's styling.
 * applyFilter must run before appliedFilter is read. A retry re-runs the whole load.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter

import android.os.Bundle
import app.di.enquiry.EnquiryFilterPresenter
import app.di.enquiry.EnquiryFilterView
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The enquiry filter's presenter: loads the org's tutors and the enquiries' courses for the view,
 * keeps the picked ones, and on apply turns them into the filter the enquiry list takes back.
 */
class EnquiryFilterPresenterImpl<V : EnquiryFilterView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EnquiryFilterPresenter<V> {

    /** The tutor and course picked, or null for all. */
    var selectedTutor: NameId? = null
    var selectedCourse: NameId? = null

    /** The applied filter: [EXTRA_TUTOR_ID] and [EXTRA_COURSE], set by [applyFilter]. */
    var appliedFilter: Bundle? = null
        private set

    override fun onCreate() {
        mvpView.showLoading()
        val token = dataManager.accessToken
        // zip waits for both results; if either request fails, the other is dropped and the error
        // path runs.
        compositeDisposable.add(Observable.zip(dataManager.getEnquiryTutors(token), dataManager.getEnquirySubjects(token),
            io.reactivex.functions.BiFunction<co.valmera.app.data.model.caretaker.GetTutorsModel, co.valmera.app.data.model.enquiry.GetTutorResponse,
                Pair<ArrayList<NameId>, ArrayList<NameId>>> { tutors, courses -> tutors.data to courses.data })
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ (tutors, courses) ->
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                // The empty label appears only when both lists are empty. Both lists are still
                // passed on so their rows are rebuilt.
                if (tutors.isEmpty() && courses.isEmpty()) mvpView.showEmpty()
                mvpView.showTutors(tutors)
                mvpView.showCourses(courses)
            }) {
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                handleApiError(it as? RetrofitException, null, API_FILTER_OPTIONS)
            })
    }

    override fun resetFilter() {
        selectedTutor = null
        selectedCourse = null
        mvpView?.clearFilters()
    }

    override fun applyFilter() {
        appliedFilter = Bundle().apply {
            // No tutor is written as -1, which the list turns back into null; no course writes a
            // null string.
            putInt(EXTRA_TUTOR_ID, selectedTutor?.id ?: -1)
            putString(EXTRA_COURSE, selectedCourse?.name)
        }
    }

    /**
     * Detaches, so results that arrive later skip the view.
     */
    override fun onDestroy() { onDetach() }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (tag == API_FILTER_OPTIONS) onCreate()
    }

    companion object {
        const val EXTRA_TUTOR_ID = "EXTRA_TUTOR_ID"
        const val EXTRA_COURSE = "EXTRA_COURSE"
        const val API_FILTER_OPTIONS = "API_FILTER_OPTIONS"
    }
}
