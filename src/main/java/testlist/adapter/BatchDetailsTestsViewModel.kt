/*
 * Loads a batch's tests page by page from the data manager, turns them into date-grouped header
 * and content rows, and publishes the results through three LiveData streams. The unfiltered list
 * keeps its state in paginationParams: getBatchTestsData seeds it and getNextTestSet extends it. A
 * search keeps its state in initialPaginationParams; onTestSearchQueryChanged starts it after a
 * 500 ms debounce, and pauseSearch halts it through the isPaused flag. Network calls are RxJava
 * subscriptions held in compositeDisposable and observed on the UI scheduler. First-page and link
 * failures give handleError a bundle and a tag, so onRetry can replay the matching request.
 */
package testlist.adapter

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mvp.ActivityCallbacks
import app.mvp.Resource
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import javax.inject.Inject

class BatchDetailsTestsViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseCallbacks
) : ViewModel(), ActivityCallbacks by base {

    init {
        // Hands this instance to base, which is also the delegate for every ActivityCallbacks
        // member not overridden here.
        base.setCallbacks(this)
    }

    private val testListData = MutableLiveData<Resource<TestListData>>()
    private val batchTestData = MutableLiveData<Resource<BatchTestDataFetched>>()
    private val testLinkData = MutableLiveData<Resource<LiveSessionViewModel>>()

    /**
     * State for the unfiltered list: offset, hasMore and a dataSet holding every row built so far.
     */
    val paginationParams by lazy { TestListPaginationParams() }
    /**
     * State for search results, kept apart so a search never disturbs the unfiltered list; it is
     * re-armed with hasMore = true before each search.
     */
    private val initialPaginationParams by lazy { TestListPaginationParams(hasMore = true) }
    /**
     * Read by the lambda that onTestSearchQueryChanged passes along; while true, search responses
     * that arrive are dropped.
     */
    private var isPaused: Boolean = false
    private var searchJob: Job? = null

    /**
     * Returns a new list, so callers can change it without touching paginationParams.dataSet.
     */
    fun copyTestList(): List<TestListItem> = arrayListOf<TestListItem>().apply {
        addAll(paginationParams.dataSet)
    }

    fun getBatchTestData(): LiveData<Resource<BatchTestDataFetched>> = batchTestData

    fun getTestListData(): LiveData<Resource<TestListData>> = testListData

    fun getTestLinkData() : LiveData<Resource<LiveSessionViewModel>> = testLinkData

    private fun fetchBatchTests(
        batchCode: String,
        searchQuery: String? = null,
        offset: Int = 0,
        limit: Int = 20,
        onSuccess: (BatchTestModel, String) -> Unit,
        onFailure: (Throwable, String) -> Unit
    ) {
        // With no network reported by the delegate, the request goes out with a null user id.
        val userId = if (!isNetworkAvailable()) null else dataManager.getUserId()
        compositeDisposable.add(
            dataManager.getBatchTests(
                dataManager.getAccessToken(),
                batchCode,
                userId,
                searchQuery,
                limit,
                offset
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onSuccess(it, batchCode) }, { onFailure(it, batchCode) })
        )
    }

    private fun onTestDataFetchSuccess(model: BatchTestModel, batchCode: String) {
        val batchTests = model.batchTests
        // A response without batchTests is handled as a failure, so the observer gets an error and
        // a retry bundle.
        if (batchTests == null) {
            onTestDataFetchFailure(null, batchCode)
            return
        }

        // No previous item is passed, so the first row is always a header.
        val testItems = buildTestItems(newDataSet = batchTests.tests)
        batchTestData.postValue(
            Resource.success(
                BatchTestDataFetched(
                    testList = testItems.toList(),
                    studentCount = batchTests.studentCount,
                    scoreBoardSummary = batchTests.scoreboardSummary,
                    canWinCard = batchTests.canWinCard
                )
            )
        )

        // Offset starts at 0 from getBatchTestsData; 20 tests make it 20 with hasMore true.
        updatePagination(paginationParams, batchTests.tests)
        // The first page replaces any rows kept from earlier loads.
        paginationParams.dataSet.clear()
        paginationParams.dataSet.addAll(testItems)
    }

    private fun onNextTestSetFetchSuccess(
        searchQuery: String?,
        list: MutableList<TestListItem>,
        params: TestListPaginationParams,
        model: BatchTestModel,
        batchCode: String,
        isPausedProvider: (() -> Boolean)?
    ) {
        // A paused search leaves both the list and params untouched.
        if (isPausedProvider?.invoke() == true) return

        val tests = model.batchTests?.tests ?: return onNextTestSetFetchFailure(null, batchCode, isPausedProvider)

        // Passing the last existing row avoids a repeated header when the new page continues the
        // same date type.
        list.addAll(buildTestItems(list.lastOrNull(), tests))
        testListData.postValue(Resource.success(TestListData(searchQuery, true, list.toList())))
        updatePagination(params, tests)
        // dataSet becomes the full merged list, the old rows plus this page.
        params.dataSet.clear()
        params.dataSet.addAll(list)
    }

    private fun onNextTestSetFetchFailure(
        throwable: Throwable?,
        batchCode: String,
        isPausedProvider: (() -> Boolean)?
    ) {
        if (isPausedProvider?.invoke() == true) return
        // No bundle or tag is given, so onRetry has nothing to replay for these failures.
        handleError(throwable as? RetrofitException, null, null)
        testListData.postValue(Resource.error(null))
    }

    fun pauseSearch() {
        isPaused = true
        // Lets the next search start from a page request instead of the no-more branch.
        initialPaginationParams.updateParams(hasMore = true)
    }

    fun getNextTestSet(
        batchCode: String,
        searchQuery: String?,
        isPausedProvider: (() -> Boolean)?
    ) {
        // A null query pages the main list; any other query pages the search state.
        val params = if (searchQuery == null) paginationParams else initialPaginationParams
        // A snapshot of the rows so far; the new page is appended to it and then written back to
        // params.
        val existingDataSet = arrayListOf<TestListItem>().apply {
            addAll(params.dataSet)
        }
        // When the last page is already loaded, the stored rows are reposted and no request is
        // made.
        if (!params.hasMore) {
            testListData.postValue(Resource.success(TestListData(searchQuery, false, existingDataSet)))
            return
        }

        testListData.postValue(Resource.loading())
        // limit stays at its default of 20, the same threshold updatePagination uses.
        fetchBatchTests(
            batchCode = batchCode,
            searchQuery = searchQuery,
            offset = params.offset,
            onSuccess = { model, code ->
                onNextTestSetFetchSuccess(
                    searchQuery,
                    existingDataSet,
                    params,
                    model,
                    code,
                    isPausedProvider
                )
            },
            onFailure = { throwable, code ->
                onNextTestSetFetchFailure(throwable, code, isPausedProvider)
            }
        )
    }

    private fun onTestDataFetchFailure(throwable: Throwable?, batchCode: String) {
        // The batch code and the Batch_Tests_API tag let onRetry call getBatchTestsData again.
        handleError(
            throwable as? RetrofitException,
            Bundle().apply { putString(PARAM_BATCH_CODE, batchCode) },
            Batch_Tests_API
        )
        batchTestData.postValue(Resource.error(null))
    }

    fun onTestSearchQueryChanged(batchCode: String, searchQuery: String) {
        // Cancelling the pending job means only the last query typed within 500 ms is sent.
        searchJob?.cancel()
        isPaused = false
        searchJob = viewModelScope.launch(Dispatchers.Main) {
            // debounce typing before querying
            delay(500L)
            // Blank queries start no request and post nothing.
            if (isActive && searchQuery.isNotBlank()) {
                initialPaginationParams.updateParams(hasMore = true)
                // The lambda reads isPaused when the response arrives, not when the request
                // starts.
                getNextTestSet(batchCode, searchQuery) { isPaused }
            }
        }
    }

    /**
     * Types A, A, B with a null item give Header(A), C1, C2, Header(B), C3; if item already has
     * type A, the leading header is skipped.
     */
    fun buildTestItems(item: TestListItem? = null, newDataSet: List<TestBaseModel>): List<TestListItem> {
        // An empty page yields no rows, not even a header.
        if (newDataSet.isEmpty()) return emptyList()
        val dataSet = arrayListOf<TestListItem>()
        var testDateTime = newDataSet.first().testDateType
        if (item == null || (item as TestListContentModel).data.testDateType != testDateTime) {
            dataSet.add(TestListHeaderModel(testDateTime))
        }
        newDataSet.forEach { testBaseModel ->
            if (testDateTime != testBaseModel.testDateType) {
                testDateTime = testBaseModel.testDateType
                dataSet.add(TestListHeaderModel(testDateTime))
            }
            dataSet.add(TestListContentModel(testBaseModel))
        }
        return dataSet
    }

    private fun updatePagination(params: TestListPaginationParams, list: List<*>) {
        // Only a full page signals more: 20 results set hasMore true, 7 set it false, and either
        // way offset grows by the count.
        params.hasMore = list.isNotEmpty() && list.size >= 20
        params.offset += list.size
    }

    fun isCurrentUser(userId: Int) = userId == dataManager.getCurrentUserId()

    fun getBatchTestsData(batchCode: String) {
        batchTestData.postValue(Resource.loading())
        // Offset and hasMore are reset before the request; dataSet keeps its old rows until a
        // success replaces them.
        paginationParams.hasMore = false
        paginationParams.offset = 0
        fetchBatchTests(
            batchCode,
            offset = paginationParams.offset,
            onSuccess = ::onTestDataFetchSuccess,
            onFailure = ::onTestDataFetchFailure
        )
    }

    fun fetchTestLink(test: TestBaseModel) {
        testLinkData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getLinkData(dataManager.getAccessToken(), test.batchTestId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ testLinkModel ->
                    testLinkData.postValue(Resource.success(LiveSessionViewModel(testLinkModel.data?.link, test)))
                }, {
                    val bundle = Bundle()
                    // The test is stored so that onRetry can call fetchTestLink with it.
                    bundle.putSerializable(PARAM_BATCH_TEST, test)
                    handleError(it as? RetrofitException, bundle, TEST_LINK_API)
                    testLinkData.postValue(Resource.error(null))
                })
        )
    }

    override fun onRetry(data: Bundle?, extra: String?) {
        // Dispatches on the tag stored by the failure handlers; an unknown tag or a missing bundle
        // value does nothing.
        when (extra) {
            Batch_Tests_API -> data?.getString(PARAM_BATCH_CODE)?.let {
                getBatchTestsData(it)
            }
            TEST_LINK_API -> {
                (data?.getSerializable(PARAM_BATCH_TEST) as? TestBaseModel)?.let {
                    fetchTestLink(it)
                }
            }
        }
    }

    companion object {
        private const val PARAM_BATCH_CODE = "param_batch_code"
        private const val PARAM_BATCH_TEST = "PARAM_BATCH_TEST"
        private const val Batch_Tests_API = "Batch_Tests_API"
        private const val TEST_LINK_API = "TEST_LINK_API"
    }

}
