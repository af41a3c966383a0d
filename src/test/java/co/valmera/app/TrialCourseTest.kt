/*
 * Opens TrialCourseLiveClassFragment in a themed activity and drives it only through
 * LiveSessionViewModel LiveData, checking what the fragment shows and what it posts back. open
 * sets the theme before setup creates the activity. It then takes the activity-scoped view model,
 * which the fragment shares, adds the fragment with commitNow, and idles the main looper so
 * pending work runs before any value is posted. viewModel is assigned only inside open, so every
 * test must call open first.
 */
package co.valmera.app

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import co.hodor.lcvsw.R
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import co.valmera.app.ui.antmedia.ui.session.fragments.TrialCourseLiveClassFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import viewmodel.LiveSessionViewModel

/** The trial class's course offer: its course, its coupon group, enrolling, and choosing the trial. */
@RunWith(RobolectricTestRunner::class)
class TrialCourseTest {

    private lateinit var viewModel: LiveSessionViewModel

    private fun open(): TrialCourseLiveClassFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        viewModel = ViewModelProvider(activity)[LiveSessionViewModel::class.java]
        val fragment = TrialCourseLiveClassFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    @Test
    fun aCourseWithoutCouponHidesTheOfferAndEnrollingPostsTheCourse() {
        val fragment = open()
        val details = LiveSessionCourseDetails().apply {
            data.course = LiveSessionCourseDetails.Course().apply {
                this.details = LiveSessionCourseDetails.Details().apply { name = "Algebra basics" }
            }
        }
        // Setting value on the main thread delivers to the fragment's observer at once, so the
        // binding can be checked on the next line. A course with no coupon leaves the coupon icon
        // gone.
        viewModel.getCourseDetailsLiveData().value = details
        val binding = fragment.getBinding()
        assertEquals("Algebra basics", binding.tvCourseName.text.toString())
        assertEquals(View.GONE, binding.ivCouponIcon.visibility)

        binding.enrollButton.performClick()
        // Enrolling must post the same Course instance that was received, checked by identity.
        assertSame(details.data.course, viewModel.getEnrollLiveData().value)
    }

    @Test
    fun onceTheTrialIsChosenVisibilityEventsLeaveTheOfferAlone() {
        val binding = open().getBinding()
        viewModel.getOfferVisibilityLiveData().value = true
        assertEquals(View.GONE, binding.trialButton.visibility)
        viewModel.getOfferVisibilityLiveData().value = false
        assertEquals(View.VISIBLE, binding.trialButton.visibility)

        // Once the trial is chosen, later offer-visibility events are ignored, so true no longer
        // hides the button.
        binding.trialButton.performClick()
        viewModel.getOfferVisibilityLiveData().value = true
        assertEquals(View.VISIBLE, binding.trialButton.visibility)
    }
}
