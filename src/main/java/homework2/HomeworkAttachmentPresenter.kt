/*
 * Presenter contract for homework attachments: save new ones, update them along with deletions,
 * load homework details and read the attachment limit, on top of AttachmentPresenter.
 */
package homework2

import app.mvp.AttachmentPresenter

import co.valmera.app.data.model.notices.history.Attachment

interface HomeworkAttachmentPresenter<V : HomeworkAttachmentView> : AttachmentPresenter<V> {
    fun saveAttachments(homeworkId: Int, attachments: ArrayList<Attachment>?)
    fun loadHomeworkDetails(homeworkId: Int)
    fun updateAttachments(
        homeworkId: Int,
        attachments: ArrayList<Attachment>?,
        deletedAttachments: ArrayList<Attachment>?
    )

    fun getAttachmentLimit(): Int

}
