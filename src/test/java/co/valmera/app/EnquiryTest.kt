/*
 * Checks two presenters outside the normal screen flow: the one the sign-up activity gets
 * injected, with its e-mail check, and the enquiry presenter taken from a Dagger component built
 * over the application component with an activity module. The enquiry test signs a tutor in, then
 * attaches an anonymous view whose callbacks write into local variables. It calls add, delete and
 * fetch in that order, waiting for the matching callback after each. The fetch relies on the
 * delete before it, since it is expected to fail with the not-found message.
 */
package co.valmera.app

import androidx.appcompat.app.AppCompatActivity
import app.di.DaggerAppComponent
import app.di.module.ActivityModule
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.ui.common.signup.SignupActivity
import co.valmera.app.ui.common.signup.SignupPresenterImpl
import co.valmera.app.utils.AppConstants
import enquiry.EnquiryView
import helpers.DateFormatter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The sign-up screen's presenter from the DI component, and the enquiry presenter from the DI
 * component adding a follow-up activity, deleting the enquiry and failing on it afterwards,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EnquiryTest {

    @Test
    fun signupActivityGetsItsPresenterWhenStarted() {
        // connect is called first so the application component exists when the activity is
        // injected during setup.
        backend.connect()
        val presenter = Robolectric.buildActivity(SignupActivity::class.java).setup().get().presenter
        assertTrue(presenter is SignupPresenterImpl<*>)
        // An address with a domain suffix passes and one without fails.
        assertTrue(presenter!!.isValid("asha@example.com"))
        assertFalse(presenter.isValid("asha@example"))
    }

    @Test
    fun enquiryPresenterAddsAnActivityThenDeletesTheEnquiry() {
        val app = backend.connect()
        val dataManager = app.getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Building the component here and casting it to the generated implementation exposes
        // enquiryPresenterProvider, which the test reads directly.
        val component = DaggerAppComponent.builder().applicationComponent(app.getApplicationComponent())
            .activityModule(ActivityModule(activity)).build() as DaggerAppComponent.AppComponentImpl
        val presenter = component.enquiryPresenterProvider.get()
        var shown: EnquiryListActivityModel? = null
        var deleted = false
        var error: String? = null
        presenter.onAttach(object : EnquiryView {
            override fun showBatches(list: ArrayList<BatchBaseModel?>?) {}
            override fun onEnquiryDeleted() { deleted = true }
            override fun showActivities(data: EnquiryListActivityModel?) { shown = data }
            override fun onStudentAdded() {}
            override fun onStatusUpdated(status: EnquiryStatus?) {}
            override fun showRetryError(message: String, retry: Runnable) { error = message }
        })

        presenter.addActivity(1, EnquiryActivity(type = "Demo class", endTime = "16:30"), -1)
        Backend.awaitMain { shown != null }
        // The expected pairs are sorted by their time strings, which start with the year, so the
        // assertion requires ascending time: the new activity carries today's date with 16:30:00
        // next to the existing call.
        assertEquals(listOf("Demo class" to "${DateFormatter.getCurrentDate()} 16:30:00", "Call" to "2026-12-20 10:00:00")
            .sortedBy { it.second }, shown!!.data.map { it.type to it.time })

        presenter.deleteEnquiry(1, -1)
        Backend.awaitMain { deleted }
        // The enquiry was just deleted, so this fetch must end in showRetryError rather than
        // showActivities.
        presenter.fetchActivities(1, -1)
        Backend.awaitMain { error != null }
        assertEquals("Enquiry not found", error)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
