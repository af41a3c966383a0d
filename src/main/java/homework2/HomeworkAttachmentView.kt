/*
 * View callbacks for saved attachments, resetting the UI after a failure, and showing loaded
 * homework details.
 */
package homework2

import app.mvp.MvpView

import co.valmera.app.data.model.homework.AssignmentStudentDetail

interface HomeworkAttachmentView : MvpView {
    fun setAttachmentsSaved(second: Boolean)
    fun resetAttachmentUi()
    fun showHomeworkDetails(data: AssignmentStudentDetail)
}
