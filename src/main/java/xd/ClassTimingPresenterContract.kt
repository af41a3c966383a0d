/*
 * Declares what the class-timing screen reads and sets on its presenter: the faculty and subject
 * choices and their lists, the start and end times, and the fetch, validation, add and update
 * calls.
 */
package xd

import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.days.DayV2
import app.mvp.MvpPresenter

interface ClassTimingPresenterContract<V: ClassTimingView> : MvpPresenter<V> {

    var selectedFaculty: NameId?
    var selectedSubject: NameId?
    var facultyList: ArrayList<NameId>
    var subjectList: ArrayList<NameId>
    var startTime: String
    var endTime: String

    fun fetchBatchFaculties(userId: String?, batchType: Int, batchOwnerName: String)
    fun fetchSubjects(batchId: Int)
    fun hasValidTimeChange(): Boolean
    fun addClass(daysList: ArrayList<DayV2>, batchId: Int, timing: Timing?)
    fun updateClass(classId: Int, batchId: Int, className: String?, classDate: String?, isOneTimeClass: Int)
}
