/*
 * Walks from a launched home to the screens it links to, the way a user would. Each test launches
 * the home for a sample account with the launchAs helper, then taps visible text or views and
 * checks the activity, tab, sheet or dialog that results. Each started screen is taken with
 * nextScreen and built with open, so every hop continues from the intent the app produced. The
 * DataManager field is set after launch, so a test can swap the token mid-flow. The guest test
 * instead loads login details for an org without signing in, then launches the home through
 * AppStart.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.hodor.lcvsw.R
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.valmera.app.ui.common.userprofile.UserProfileFragment
import co.valmera.app.ui.common.userprofile.assignmentfragment.AssignmentFragment
import co.valmera.app.ui.common.utils.dialogs.FullScreenDialog
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.ui.tutor.callnhelp.CallBackRequestBottomSheet
import co.valmera.app.ui.tutor.home.CallHelpBottomSheet
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.disposables.CompositeDisposable
import mg.PhoneUtil
import app.login.LoginViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The ways from the home to the app's screens, each from the launcher with a signed-in session:
 * card, request, roadblock and notification links, see-all, the drawer, the bell, the help toolbar
 * item (a student's call back), a failed card's retry, a student's home without errors and a guest's batches tab.
 */
@RunWith(RobolectricTestRunner::class)
class HomeWaysInTest {

    /**
     * Set by launchAs, or by the guest test. It is lateinit because it can only be reached once
     * the application is connected.
     */
    private lateinit var dataManager: DataManager

    /** The home of the sample user with [mobile], opened from the launcher. */
    private fun launchAs(mobile: String, type: AppConstants.UserType) =
        launchAs(backend, mobile, type).also { dataManager = backend.connect().getApplicationComponent().dataManager() }

    @Test
    fun aCardsLinkOpensItsTabOnTheHomeAndARequestLinkShowsItsAnswer() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        // Tapping the request link's text sends the request. Its answer, with a count of one, must
        // then appear on the home.
        tap(home, "Open day on 20 December: count me in")
        Backend.awaitMain { layOut(home); AppStart.viewWithText(home.window.decorView, "Counted you in (1 so far)") != null }
        // This card's link switches the home pager to the batches tab rather than starting an
        // activity.
        tap(home, "Your batches")
        assertEquals(HomeActivity.TAB_BATCHES, home.tabs[home.binding.viewPager.currentItem].type)
    }

    @Test
    fun seeAllOpensTheDynamicScreenWhoseViewAllOpensTheCourseStore() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        // See all starts a DynamicScreenActivity, whose View all starts the course listing. open
        // is given the expected class at each step.
        tap(home, "See all")
        val courses = open(home.nextScreen(), DynamicScreenActivity::class.java)
        tap(courses, "View all")
        open(courses.nextScreen(), CourseListingActivity::class.java)
    }

    @Test
    fun aRoadblocksLinkOpensTheStoreTab() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        var roadblock: FullScreenDialog? = null
        // Polls the fragment manager until the roadblock is added under its tag. The var carries
        // the dialog out of the lambda.
        Backend.awaitMain { roadblock = home.supportFragmentManager.findFragmentByTag(HomeActivity.ROADBLOCK_TAG) as? FullScreenDialog; roadblock != null }
        // A click on the roadblock's root view follows its link. Idling runs the tab switch before
        // the test checks that the store tab is current.
        roadblock!!.requireView().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(HomeActivity.TAB_STORE, home.tabs[home.binding.viewPager.currentItem].type)
    }

    @Test
    fun theBellOpensTheNotificationsAndANotificationsLinkOpensTheCourse() {
        val home = launchAs("9876500002", AppConstants.UserType.STUDENT)
        // The bell starts the notification panel. A tapped notification starts the batch detail,
        // which must show that the user owns the course.
        home.binding.notificationIcon.performClick()
        val panel = open(home.nextScreen(), NotificationPanelActivity::class.java)
        tap(panel, "Class moved")
        val course = open(panel.nextScreen(), OnlineBatchDetailActivity::class.java)
        // -1 is only the fallback, so a missing extra fails the check.
        assertEquals(1, course.intent.getIntExtra("PARAM_COURSE_ID", -1))
        assertEquals("Class 10 Maths Video Course", course.title)
        shows(course, "You have this course")
    }

    @Test
    fun theDrawerOpensTheCourseStoreAndFreeMaterial() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        // Both drawer entries are opened from the same home, one after the other, and each starts
        // its own screen.
        AppStart.openDrawerEntry(home, "Course store")
        open(home.nextScreen(), CourseListingActivity::class.java)
        AppStart.openDrawerEntry(home, "Free material")
        open(home.nextScreen(), FreeResourcesActivity::class.java)
    }

    @Test
    fun theHelpItemOpensTheHelpSheetWhoseButtonAsksForACallBack() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        // The toolbar's icon layout fills after start-up. Exactly one icon must be present before
        // Help is tapped inside it.
        Backend.awaitMain { home.binding.dynamicIconLayout.childCount == 1 }
        tap(home, "Help", home.binding.dynamicIconLayout)
        // single() fails if the sheet was not added, or was added twice.
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<CallHelpBottomSheet>().single()
        assertTrue(AppStart.viewWithText(sheet.requireView(), "Need help?") != null)
        // The first call-to-action row opens the call-back request sheet once the looper runs.
        sheet.requireView().findViewById<View>(R.id.ll_call_help_cta1).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(home.supportFragmentManager.findFragmentByTag(HomeActivity.SCREEN_CALL_BACK_REQUEST) is CallBackRequestBottomSheet)
    }

    @Test
    fun aStudentsHomeOpensWithNoErrorAndItsCallBackIsOnTheStudentsMobile() {
        val home = launchAs("9876500002", AppConstants.UserType.STUDENT)
        // The profile tab's assignment filters get the student's batches and courses, and no error shows.
        val assignments = home.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<AssignmentFragment>().single()
        // The two adapters are private fields, read by reflection. Their counts are awaited
        // because batches and courses load asynchronously.
        fun count(adapter: String) = (AssignmentFragment::class.java.getDeclaredField(adapter).apply { isAccessible = true }
            .get(assignments) as RecyclerView.Adapter<*>).itemCount
        Backend.awaitMain { count("batchesAdapter") == 2 && count("coursesAdapter") == 1 }
        // No dialog is showing, so neither load brought up an error dialog.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

        tap(home, "Help", home.binding.dynamicIconLayout)
        home.supportFragmentManager.fragments.filterIsInstance<CallHelpBottomSheet>().single()
            .requireView().findViewById<View>(R.id.ll_call_help_cta1).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = home.supportFragmentManager.findFragmentByTag(HomeActivity.SCREEN_CALL_BACK_REQUEST)!!.requireView()
        // For a student, the number selected for the call back is the student's own.
        Backend.awaitMain { sheet.findViewById<TextView>(R.id.tv_selected_number).text.toString() == "+91 9876500002" }
        sheet.findViewById<View>(R.id.btn_action).performClick()
        Backend.awaitMain { sheet.findViewById<TextView>(R.id.tv_received_msg_sub_header).text.toString() == "We will call you on +91 9876500002 shortly." }
    }

    @Test
    fun aFailedCardOffersARetryThatLoadsIt() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        Backend.awaitMain { layOut(home); AppStart.viewWithText(home.window.decorView, "3 classes and 2 tests") != null }
        // Pulled to refresh with an expired session, the cards fail and the home offers a retry.
        val token = dataManager.accessToken
        dataManager.setAccessToken("expired")
        // The refresh listener is a private field of SwipeRefreshLayout. It is fetched by
        // reflection and invoked directly, acting as a pull without a gesture.
        val refresh = home.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        var dialog: AlertDialog? = null
        // Waits until the latest shown AlertDialog is showing. Its positive button is the retry.
        Backend.awaitMain { dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull(); dialog?.isShowing == true }
        // The token is restored before the click, so the retried cards load.
        dataManager.setAccessToken(token)
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Backend.awaitMain { layOut(home); AppStart.viewWithText(home.window.decorView, "3 classes and 2 tests") != null }
    }

    @Test
    fun aGuestsBatchesTabOffersSignInAndItsGuideOpensFreeMaterial() {
        val app = backend.connect()
        dataManager = app.getApplicationComponent().dataManager()
        // An org id is stored with no token, so the home below starts as a guest of that org.
        dataManager.orgId = 1
        val base = BaseCallbacks(dataManager, SchedulerProvider(), app, FirebaseMessaging.getInstance(), CompositeDisposable())
        val login = LoginViewModel(dataManager, CompositeDisposable(), SchedulerProvider(), PhoneUtil(), base)
        // The login details for that org must load successfully before the launch.
        login.loadUserLoginDetails(1)
        Backend.awaitMain { login.loginLiveData.value?.status == ResourceStatus.SUCCESS }
        val home = AppStart.launch() as HomeActivity
        Backend.awaitMain { home.tabs.isNotEmpty() }
        // Moves to the batches tab at whatever index it has in the guest's list.
        home.showTab(home.tabs.indexOfFirst { it.type == HomeActivity.TAB_BATCHES })
        val batches = home.supportFragmentManager.fragments.filterIsInstance<BatchesFragment>().single()
        layOut(home)
        // The guest's batches tab shows its action button at once. The guide appears later, and a
        // click on it starts the free material screen.
        assertTrue(batches.requireView().findViewById<View>(R.id.action_button).isShown)
        Backend.awaitMain { batches.requireView().findViewById<View>(R.id.update_guide).isShown }
        batches.requireView().findViewById<View>(R.id.update_guide).performClick()
        open(home.nextScreen(), FreeResourcesActivity::class.java)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
