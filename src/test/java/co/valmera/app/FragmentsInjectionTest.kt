/*
 * Builds the app's Dagger component the way a fragment of the import screen does. It then checks
 * that injecting each fragment fills its viewModelFactory and, for the leaderboard and
 * notifications, sets the presenter to the concrete implementation. The activity only supplies the
 * application and the ActivityModule. The fragments are never attached or shown, so only members
 * set by injection are examined.
 */
package co.valmera.app

import app.di.DaggerAppComponent
import app.di.module.ActivityModule
import co.hodor.lcvsw.R
import co.valmera.app.ui.common.freeresources.freetest.FreeTestFragment
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportFreeTestActivity
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportSelectionTestFragment
import co.valmera.app.ui.common.leaderboard.LeaderBoardFragment
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelFragment
import co.valmera.app.ui.tutor.createtest.practiceTest.PracticeTestQuestionUploadFragment
import leaderboard.LeaderboardPresenterImpl
import notificationpanel.NotificationPanelPresenterImpl
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The free tests, leaderboard, notifications and practice test screens get their members from the app's component. */
@RunWith(RobolectricTestRunner::class)
class FragmentsInjectionTest {

    @Test
    fun fragmentsGetTheirViewModelFactoryAndPresentersFromTheAppComponent() {
        val controller = Robolectric.buildActivity(ImportFreeTestActivity::class.java)
        // The theme goes on the activity before setup runs onCreate, so that inflating its views
        // can resolve AppTheme's attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Built as BaseFragment.createComponent builds it for a fragment of this screen.
        val component = DaggerAppComponent.builder()
            .applicationComponent((activity.application as ValmeraApplication).getApplicationComponent())
            .activityModule(ActivityModule(activity))
            .build()

        val freeTests = FreeTestFragment.newInstance(null, true)
        component.injectFreeTestFragment(freeTests)
        assertNotNull(freeTests.viewModelFactory)

        val importTests = ImportSelectionTestFragment.newInstance(null)
        component.injectImportSelectionTestFragment(importTests)
        assertNotNull(importTests.viewModelFactory)

        val practiceTest = PracticeTestQuestionUploadFragment.create(null)
        component.injectPracticeTestQuestionUploadFragment(practiceTest)
        assertNotNull(practiceTest.viewModelFactory)

        val leaderboard = LeaderBoardFragment.newTestInstance("BATCH", 7)
        component.injectLeaderBoardFragment(leaderboard)
        assertNotNull(leaderboard.viewModelFactory)
        // The check uses a star projection because the presenter's type argument is erased at
        // runtime and cannot be checked.
        assertTrue(leaderboard.presenter is LeaderboardPresenterImpl<*>)

        val notifications = NotificationPanelFragment()
        component.injectNotificationPanelFragment(notifications)
        assertNotNull(notifications.viewModelFactory)
        assertTrue(notifications.presenter is NotificationPanelPresenterImpl<*>)
    }
}
