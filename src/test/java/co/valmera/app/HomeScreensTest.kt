/*
 * Exercises the home screens' start-up and the flows that hang off it. Most tests sign a sample
 * user in on the application's DataManager, build HomeActivity or StudentHomeActivity through
 * Robolectric, and wait until the tab list is filled. Others build HomeScreensViewModel or
 * CallBackRequestViewModel directly, with a BaseCallbacks and a rejected token, to reach the error
 * states and retries. Assertions read the activity binding, fragments found by tag, LiveData
 * values, and the DataManager fields that start-up is expected to store. After clicks and tab
 * changes the main looper is idled, and Backend.awaitMain polls for the results of network calls.
 */
package co.valmera.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import app.ui.pager.TabPagerAdapter
import app.mvp.ApiError
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.dynamicStore.DynamicStoreFragment
import co.valmera.app.ui.common.userprofile.UserProfileFragment
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.utils.dialogs.FullScreenDialog
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.tutor.callnhelp.CallBackRequestBottomSheet
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import helpers.DeeplinkNavigator
import home.HomeScreensViewModel
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.CallBackRequestViewModel

/**
 * The homes' start-up (user, org, tabs, roadblocks, a pending deeplink) through HomeActivity and
 * HomeScreensViewModel, the store tab with its error and retry, and the call-back request sheet,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {

    /**
     * Robolectric's application for the current test, cast so its roadblock flag can be read and
     * intents built from it.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    /** Signs in the sample user with [mobile] as a signed-in app would have it stored. */
    private fun signIn(mobile: String, userType: AppConstants.UserType): DataManager {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        // The token is the one the Backend issues for this account. User type and login mode are
        // stored with it, so start-up runs as it would for a returning signed-in user.
        dataManager.setAccessToken(backend.login(mobile))
        dataManager.setUserType(userType.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        return dataManager
    }

    /**
     * The type bound lets StudentHomeActivity use the same path. A null intent leaves Robolectric
     * to use its default launch intent.
     */
    private fun <T : HomeActivity> startHome(cls: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Waits for the tabs that start-up fetches, so callers always get a home with its tabs
        // filled.
        Backend.awaitMain { activity.tabs.isNotEmpty() }
        return activity
    }

    /**
     * Null while no fragment holds ROADBLOCK_TAG. The safe cast also yields null if a fragment of
     * another type holds that tag.
     */
    private fun roadblockOf(activity: HomeActivity): FullScreenDialog? =
        activity.supportFragmentManager.findFragmentByTag(HomeActivity.ROADBLOCK_TAG) as? FullScreenDialog

    @Test
    fun homeStartUpLoadsTheUserTheOrgAndTheRolesTabs() {
        val dataManager = signIn("9876500001", AppConstants.UserType.TUTOR)
        val activity = startHome(HomeActivity::class.java)

        // The tutor gets five tabs in this order. The bottom navigation menu and the pager adapter
        // must each hold the same five.
        assertEquals(listOf("Home", "Batches", "Store", "Profile", "Timetable"), activity.tabs.map { it.name })
        assertEquals(5, activity.binding.bottomNav.menu.size())
        assertEquals(5, activity.binding.viewPager.adapter!!.count)
        // Waits on the subtitle, filled from the fetched user, before the title and subtitle are
        // checked.
        Backend.awaitMain { activity.binding.toolbar.subtitle != null }
        assertEquals("Sunrise Tutorials", activity.binding.toolbar.title)
        assertEquals("Asha Rao", activity.binding.toolbar.subtitle)
        // The start-up stored the tutor and the org's settings.
        assertEquals(1, dataManager.tutorId)
        assertEquals(2, dataManager.notificationCount)
        assertTrue(dataManager.isNotificationsEnabled)
        assertEquals("Sunrise Tutorials", dataManager.organizationDetails.name)
    }

    @Test
    fun aStudentGetsTheStudentsTabs() {
        val dataManager = signIn("9876500002", AppConstants.UserType.STUDENT)
        val activity = startHome(StudentHomeActivity::class.java)
        // Checked by tab type, not display name. The student's list differs from the tutor's.
        assertEquals(listOf("CARDS", "STORE", "PROFILE", "TIMETABLE", "MATERIAL"), activity.tabs.map { it.type })
        // startHome waits only for the tabs, so the stored studentId is awaited separately.
        Backend.awaitMain { dataManager.studentId == 2 }
        // The student's parent came with the user details.
        assertTrue(dataManager.parentsJson.contains("Meena Kumar"))
    }

    @Test
    fun aTabOpensItsScreenAndAPendingDeeplinkOpensItsTab() {
        signIn("9876500001", AppConstants.UserType.TUTOR)
        val activity = startHome(HomeActivity::class.java)
        assertEquals(0, activity.binding.viewPager.currentItem)

        // Selecting bottom-nav item 2 must move the pager to page 2 and store the index in
        // tabIndex. Idling the looper runs the pending main-thread work before the checks.
        activity.binding.bottomNav.selectedItemId = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.binding.viewPager.currentItem)
        assertEquals(2, activity.dataManager.tabIndex)

        // Opened from a deeplink to the profile: the home opens on that tab.
        val intent = Intent(app, HomeActivity::class.java).putExtra(DeeplinkNavigator.EXTRA_SCREEN, "PROFILE")
        // A second home built with EXTRA_SCREEN set to PROFILE must open on page 3, the profile
        // tab's place in the tutor's list.
        val linked = startHome(HomeActivity::class.java, intent)
        assertEquals(3, linked.binding.viewPager.currentItem)
        // The page-3 fragment being a UserProfileFragment confirms that the index maps to the
        // profile tab.
        assertTrue((linked.binding.viewPager.adapter as TabPagerAdapter).getItem(3) is UserProfileFragment)
    }

    @Test
    fun theRoadblockShowsOnceAndItsDismissalIsRemembered() {
        val dataManager = signIn("9876500001", AppConstants.UserType.TUTOR)
        val activity = startHome(HomeActivity::class.java)
        // The roadblock appears only after its data loads, so the test polls for the dialog.
        Backend.awaitMain { roadblockOf(activity) != null }
        val dialog = roadblockOf(activity)!!
        // It shows the roadblock's image
        assertTrue(dialog.requireView().findViewById<android.widget.ImageView>(R.id.iv_roadblock).drawable != null)
        // The org is not international, so its international roadblock is not among them.
        assertTrue(app.inAppRoadblockVisible)

        // The close control dismisses the dialog. After the looper runs, the app's visibility flag
        // must be clear and the dismissed campaign must be the map's only key.
        dialog.requireView().findViewById<android.view.View>(R.id.iv_roadblock_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(app.inAppRoadblockVisible)
        assertEquals(setOf(7L), dataManager.roadblockCampaignMap.keys)

        // A dismissed campaign is not shown again.
        val again = startHome(HomeActivity::class.java)
        // Waits until the new home's roadblock data has loaded, then idles the looper so any
        // dialog would already be added. None is, because the stored campaign is skipped.
        Backend.awaitMain { again.viewModel.roadblockLiveData.value?.status == ResourceStatus.SUCCESS }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(roadblockOf(again))
    }

    @Test
    fun userDetailsFailWithoutASessionAndTheRetryLoadsThem() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken("expired")
        // BaseCallbacks and the view model are built by hand, with no activity, on a DataManager
        // that holds a rejected token.
        val base = BaseCallbacks(dataManager, SchedulerProvider(), app, FirebaseMessaging.getInstance(), CompositeDisposable())
        val viewModel = HomeScreensViewModel(dataManager, CompositeDisposable(), SchedulerProvider(), base, app)

        // The fetch ends in an ERROR resource, and userLoginLiveData stays unset.
        viewModel.fetchUserDetails()
        Backend.awaitMain { viewModel.userDetailsLiveData.value?.status == ResourceStatus.ERROR }
        assertNull(viewModel.userLoginLiveData.value)

        // Signed in again, the retry of the start-up (named by its tag) loads the user and org.
        dataManager.setAccessToken(backend.login("9876500003"))
        // onRetry picks the request to repeat by its tag string. The first argument is null here.
        viewModel.onRetry(null, "API_USER_DETAILS")
        // userReadyLiveData turns true once the retried start-up has loaded the user and the org.
        Backend.awaitMain { viewModel.userReadyLiveData.value == true }
        assertEquals("Meena Kumar", viewModel.userLoginLiveData.value!!.data!!.user.name)
        // This account is a parent, so a parentId and a children list are stored from its details.
        assertEquals(3, dataManager.parentId)
        assertTrue(dataManager.childrenJson.contains("Ravi Kumar"))
    }

    @Test
    fun bottomTabsWithoutASessionComeBackAsAnError() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken("expired")
        val base = BaseCallbacks(dataManager, SchedulerProvider(), app, FirebaseMessaging.getInstance(), CompositeDisposable())
        val viewModel = HomeScreensViewModel(dataManager, CompositeDisposable(), SchedulerProvider(), base, app)
        // With the rejected token, the fetch posts an ERROR resource whose error is an ApiError
        // carrying the Backend's message.
        viewModel.fetchBottomTabs()
        Backend.awaitMain { viewModel.botsTabsResponseLiveData.value?.status == ResourceStatus.ERROR }
        val error = viewModel.botsTabsResponseLiveData.value!!.error as ApiError
        assertEquals("Invalid or expired access token", error.exception!!.errorMessage)
    }

    @Test
    fun theStoreTabShowsTheOrgsStoreTabsAndRetriesAfterAnError() {
        val dataManager = signIn("9876500001", AppConstants.UserType.TUTOR)
        val activity = startHome(HomeActivity::class.java)
        // Moves to page 2, where the store tab sits in the tutor's list. That page's fragment is
        // then read from the adapter.
        activity.binding.bottomNav.selectedItemId = 2
        val store = (activity.binding.viewPager.adapter as TabPagerAdapter).getItem(2) as DynamicStoreFragment
        val view = store.requireView()
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout_store)
        // The store's tabs load after its view exists, so two tabs are awaited.
        Backend.awaitMain { tabLayout.tabCount == 2 }
        assertEquals(listOf("Free Material", "Courses"), (0 until 2).map { tabLayout.getTabAt(it)!!.text.toString() })

        // A load with an expired session shows the error state.
        val token = dataManager.accessToken
        dataManager.setAccessToken("expired")
        // The tabs are cleared first, so the later wait for two tabs shows that the retry reloaded
        // them.
        tabLayout.removeAllTabs()
        // Starts a fresh store load. With the rejected token it must end in the error layout.
        store.onPermissionsRevoked()
        Backend.awaitMain { view.findViewById<View>(R.id.layout_error).visibility == View.VISIBLE }
        assertEquals("Something went wrong!", view.findViewById<TextView>(R.id.tv_error_title).text.toString())

        // Signed in again, the error state's retry loads the store's tabs.
        dataManager.setAccessToken(token)
        // The retry button inside the error layout repeats the load. On success the error content
        // is gone.
        view.findViewById<View>(R.id.btn_retry).performClick()
        Backend.awaitMain { tabLayout.tabCount == 2 }
        assertEquals(View.GONE, view.findViewById<View>(R.id.error_content).visibility)
    }

    @Test
    fun theCallBackSheetOpensFromItsDeeplinkAndRequestsACallBackOnce() {
        val dataManager = signIn("9876500001", AppConstants.UserType.TUTOR)
        // An EXTRA_SCREEN of SCREEN_CALL_BACK_REQUEST makes the home add the call-back sheet under
        // that same tag.
        val intent = Intent(app, HomeActivity::class.java)
            .putExtra(DeeplinkNavigator.EXTRA_SCREEN, HomeActivity.SCREEN_CALL_BACK_REQUEST)
        val activity = startHome(HomeActivity::class.java, intent)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager
            .findFragmentByTag(HomeActivity.SCREEN_CALL_BACK_REQUEST) as CallBackRequestBottomSheet
        val view = sheet.requireView()

        // The numbers the tutor can be called back on; the first is chosen.
        val number = view.findViewById<TextView>(R.id.tv_selected_number)
        // The numbers load after the sheet is shown. The spinner holds two of them, and the first
        // is selected.
        Backend.awaitMain { number.text.isNotEmpty() }
        assertEquals("+91 9876500001", number.text.toString())
        assertEquals(2, view.findViewById<Spinner>(R.id.spinner_numbers).adapter.count)

        val action = view.findViewById<Button>(R.id.btn_action)
        // The action button sends the request. The confirmation text, the header and the button's
        // new label show that it was received.
        action.performClick()
        val message = view.findViewById<TextView>(R.id.tv_received_msg_sub_header)
        Backend.awaitMain { message.text.isNotEmpty() }
        assertEquals("We will call you on +91 9876500001 shortly.", message.text.toString())
        assertEquals("Request received", view.findViewById<TextView>(R.id.tv_received_header).text.toString())
        assertEquals("Okay", action.text.toString())

        // One open request at a time.
        val viewModel = CallBackRequestViewModel(dataManager, SchedulerProvider(), CompositeDisposable())
        // A second request, from a fresh view model with another number, is refused while the
        // first is open. The Backend answers with an ApiError.
        viewModel.tutorsList = arrayListOf("+91 9876500011")
        viewModel.requestCallback()
        Backend.awaitMain { viewModel.getCallbackRequestLiveData().value?.status == ResourceStatus.ERROR }
        val error = viewModel.getCallbackRequestLiveData().value!!.error as ApiError
        assertEquals("A call back is already requested", error.exception!!.errorMessage)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
