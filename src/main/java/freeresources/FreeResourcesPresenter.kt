/*
 * Drives a folder screen of free resources. It loads the folder's detail, adds or deletes one
 * attachment, deletes the folder, and derives thumbnail URLs, file names, extensions and locally
 * kept per-name download counts. Each server call builds a Gson JsonObject body, runs on the io
 * scheduler, returns on the ui scheduler and is held in compositeDisposable, and its handlers
 * return early when no view is attached. Errors of type RetrofitException go to handleApiError
 * with an API code. onRetry maps those same codes back to the calls, using the stored folderId and
 * the attachment carried in the Bundle.
 */
package freeresources

import android.os.Bundle
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import javax.inject.Inject
import co.valmera.app.data.DataManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider

class FreeResourcesPresenter<V : FreeResourcesView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FreeResourcesContract<V> {
    /**
     * The folder that onRetry targets. Only setFolderId changes it, so it must be set before a
     * retry can reach the right folder.
     */
    private var folderId:Int= AppConstants.YesNo.NO.value

    companion object

    private fun onFolderDeleted(it: BaseResponseModel) {
        if(!isViewAttached){
            return
        }
        mvpView.hideLoading()
        mvpView.showFolderDeleted()
    }

    private fun onDeleteFolderError(throwable: Throwable) {
        if(!isViewAttached){
            return
        }
        mvpView.hideLoading()
        // Other throwable types only hide the loader.
        if (throwable is RetrofitException)
            handleApiError(throwable, null, "API_DELETE_FOLDER")
    }

    private fun onFolderDetailLoaded(folderDetailModel: FolderDetailModel) {
        if(!isViewAttached){
            return
        }

        mvpView.hideLoading()
        mvpView.showFolderDetail(folderDetailModel.getFolderDetail())
    }

    private fun onFolderDetailError(throwable: Throwable) {
        if(!isViewAttached){
            return
        }

        mvpView.hideLoading()
        if (throwable is RetrofitException)
            handleApiError(throwable, null, "API_FOLDER_DETAIL")

    }

    private fun onAttachmentAdded(it: BaseResponseModel) {
        if(!isViewAttached){
            return
        }

        // The add-attachment handlers close the loading dialog instead of calling hideLoading.
        mvpView.hideLoadingDialog()
        mvpView.showAttachmentAdded()
    }

    private fun onAddAttachmentError(
        attachment: Attachment?,
        throwable: Throwable
    ) {
        if(!isViewAttached){
            return
        }

        mvpView.hideLoadingDialog()
        // Stores the attachment under the key that onRetry reads, so a retry resends the same
        // attachment.
        val bundle = Bundle().apply {
            putParcelable("PARAM_ATTACHMENT", attachment)
        }
        if (throwable is RetrofitException)
            handleApiError(throwable, bundle, "API_ADD_ATTACHMENT")

    }

    private fun onAttachmentDeleted(it: BaseResponseModel) {
        if(!isViewAttached){
            return
        }
        mvpView.hideLoading()
        mvpView.showAttachmentDeleted()
    }

    private fun onDeleteAttachmentError(
        attachment: Attachment?,
        throwable: Throwable
    ) {
        if(!isViewAttached){
            return
        }

        mvpView.hideLoading()
        val bundle = Bundle().apply {
            putParcelable("PARAM_ATTACHMENT", attachment)
        }
        if (throwable is RetrofitException)
            handleApiError(throwable, bundle, "API_DELETE_ATTACHMENT")

    }


    /**
     * The folderId argument is not stored; onRetry uses the value set by setFolderId instead.
     */
    override fun loadFolderDetail(folderId: Int) {
        mvpView.showLoading()

        compositeDisposable.add(dataManager.getFolderDetail(
                dataManager.getAccessToken(),
                folderId
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ onFolderDetailLoaded(it) }, { onFolderDetailError(it) })
        )
    }

    /**
     * Body: {"folderId": n, "attachments": [{fileName, format, public_id, url}]}. A null
     * attachment yields one entry whose four fields are JSON null.
     */
    private fun buildAddAttachmentBody(
        folderId: Int,
        attachment: Attachment?
    ): JsonObject {

        return JsonObject().apply {
            addProperty("folderId", folderId)
            val arr = JsonArray()
            val attach = JsonObject()
            attach.addProperty("fileName", attachment?.fileName)
            attach.addProperty("format", attachment?.format)
            attach.addProperty("public_id", attachment?.public_id)
            attach.addProperty("url", attachment?.url)
            arr.add(attach)
            add("attachments", arr)
        }
    }

    /**
     * Sends a single attachment id in "attachmentsIdColl"; a null attachment puts a JSON null
     * there.
     */
    private fun buildDeleteAttachmentBody(
        folderId: Int,
        attachment: Attachment?
    ): JsonObject {
        return JsonObject().apply {
            addProperty("folderId", folderId)
            val arr = JsonArray()
            arr.add(attachment?.id)
            add("attachmentsIdColl", arr)
        }
    }

    /**
     * Only the folder list is sent, with no separate "folderId" key.
     */
    private fun buildDeleteFolderBody(
        folderId: Int
    ): JsonObject {
        return JsonObject().apply {
            val arr = JsonArray()
            arr.add(folderId)
            add("folderIdColl", arr)
        }
    }

    /**
     * Inserts the resize-and-blur segment right after "upload/": indexOf finds where it starts and
     * 7 is its length. For example, ".../upload/v1/a.jpg" becomes
     * ".../upload/w_300,h_300,e_blur:500/v1/a.jpg". Without "upload/", indexOf returns -1, so the
     * insert position works out to 6.
     */
    override fun getThumbnailUrl(fileUrl: String): String {
        return DateUtils2.insertString(fileUrl,"w_300,h_300,e_blur:500/",
            fileUrl.indexOf("upload/")+7)
    }

    /**
     * A read-modify-write of the count that dataManager keeps per name, so two attachments with
     * the same name share one count.
     */
    override fun incrementDownloadCount(attachmentName: String) {
        dataManager.setAttachmentDownloadCount(attachmentName,dataManager.getAttachmentDownloadCount(attachmentName)+1)
    }


    fun getFolderId(): Int {
       return folderId
    }

    override fun getFileExtension(attachment: String):String{
        // Keeps the dot: "a/b.pdf" gives ".pdf"; with no dot, an empty string is returned.
        val fileAttachment = if (attachment.lastIndexOf(".") >= 0) attachment.substring(attachment.lastIndexOf(".")) else ""
        return  fileAttachment
    }

    override fun addAttachment(folderId: Int, attachment: Attachment?) {

        compositeDisposable.add(dataManager.addAttachments(
                dataManager.getAccessToken(),
                buildAddAttachmentBody(folderId,attachment)
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ onAttachmentAdded(it) }, { onAddAttachmentError(attachment,it) })
        )
    }

    /**
     * Returns the text after the last "/", e.g. "a/b.pdf" gives "b.pdf". With no slash,
     * lastIndexOf is -1 and the whole string is returned.
     */
    override fun getFileName(attachment: String):String{
        val fileAttachment = attachment.substring(attachment.lastIndexOf("/")+1)
        return  fileAttachment
    }


    override fun deleteAttachment(folderId: Int, attachment: Attachment?) {
        mvpView.showLoading()

        compositeDisposable.add(dataManager.deleteAttachments(
                dataManager.getAccessToken(),
                buildDeleteAttachmentBody(folderId,attachment)
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ onAttachmentDeleted(it) }, { onDeleteAttachmentError(attachment,it) })
        )
    }

    override fun deleteFolder(folderId: Int) {
        mvpView.showLoading()

        compositeDisposable.add(dataManager.deleteFolders(
                dataManager.getAccessToken(),
                buildDeleteFolderBody(folderId)
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ onFolderDeleted(it) }, { onDeleteFolderError(it) })
        )
    }

    override fun setFolderId(folderId: Int) {
        this.folderId=folderId
    }

    override fun getDownloadCount(attachmentName: String):Int = dataManager.getAttachmentDownloadCount(attachmentName)

    /**
     * Each code matches one error handler, and unknown codes do nothing. The folder always comes
     * from getFolderId, not from the failed call's argument.
     */
    override fun onRetry(extraParams: Bundle?, apiCode: String?) {
        when (apiCode) {
            "API_FOLDER_DETAIL" -> {
              loadFolderDetail(getFolderId())
            }
            "API_ADD_ATTACHMENT" -> {
                addAttachment(getFolderId(),extraParams?.getParcelable("PARAM_ATTACHMENT"))
            }
            "API_DELETE_ATTACHMENT" -> {
                deleteAttachment(getFolderId(),extraParams?.getParcelable("PARAM_ATTACHMENT"))
            }
            "API_DELETE_FOLDER"-> {
                deleteFolder(getFolderId())
            }
        }

    }

    override fun getScreenName(): String {
        return "ValmeraFreeResources"

    }
}
