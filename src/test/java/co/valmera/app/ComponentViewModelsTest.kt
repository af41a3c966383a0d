/*
 * Builds the app's Dagger component the way a screen does and checks the view models and
 * presenters it provides, against a shared Backend. factory signs a tutor in, injects a
 * HomeworkFragment and returns that fragment's view-model factory. component builds a new
 * component on top of the application component, using an activity module for an
 * ImportFreeTestActivity. Each test starts a first load and waits for SUCCESS or ERROR on the
 * LiveData it observes. It then checks the data and the paging state. The presenter tests attach
 * anonymous views that record what they are shown.
 */
package co.valmera.app

import androidx.lifecycle.ViewModelProvider
import app.di.DaggerAppComponent
import app.di.module.ActivityModule
import app.di.presenters.ForwardingViewModel
import app.di.presenters.PosterListViewModel
import app.di.presenters.VideoTemplatesViewModel
import app.liveclass.GlobalFolderViewModel
import app.testlink.TestLinkViewModel
import app.purchase.CoursePurchaseView
import app.ui.courseplan.CoursePlanView
import co.valmera.app.data.model.base.TaxGstModel
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.videostore.categories.CategoryResponseModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import app.tutor.ytplayer.YTPlayerViewModel
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.tutor.batchdetails.tests.TestListViewType
import testlist.adapter.BatchDetailsTestsViewModel
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportFreeTestActivity
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment
import co.valmera.app.utils.AppConstants
import co.hodor.lcvsw.R
import home.HomeScreensViewModel
import homework.HomeworkViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewmodels.LiveSessionRoomViewModel

/**
 * The view models and presenters the app's component wires, handed out through the view-model
 * factory a screen gets injected, each making its first call against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ComponentViewModelsTest {

    /**
     * This is a getter, so every use calls connect again and reads the application component's
     * data manager at that moment.
     */
    private val dataManager get() = backend.connect().getApplicationComponent().dataManager()

    /** Signs in a tutor; the view-model factory a screen gets from the component. */
    private fun factory(): ViewModelProvider.Factory {
        // Runs on every factory call, so each view model that is created finds a signed-in tutor
        // session.
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        val fragment = HomeworkFragment()
        // Injection fills the fragment's viewModelFactory, which is the only thing taken from the
        // fragment.
        component().injectHomeworkFragment(fragment)
        return fragment.viewModelFactory
    }

    /** The app's component, built as BaseFragment.createComponent builds it. */
    private fun component(): DaggerAppComponent.AppComponentImpl {
        val controller = Robolectric.buildActivity(ImportFreeTestActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Cast to the generated implementation class so the tests can reach provider fields such
        // as createNotificationsPresenter and liveContentProvider.
        return DaggerAppComponent.builder()
            .applicationComponent((activity.application as ValmeraApplication).getApplicationComponent())
            .activityModule(ActivityModule(activity))
            .build() as DaggerAppComponent.AppComponentImpl
    }

    @Test
    fun homeworkViewModelLoadsTheBatchsHomework() {
        val viewModel = factory().create(HomeworkViewModel::class.java)
        viewModel.setBatchIdValue(1)
        viewModel.fetchHomeworks()
        Backend.awaitMain { viewModel.getHomeworksLiveData().value?.status == ResourceStatus.SUCCESS }

        val homework = viewModel.getHomeworksLiveData().value!!.data!!.homework!!
        // Batch 1 has a single homework, and its single page leaves hasMore false and loading
        // finished.
        assertEquals(listOf("Quadratic equations worksheet"), homework.map { it.topic })
        assertFalse(viewModel.hasMore())
        assertFalse(viewModel.isLoading())

        // A batch of another org fails and leaves the paging as it was.
        val other = factory().create(HomeworkViewModel::class.java)
        other.setBatchIdValue(4)
        other.fetchHomeworks()
        Backend.awaitMain { other.getHomeworksLiveData().value?.status == ResourceStatus.ERROR }
        // After the failed load on batch 4, hasMore is still true, so the error has not ended the
        // paging.
        assertTrue(other.hasMore())
    }

    @Test
    fun batchDetailsTestsViewModelLoadsTheBatchsTestsUnderDateHeaders() {
        val viewModel = factory().create(BatchDetailsTestsViewModel::class.java)
        viewModel.getBatchTestsData("SUN10M")
        Backend.awaitMain { viewModel.getBatchTestData().value?.status == ResourceStatus.SUCCESS }

        val rows = viewModel.getBatchTestData().value!!.data!!.testList
        // Rows arrive as a date header followed by one test row.
        assertEquals(listOf(TestListViewType.Header, TestListViewType.Content), rows.map { it.viewType })
        assertFalse(viewModel.paginationParams.hasMore)
        // With one test loaded and no more to fetch, offset is 1.
        assertEquals(1, viewModel.paginationParams.offset)
    }

    @Test
    fun screensViewModelsComeFromTheComponentsFactory() {
        val factory = factory()

        val home = factory.create(HomeScreensViewModel::class.java)
        home.fetchBottomTabs()
        Backend.awaitMain { home.botsTabsResponseLiveData.value?.status == ResourceStatus.SUCCESS }

        val folders = factory.create(GlobalFolderViewModel::class.java)
        folders.loadFolders(true, arrayListOf(1), null, null)
        Backend.awaitMain { folders.folderData.value?.status == ResourceStatus.SUCCESS }
        assertEquals(listOf("Algebra lives", "Geometry lives"),
            folders.folderData.value!!.data!!.folderDetailsResult!!.map { it.folderName })

        // Both view models expose the same access token that the data manager holds after sign-in.
        assertEquals(dataManager.accessToken, factory.create(YTPlayerViewModel::class.java).getAccessToken())
        assertEquals(dataManager.accessToken, factory.create(TestLinkViewModel::class.java).getAccessToken())
        factory.create(VideoTemplatesViewModel::class.java)
        factory.create(ForwardingViewModel::class.java)

        val posters = factory.create(PosterListViewModel::class.java)
        posters.fetchPosters(1, true)
        Backend.awaitMain { posters.posters.value?.status == ResourceStatus.SUCCESS }
        assertEquals(2, posters.posters.value!!.data!!.data!!.size)
        assertEquals("", factory.create(LiveSessionRoomViewModel::class.java).searchText)
    }

    @Test
    fun coursePlanPresenterListsAPackagesCategories() {
        // Called only for the tutor sign-in it performs.
        factory()
        val shown = ArrayList<String?>()
        val view = object : CoursePlanView {
            override fun showCategoryList(categories: ArrayList<CategoryResponseModel.CategoryResponse>?) {}
            override fun appendCategories(categories: ArrayList<CategoryResponseModel.CategoryResponse>?) {
                categories!!.mapTo(shown) { it.name }
            }
            override fun showMessage(message: String?) {}
            override fun showError(errorMessage: String?) {}
            override fun showOverview(overViewModel: GetOverviewModel.OverViewModel?) {}
            override fun showGstOptions(gstOptions: ArrayList<TaxGstModel>) {}
        }
        val presenter = component().createNotificationsPresenter.get()
        presenter.onAttach(view)
        // buildPageQuery turns 12 into the bracketed list form [12].
        assertEquals("[12]", presenter.buildPageQuery(12))
        presenter.loadCategories(1)
        Backend.awaitMain { shown.isNotEmpty() }
        // The categories of package 1 arrive through appendCategories, and there is only Class 10.
        assertEquals(listOf("Class 10"), shown)
    }

    @Test
    fun coursePurchasePresenterShowsTheStoredState() {
        factory()
        // Stores the pair KA and Karnataka in preferences. The assertion right after loadOverview,
        // with no wait, shows that the overview state is read from this stored pair synchronously.
        dataManager.preferences.saveTokenPair("KA", "Karnataka")
        var shown: GetOverviewModel.States? = null
        val view = object : CoursePurchaseView {
            override fun showOverview(overview: GetOverviewModel.States) { shown = overview }
            override fun showBundle(bundle: BaseBundleModel) {}
            override fun showNoBundle() {}
            override fun showPurchaseSuccess() {}
            override fun showOrderStatus(orderId: String?, status: String) {}
            override fun showCoupons(coupons: CourseCouponsModel?) {}
        }
        val presenter = component().liveContentProvider.get()
        presenter.onAttach(view)
        presenter.loadOverview()
        assertEquals("Karnataka", shown!!.name)
    }

    companion object {
        private lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = Backend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
