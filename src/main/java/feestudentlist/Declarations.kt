/*
 * Keeps a picker's state in the presenter: the filter, the last fetched students and the picks by
 * id. A new filter or a retry starts a fetch that replaces the list on the UI scheduler. Meanwhile
 * setAllSelected, setSelected and each fetch keep the select-all flag and the picks in step.
 */
package feestudentlist

import app.batch.students.BatchStudentsView
import app.batch.students.FeeStudentListView
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The fee record's student picker (StudentListActivity): the org's students whose name holds the
 * filter, and the ones picked. [V] is the type the DI component names; the view is the picker.
 */
class FeeStudentListPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BatchStudentsView>(dataManager, schedulerProvider, compositeDisposable), FeeStudentListView<BatchStudentsView> {

    /**
     * Null until showFilterLabel is called; the fetch sends it trimmed, and a null, empty or blank
     * value counts as no filter.
     */
    private var filter: String? = null
    private var allSelected = false
    private val students = ArrayList<StudentBaseModel>()

    /** The picked students by id, in the order picked. */
    val selected = LinkedHashMap<Int, StudentBaseModel>()

    /** Lists the students whose name contains [filterLabel]. */
    override fun showFilterLabel(filterLabel: String?) {
        filter = filterLabel
        refreshList()
    }

    override fun isFilterApplied(): Boolean = !filter.isNullOrBlank()

    override fun getSelectedCount(): Int = selected.size

    override fun showEmptyState() {
        mvpView?.showStudents(ArrayList())
    }

    override fun refreshList() {
        // Fetches on the io scheduler and delivers on the ui one; the subscription joins
        // compositeDisposable with the presenter's other calls.
        compositeDisposable.add(
            dataManager.getAllStudents(dataManager.accessToken, null, 0, filter?.trim())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ answer ->
                    students.clear()
                    students.addAll(answer.data?.students ?: emptyList())
                    // With select-all on, newly fetched students join the picks; picks of students
                    // no longer listed stay in the map.
                    if (allSelected) students.forEach { selected[it.id] = it }
                    if (students.isEmpty()) showEmptyState() else mvpView?.showStudents(ArrayList(students))
                }, { error ->
                    handleApiError(error as? RetrofitException, null, "API_FEE_STUDENTS")
                })
        )
    }

    override fun onRetry(bundle: android.os.Bundle?, tag: String?) {
        // Only the tag passed to handleApiError above starts a refetch; other tags do nothing
        // here.
        if (tag == "API_FEE_STUDENTS") refreshList()
    }

    override fun showNotice(notice: String?) {
        mvpView?.showMessage(notice)
    }

    override fun setAllSelected(allSelected: Boolean) {
        this.allSelected = allSelected
        // Turning it off empties the whole map, including picks made under an earlier filter.
        if (allSelected) students.forEach { selected[it.id] = it } else selected.clear()
    }

    override fun isAllSelected(): Boolean = allSelected

    /** Picks [student] or drops it; all are selected once each listed student is. */
    fun setSelected(student: StudentBaseModel, picked: Boolean) {
        if (picked) selected[student.id] = student else selected.remove(student.id)
        // Example: with ids 1, 2, 3 listed and 1, 2 picked, picking 3 makes it true and then
        // dropping 2 makes it false; an empty list always leaves it false.
        allSelected = students.isNotEmpty() && students.all { selected.containsKey(it.id) }
    }
}
