/*
 * Builds the request for saving or editing a free test and posts each call's loading, success and
 * error states to its own LiveData. Screens first set the parent folder, attempts text and start
 * and end times through the setters. saveTest and editTest read that state through
 * buildRequestBody when they are called, so values set afterwards do not reach an earlier request.
 * Each call runs on the io scheduler, delivers on the ui scheduler and is added to the shared
 * CompositeDisposable. Errors go to the BaseCallbacks screen, with which this view model registers
 * itself at construction.
 */
package app.freetest2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import app.mvp.ActivityCallbacks
import app.mvp.Resource
import co.valmera.app.utils.SchedulerProvider
import extensions.isNotNullOrEmpty
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.utils.AppConstants
import javax.inject.Inject
import com.google.gson.JsonArray as f_2
import com.google.gson.JsonObject as j_2

class FreeTestSaveViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseScreen: BaseCallbacks,
    application: Application
) : ViewModel(), ActivityCallbacks {

    private val saveResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val editResult = MutableLiveData<Resource<BaseResponseModel>>()
    /**
     * -1 marks a time that was never set, and such a time is left out of the request body.
     */
    private var epochStartTime: Long?
    private var epochEndTime: Long?
    private var attemptsText = ""
    /**
     * This flag is only stored and returned through its getter and setter; the request body
     * derives unlimited attempts from attemptsText instead.
     */
    private var unlimited = false
    private var parentFolderId: String? = null

    init {
        baseScreen.setCallbacks(this)
        epochStartTime = -1L
        epochEndTime = -1L
    }

    fun saveTest(testFolderListItem: TestFolderListItem) {
        // Loading is posted before the org id is read and the call starts, so observers see it
        // first.
        saveResult.postValue(Resource.loading())
        val organisationId = dataManager.getOrgId()
        compositeDisposable.add(
            dataManager.saveFreeTest(organisationId, buildRequestBody(testFolderListItem))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ this.handleSaveSuccess(it) }, { handleSaveError(it) })
        )
    }

    private fun handleSaveError(throwable: Throwable) {
        // The error state carries no data; the details reach the screen through showApiError.
        saveResult.postValue(Resource.error(null))
        showApiError(
            throwable = throwable as RetrofitException,
            toastMessage = null,
            tag = "SAVE_FREE_TEST_API"
        )
    }

    private fun handleSaveSuccess(responseModel: BaseResponseModel) {
        saveResult.postValue(Resource.success(responseModel))
    }

    /**
     * Produces the JSON body that save and edit share, from the fields set on this view model plus
     * the given item.
     */
    private fun buildRequestBody(testFolderListItem: TestFolderListItem): j_2 {
        // For an item whose typeOfTest equals the TB_CMS value, noOfAttempts takes the YES
        // constant's value, and the typed attempts are ignored.
        with(j_2()) {
            // Gson writes a null parentFolderId as JSON null rather than leaving the key out.
            addProperty("parentFolderId", parentFolderId)
            // -1 stands for unlimited attempts
            addProperty(
                "noOfAttempts", if (testFolderListItem.typeOfTest == AppConstants.OnlineTestType.TB_CMS.value)
                    AppConstants.YesNo.YES.value
                else {
                    // For other test types, "unlimited" in any letter case or an empty text
                    // becomes -1. Any other text must parse as an Int, or toInt throws
                    // NumberFormatException; "3" puts 3 in the body.
                    if (attemptsText.equals(
                            "unlimited",
                            true
                        ) || attemptsText.isEmpty()
                    )
                        -1
                    else
                        attemptsText.toInt()
                }
            )
            // The key is absent, not sent as -1, while the start time is still unset.
            if (epochStartTime != -1L)
                addProperty(
                    "epochStartTime",
                    epochStartTime
                )
            if (epochEndTime != -1L)
                addProperty("epochEndTime", epochEndTime)
            // The array holds at most the item's own id, and it stays empty when that id is null
            // or empty.
            val jsonArray = f_2()

            if (testFolderListItem.id.isNotNullOrEmpty())
                jsonArray.add(testFolderListItem.id)
            // The key depends on a case-insensitive match of the item type with "folder", so
            // "Folder" also goes under folderIds; any other type goes under testIds.
            if (testFolderListItem.type.equals("folder", true))
                add("folderIds", jsonArray)
            else
                add("testIds", jsonArray)
            return this
        }
    }

    /**
     * Sends the same body as saveTest, but to the edit call with the item's id in the URL, and
     * reports on editResult instead of saveResult.
     */
    fun editTest(testFolderListItem: TestFolderListItem) {
        editResult.postValue(Resource.loading())
        val organisationId = dataManager.getOrgId()
        compositeDisposable.add(
            dataManager.editFreeTest(organisationId, testFolderListItem.id, buildRequestBody(testFolderListItem))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ this.handleEditSuccess(it) }, { handleEditError(it) })
        )
    }

    /**
     * Edit failures are posted to editResult, so observers of editResult leave loading on error.
     */
    private fun handleEditError(throwable: Throwable) {
        editResult.postValue(Resource.error(null))
        showApiError(
            throwable = throwable as RetrofitException,
            toastMessage = null,
            tag = "EDIT_FREE_TEST_API"
        )
    }

    private fun handleEditSuccess(responseModel: BaseResponseModel) {
        editResult.postValue(Resource.success(responseModel))
    }


    /**
     * The results are exposed read-only, so only this view model posts states to them.
     */
    fun getSaveResult(): LiveData<Resource<BaseResponseModel>> = saveResult

    fun getEditResult(): LiveData<Resource<BaseResponseModel>> = editResult

    fun setParentFolderId(folderId: String?) {
        this.parentFolderId = folderId
    }

    fun setAttemptsText(attemptsText: String) {
        this.attemptsText = attemptsText
    }

    fun getAttemptsText(): String = attemptsText

    fun setEpochStartTime(epoch: Long) {
        this.epochStartTime = epoch
    }

    fun getEpochStartTime() = epochStartTime

    fun setEpochEndTime(epoch: Long) {
        this.epochEndTime = epoch
    }

    fun getEpochEndTime() = epochEndTime

    fun getUnlimited(): Boolean = unlimited

    fun setUnlimited(boolean: Boolean) {
        this.unlimited = boolean
    }

    /**
     * Both error handlers use this method, and the tag names which call failed.
     */
    fun showApiError(throwable: RetrofitException, toastMessage: Bundle?, tag: String?) {
        baseScreen.handleError(throwable, toastMessage, tag)
    }

    // The base (BaseCallbacks) has no screen navigation yet: nothing opens a screen from here.
    fun openScreen(arguments: Bundle?, screen: String?) {
    }
}
