/*
 * Pages through the tests and folders a user can import, using two requests that share one offset,
 * page size and loading flag. loadTests posts to foldersResult, and searchTests posts to
 * searchResult. Each success advances the offset by a full page and decides from the size of the
 * returned list whether more pages remain. Callers set the keyword, filter and test type before a
 * request, and pass isRefresh to start again from offset 0. Errors go to the BaseCallbacks screen,
 * with which this view model registers itself at construction.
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
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ImportTestViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseScreen: BaseCallbacks,
    application: Application
) : ViewModel(), ActivityCallbacks {

    private val foldersResult = MutableLiveData<Resource<ArrayList<TestFolderListItem>>>()
    private val searchResult = MutableLiveData<Resource<ArrayList<TestFolderListItem>>>()
    /**
     * Holds the index of the first item the next request asks for; it grows by pageSize after each
     * full page.
     */
    private var offset: Int = 0
    /**
     * Set to 20 in init and sent as the page size by both requests.
     */
    private var pageSize: Int
    private var searchKeyword: String? = null
    /**
     * Set true as either request starts and false when it succeeds or fails, so getLoading reports
     * whether a request from either method is in flight.
     */
    private var loading: Boolean = false
    private var hasMorePages = false
    private var filterValue: String? = null
    private var testType: Int? = null
    /**
     * Only stored and read through its getter and setter here.
     */
    private var allSelected = false


    init {
        baseScreen.setCallbacks(this)
        pageSize = 20
    }

    private fun handleListError(throwable: Throwable) {
        // The flag is cleared on failure too, so getLoading does not keep reporting a request
        // after an error.
        loading = false
        foldersResult.postValue(Resource.error(null))
        showApiError(
            throwable as RetrofitException,
            toastMessage = null,
            tag = "IMPORT_TEST_LIST_API"
        )
    }

    private fun handleListSuccess(responseModel: FreeTestResponseModel) {
        setLoading(false)
        // A missing responseData or list leaves both the offset and hasMorePages unchanged.
        responseModel.responseData?.run {
            testFolderList?.let {
                // A list at least as long as pageSize counts as full. From offset 0, 20 items move
                // the offset to 20 and keep more pages expected. From offset 20, 7 items set
                // hasMorePages false and leave the offset at 20.
                if (it.size >= pageSize) {
                    setHasMorePages(true)
                    offset += pageSize
                } else
                    setHasMorePages(false)
            }
        }
        // With no list, nothing is posted, so foldersResult stays at the loading state that
        // loadTests posted.
        responseModel.responseData?.testFolderList?.let {
            foldersResult.postValue(Resource.success(it))
        }
    }

    private fun handleSearchError(throwable: Throwable) {
        loading = false
        searchResult.postValue(Resource.error(null))
        showApiError(
            throwable as RetrofitException,
            toastMessage = null,
            tag = "IMPORT_DIY_BATCH_TEST_API"
        )
    }

    private fun handleSearchSuccess(responseModel: FreeTestResponseModel) {
        setLoading(false)
        responseModel.responseData?.run {
            testFolderList?.let {
                if (it.size >= pageSize) {
                    setHasMorePages(true)
                    offset += pageSize
                } else
                    setHasMorePages(false)
            }
        }
        // Unlike the folder list path, a missing list is reported here as an error.
        responseModel.responseData?.testFolderList?.let {
            searchResult.postValue(Resource.success(it))
        } ?: run {
            searchResult.postValue(Resource.error(null))
        }
    }

    fun getFoldersResult(): LiveData<Resource<ArrayList<TestFolderListItem>>> = foldersResult

    fun getSearchResult(): LiveData<Resource<ArrayList<TestFolderListItem>>> = searchResult

    fun getHasMorePages(): Boolean = hasMorePages

    fun setHasMorePages(value: Boolean) {
        this.hasMorePages = value
    }

    fun setFilterValue(value: String?) {
        this.filterValue = value
    }

    fun getFilterValue(): String? = filterValue

    /**
     * More pages are marked as available, since a fresh start has not yet seen a short page.
     */
    fun resetOffset() {
        offset = 0
        setHasMorePages(true)
    }

    fun loadTests(isRefresh: Boolean) {
        foldersResult.postValue(Resource.loading())
        setLoading(true)
        // The offset is reset before it is read into the request, so a refresh always asks for the
        // first page.
        if (isRefresh) {
            resetOffset()
        }
        val organisationId = dataManager.getOrgId()
        // A null keyword is sent as an empty string.
        compositeDisposable.add(
            dataManager.getImportTestList(
                organisationId,
                searchKeyword.orEmpty(),
                pageSize,
                offset,
                getFilterValue()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ handleListSuccess(it) }, { this.handleListError(it) }))
    }

    /**
     * Uses the same paging as loadTests, but on the batch test request, which also sends the
     * constant 1 and testType. testType stays null until setTestType is called. Both methods share
     * one offset, so switching between them without a refresh continues from the other's offset.
     */
    fun searchTests(isRefresh: Boolean) {
        searchResult.postValue(Resource.loading())
        setLoading(true)
        if (isRefresh) {
            resetOffset()
        }
        val organisationId = dataManager.getOrgId()
        compositeDisposable.add(
            dataManager.getImportDiyBatchTestList(
                organisationId,
                searchKeyword.orEmpty(),
                pageSize,
                offset,
                getFilterValue(),
                1,
                testType
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ handleSearchSuccess(it) }, { this.handleSearchError(it) }))
    }

    fun setLoading(value: Boolean) {
        this.loading = value
    }

    fun getLoading(): Boolean = loading

    fun setSearchKeyword(keyword: String?) {
        this.searchKeyword = keyword
    }

    fun showApiError(throwable: RetrofitException, toastMessage: Bundle?, tag: String?) {
        baseScreen.handleError(throwable, toastMessage, tag)
    }

    // The base (BaseCallbacks) has no screen navigation yet: nothing opens a screen from here.
    fun openScreen(arguments: Bundle?, screen: String?) {
    }

    /**
     * Read straight from DataManager on each call; nothing is cached here.
     */
    fun getOrganizationDetails(): OrganizationDetails? = dataManager.getOrganizationDetails()

    fun setTestType(testType: Int) {
        this.testType = testType
    }

    fun setAllSelected(allSelected: Boolean) {
        this.allSelected = allSelected
    }

    fun getAllSelected(): Boolean = allSelected
}
