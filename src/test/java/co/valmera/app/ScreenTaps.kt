package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// The taps the start-driven tests make on the app's screens, shared by their classes.

/** The home of [backend]'s sample user with [mobile], signed in and opened from the launcher. */
fun launchAs(backend: Backend, mobile: String, type: AppConstants.UserType): HomeActivity {
    val dataManager = backend.connect().getApplicationComponent().dataManager()
    dataManager.orgId = 1
    dataManager.setAccessToken(backend.login(mobile))
    dataManager.setUserType(type.value)
    dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
    val home = AppStart.launch() as HomeActivity
    Backend.awaitMain { home.tabs.isNotEmpty() }
    return home
}

/** Lays the screen out (lists bind, and so fetch their content, when laid out). */
fun layOut(activity: Activity) {
    val root = activity.window.decorView
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 6000)
}

/** Taps the view that shows [text] (its nearest clickable ancestor) once it is laid out. */
fun tap(activity: Activity, text: String, root: View = activity.window.decorView) {
    var view: View? = null
    Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(root, text); view != null }
    while (!view!!.hasOnClickListeners()) view = view!!.parent as View
    view!!.performClick()
    ShadowLooper.idleMainLooper()
}

/** The screen this one started last. */
fun Activity.nextScreen(): Intent = shadowOf(this).nextStartedActivity

/** Opens the screen [intent] starts, which must be [cls]. */
fun <T : Activity> open(intent: Intent, cls: Class<T>): T {
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}
