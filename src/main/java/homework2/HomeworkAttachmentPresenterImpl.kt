/*
 * Runs the homework attachment screen's three network calls: save new attachments, update them
 * with deletions, and load homework details. Each call shows loading, runs on the io scheduler, is
 * observed on the ui scheduler and is held in compositeDisposable. Its callbacks return early if
 * the view has detached. Save and update share one JSON builder and differ only in the deletion
 * list and the flag they pass to setAttachmentsSaved. A failed details load is passed to
 * handleApiError with a tagged Bundle, which onRetry reads back to reload.
 */
package homework2

import android.os.Bundle

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class HomeworkAttachmentPresenterImpl<V : HomeworkAttachmentView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), HomeworkAttachmentPresenter<V> {

    /**
     * Reads the stored count for this name and writes it back one higher, so a name stored with 2
     * becomes 3, which getAttachmentCountFor then returns.
     */
    override fun incrementAttachmentCount(attachmentName: String) {
        val newCount = dataManager.getAttachmentCount(attachmentName) + 1
        dataManager.putAttachmentCount(attachmentName, newCount)
    }

    /**
     * Returns everything from the first dot; "a.b.pdf" gives ".b.pdf". With no dot, an empty
     * string is returned.
     */
    override fun getFileExtension(attachment: String): String {
        return if (attachment.indexOf(".") >= 0) attachment.substring(attachment.indexOf(".")) else ""
    }

    /**
     * Drops everything up to and including the first slash, so "docs/hw/a.pdf" gives "hw/a.pdf".
     * With no slash, indexOf gives -1, the substring starts at 0 and the whole string comes back.
     */
    override fun getFileName(attachment: String): String {
        return attachment.substring(attachment.indexOf("/") + 1)
    }

    /**
     * Sends only new attachments, with no attachmentIdsDel field in the body.
     */
    override fun saveAttachments(homeworkId: Int, attachments: ArrayList<Attachment>?) {
        mvpView.showLoading()

        val accessToken = dataManager.accessToken
        val params = buildAttachmentRequest(attachments, attachmentsAlreadyDeleted = false)

        compositeDisposable.add(dataManager.saveHomeworkAttachments(accessToken, homeworkId, params)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    onSaveAttachmentsSuccess(it)
                },
                {
                    onSaveAttachmentsError(it)
                }
            )
        )

    }

    override fun getFilePath(): String? {
        return null
    }

    /**
     * If the view detached before the response arrived, nothing happens and loading stays shown.
     * false here and true in onUpdateAttachmentsSuccess tell the view which call finished.
     */
    private fun onSaveAttachmentsSuccess(it: BaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()

        mvpView.setAttachmentsSaved(second = false)
    }

    override fun resolveFileUrl(fileUrl: String): String? {
        return null
    }

    /**
     * Resets the attachment UI before hiding loading. Only a RetrofitException shows a message;
     * any other error just resets the UI and hides loading.
     */
    private fun onSaveAttachmentsError(it: Throwable) {
        if (!isViewAttached) return
        mvpView.resetAttachmentUi()
        mvpView.hideLoading()

        if (it is RetrofitException) {
            mvpView.showMessage(it.getErrorMessage())
        }
    }

    /**
     * The "attachments" array is always present: one {attachment, filename} object per attachment,
     * and empty when the list is null. "attachmentIdsDel" is added only when
     * attachmentsAlreadyDeleted is true, and is empty if deletedAttachments is null. Example: two
     * new files and one deleted attachment with id 7 give two objects under "attachments" and [7]
     * under "attachmentIdsDel".
     */
    private fun buildAttachmentRequest(
        attachments: ArrayList<Attachment>?,
        attachmentsAlreadyDeleted: Boolean,
        deletedAttachments: ArrayList<Attachment>? = null
    ): JsonObject {
        return JsonObject().apply {
            val attachmentNewArray = JsonArray()

            attachments?.forEach { attachment ->
                JsonObject().apply {
                    this.addProperty(ATTACHMENT, attachment.url)
                    this.addProperty(FILENAME, attachment.fileName)

                    // Inside this inner apply, this is the per-attachment object, not the outer
                    // request.
                    attachmentNewArray.add(this)
                }
            }

            this.add(ATTACHMENT_NEW, attachmentNewArray)

            if (attachmentsAlreadyDeleted) {
                val attachmentIdsDeleteArray = JsonArray()

                deletedAttachments?.forEach { attachment ->
                    attachmentIdsDeleteArray.add(attachment.id)
                }

                this.add(ATTACHMENT_IDS_DEL, attachmentIdsDeleteArray)
            }
        }
    }

    override fun loadHomeworkDetails(homeworkId: Int) {
        mvpView.showLoading()

        val courseId = if (dataManager.isBatchSelected()) dataManager.selectedCourseId else null
        val accessToken = dataManager.accessToken

        compositeDisposable.add(dataManager.getHomeworkDetails(accessToken, homeworkId, courseId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    onHomeworkDetailsLoaded(it)
                },
                {
                    onHomeworkDetailsError(homeworkId, it)
                }
            ))
    }

    /**
     * A response with null data only hides loading and shows nothing.
     */
    private fun onHomeworkDetailsLoaded(homeworkDetailModel: AssignmentStudentDetailModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()

        homeworkDetailModel.data?.let { mvpView.showHomeworkDetails(it) }
    }

    /**
     * The Bundle key PARAM_HW_ID and the tag API_HW_DETAILS are the ones onRetry reads back to
     * reload. Non-Retrofit errors only hide loading.
     */
    private fun onHomeworkDetailsError(homeworkId: Int, it: Throwable) {
        if (!isViewAttached) return
        mvpView.hideLoading()

        val bundle = Bundle().apply { putInt(PARAM_HW_ID, homeworkId) }

        if (it is RetrofitException) handleApiError(it, bundle, API_HW_DETAILS)
    }

    /**
     * Follows the same flow as saveAttachments but calls the update endpoint, and the body also
     * carries attachmentIdsDel.
     */
    override fun updateAttachments(
        homeworkId: Int,
        attachments: ArrayList<Attachment>?,
        deletedAttachments: ArrayList<Attachment>?
    ) {
        mvpView.showLoading()

        val accessToken = dataManager.accessToken
        val params = buildAttachmentRequest(attachments, attachmentsAlreadyDeleted = true, deletedAttachments)

        compositeDisposable.add(dataManager.updateHomeworkAttachments(accessToken, homeworkId, params)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    onUpdateAttachmentsSuccess(it)
                },
                {
                    onUpdateAttachmentsError(it)
                }
            ))
    }

    private fun onUpdateAttachmentsSuccess(it: BaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()

        mvpView.setAttachmentsSaved(second = true)
    }

    private fun onUpdateAttachmentsError(it: Throwable?) {
        if (!isViewAttached) return
        mvpView.resetAttachmentUi()
        mvpView.hideLoading()

        if (it is RetrofitException) {
            mvpView.showMessage(it.getErrorMessage())
        }
    }

    override fun getAttachmentLimit(): Int {
        return dataManager.attachmentLimit
    }

    override fun getAttachmentCountFor(attachmentName: String): Int {
        return dataManager.getAttachmentCount(attachmentName)
    }

    /**
     * Only the API_HW_DETAILS tag is handled. A null bundle does nothing, and a bundle without
     * PARAM_HW_ID reloads id 0, the default of getInt.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (tag == API_HW_DETAILS)
            bundle?.run { loadHomeworkDetails(getInt(PARAM_HW_ID)) }
    }

    /**
     * ATTACHMENT through ATTACHMENT_IDS_DEL are JSON field names in the request body; PARAM_HW_ID
     * and API_HW_DETAILS are the retry Bundle key and tag.
     */
    companion object {
        private const val ATTACHMENT = "attachment"
        private const val FILENAME = "filename"
        private const val ATTACHMENT_NEW = "attachments"
        private const val ATTACHMENT_IDS_DEL = "attachmentIdsDel"
        private const val PARAM_HW_ID = "PARAM_HW_ID"
        private const val API_HW_DETAILS = "API_HW_DETAILS"
    }
}
