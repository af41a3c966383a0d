/*
 * Holds the helpers the end-to-end tests share to drive the app under Robolectric. launchAs signs
 * a sample user in through the app's data manager and launches the home. rewardsHome and goLive
 * build on it to reach the rewards home and a live class, and openRavisProfile to reach a
 * student's profile. Every finder polls through Backend.awaitMain and calls layOut first, because
 * lists bind only once laid out. The tap helpers climb to a clickable ancestor, click, and idle
 * the main looper so the click's posted work runs before the next step.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.preference.PreferenceManager
import co.hodor.lcvsw.R
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.common.liveStream.LiveStreamContentFragment
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentFragment
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import livestream.LiveStreamPresenterImpl
import velnenix.com.flyy.views.FlyyOffersActivity

// The taps the start-driven tests make on the app's screens, shared by their classes.

/** The home of [backend]'s sample user with [mobile], signed in and opened from the launcher. */
fun launchAs(backend: Backend, mobile: String, type: AppConstants.UserType): HomeActivity {
    // The data manager is filled in before launch, so the home starts already signed in. The
    // access token comes from logging in to the backend with the given mobile number.
    val dataManager = backend.connect().getApplicationComponent().dataManager()
    dataManager.orgId = 1
    dataManager.setAccessToken(backend.login(mobile))
    dataManager.setUserType(type.value)
    dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
    val home = AppStart.launch() as HomeActivity
    // Waiting for tabs ensures the home has built its content before callers look for views.
    Backend.awaitMain { home.tabs.isNotEmpty() }
    return home
}

/** Lays the screen out (lists bind, and so fetch their content, when laid out). */
fun layOut(activity: Activity) {
    val root = activity.window.decorView
    // Measures against a fixed 1080 by 6000 pixel box, tall enough that rows far down a list are
    // bound without scrolling.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 6000)
}

/** Taps the view that shows [text] (its nearest clickable ancestor) once it is laid out. */
fun tap(activity: Activity, text: String, root: View = activity.window.decorView) {
    var view: View? = null
    Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(root, text); view != null }
    // Climbs parents until it finds a view with a click listener. This must happen before the
    // window root, or the cast to View throws.
    while (!view!!.hasOnClickListeners()) view = view!!.parent as View
    view!!.performClick()
    // Runs what the click posted to the main looper before the caller continues.
    ShadowLooper.idleMainLooper()
}

/** The screen this one started last. */
fun Activity.nextScreen(): Intent = shadowOf(this).nextStartedActivity

/** Opens the screen [intent] starts, which must be [cls]. */
fun <T : Activity> open(intent: Intent, cls: Class<T>): T {
    // Fails fast if some other screen was started. setup then takes the new activity through its
    // lifecycle until it is resumed and visible.
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Taps the shown view with [text] or its nearest clickable ancestor (rows, tabs). */
fun tapClickable(activity: Activity, text: String, root: View = activity.window.decorView) {
    var view: View? = null
    // Unlike tap, this waits until the view is actually shown, and it stops at a view that is
    // merely clickable, with no listener.
    Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(root, text); view != null && view!!.isShown }
    while (!view!!.hasOnClickListeners() && !view!!.isClickable) view = view!!.parent as View
    view!!.performClick()
    ShadowLooper.idleMainLooper()
}

/** Waits until [activity] shows [text]. */
fun shows(activity: Activity, text: String) =
    Backend.awaitMain { layOut(activity); AppStart.viewWithText(activity.window.decorView, text) != null }

/** Tutor Asha's live class from the launcher: Batches, "Class 10 Maths", its Live tab, start live. */
fun goLive(backend: Backend): LiveSessionActivity {
    val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
    tapClickable(home, "Batches", home.binding.bottomNav)
    tapClickable(home, "Class 10 Maths", home.findViewById(R.id.rv_batches))
    val details = open(home.nextScreen(), BatchDetailsActivity::class.java)
    tapClickable(details, "Live")
    var live: LiveStreamContentFragment? = null
    // Start live is clicked only once the fragment has its view, the presenter has a live card and
    // the button is visible, so the click has a class to start.
    Backend.awaitMain {
        live = details.currentFragment() as? LiveStreamContentFragment
        live?.view != null && (live!!.presenter as LiveStreamPresenterImpl).getLiveCard() != null &&
            live!!.requireView().findViewById<View>(R.id.start_live).visibility == View.VISIBLE
    }
    live!!.requireView().findViewById<View>(R.id.start_live).performClick()
    return open(details.nextScreen(), LiveSessionActivity::class.java)
}

/** The rewards home from the tutor's drawer, once her batches tab has signed her in to the rewards service. */
fun rewardsHome(backend: Backend): FlyyOffersActivity {
    val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
    val prefs = PreferenceManager.getDefaultSharedPreferences(home)
    // The rewards entry is opened only after the SDK's preferences hold the tutor's id and no
    // pending set-user entry remains.
    Backend.awaitMain { prefs.getString("_flyy_user_id", null) == "9876500001" && !prefs.contains("_flyy_pending_set_user") }
    AppStart.openDrawerEntry(home, "Rewards")
    return open(home.nextScreen(), FlyyOffersActivity::class.java)
}

/** The view showing [text] once it is laid out and shown. */
fun findShown(activity: Activity, text: String, root: View = activity.window.decorView): View {
    var view: View? = null
    Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(root, text); view?.isShown == true }
    return view!!
}

/** Taps the shown view with [text] (its nearest clickable ancestor, or its tab). */
fun tapShown(activity: Activity, text: String, root: View = activity.window.decorView) {
    var view = findShown(activity, text, root)
    // A tab view also ends the climb, because tabs handle a performClick themselves.
    while (!view.hasOnClickListeners() && view !is TabLayout.TabView) view = view.parent as View
    view.performClick()
    ShadowLooper.idleMainLooper()
}

/** The tutor's [home] (signed in to [backend]), Batches, "Class 10 Maths", its Students tab and Ravi's row: his profile. */
fun openRavisProfile(backend: Backend, home: HomeActivity = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)): UserProfileActivity {
    tapShown(home, "Batches", home.binding.bottomNav)
    tapShown(home, "Class 10 Maths")
    val batch = open(home.nextScreen(), BatchDetailsActivity::class.java)
    tapShown(batch, "Students", batch.findViewById(R.id.tab_layout_batch_details))
    // The Students tab swaps fragments asynchronously, so the rows are searched only after its
    // fragment is current.
    Backend.awaitMain { batch.currentFragment() is BatchStudentFragment }
    tapShown(batch, "Ravi Kumar")
    val profile = open(batch.nextScreen(), UserProfileActivity::class.java)
    // The profile counts as ready once its pager's adapter has pages. A missing pager or adapter
    // counts as zero.
    Backend.awaitMain { (profile.findViewById<ViewPager>(R.id.view_pager)?.adapter?.count ?: 0) > 0 }
    return profile
}

/** The window of the dialog shown last. */
fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

/** Hands the result of the screen [started] for, as it finished, back to [activity]. */
fun returnFrom(activity: Activity, started: Intent, screen: Activity) {
    // Waits for the started screen to finish, then delivers its result code and data to the caller
    // as the system would.
    Backend.awaitMain { screen.isFinishing }
    shadowOf(activity).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    ShadowLooper.idleMainLooper()
}
