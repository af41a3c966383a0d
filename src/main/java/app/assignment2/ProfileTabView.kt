/*
 * Declares what the profile tab presenter can show: one callback per kind of loaded list, plus an
 * empty state used when the course, assignment-tab or filtered-assignment fetch returns nothing.
 */
package app.assignment2

import app.mvp.MvpView
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CourseModel

interface ProfileTabView : MvpView {
    fun showCourses(courses: ArrayList<CourseModel>)
    fun showBatches(batches: ArrayList<BatchProgressModel>)
    fun showEmptyState()
    fun showFilteredAssignments(assignments: ArrayList<AssignmentModel>)
    fun showAssignments(assignmentModel: ArrayList<AssignmentModel>)
}
