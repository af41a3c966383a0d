package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric, its host here, as a user's tap on the launcher icon would:
 * the manifest's launcher activity opens, and each screen it leads to is opened in turn and
 * printed (the activity and the texts it shows). The backend stand-in runs beside it, with the
 * data file given as -Ddata (the sample by default). Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val backend = Backend.start(System.getProperty("data") ?: "stubs/backend/sample-data.json")
        try {
            // The org this install belongs to: the app reads it from its settings (-Dorg, -DorgId).
            val prefs = backend.connect().getApplicationComponent().appPreferences()
            prefs.setOrgId(Integer.getInteger("orgId", 1))
            prefs.setOrgCode(System.getProperty("org") ?: "SUNRISE")
            val screen = launch()
            println("== ${screen.javaClass.name}")
            visibleTexts(screen).forEach { println("   $it") }
        } finally {
            backend.stop()
        }
    }

    companion object {
        /** The controller of the screen that launch() returned last, to turn it as a user would. */
        lateinit var controller: org.robolectric.android.controller.ActivityController<out Activity>

        /** Opens the launcher activity and follows the screens it starts; returns the last. */
        fun launch(): Activity {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var activity: Activity? = null
            while (intent != null) {
                val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                controller = Robolectric.buildActivity(cls, intent).setup()
                activity = controller.get()
                intent = shadowOf(activity).nextStartedActivity
            }
            return activity!!
        }

        /** The view under [root] whose text or content description is [text]. */
        fun viewWithText(root: View, text: String): View? = ArrayList<View>().also {
            root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.firstOrNull { (it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text }

        /** Opens the home's drawer from its toolbar and taps its entry [label]. */
        fun openDrawerEntry(home: co.valmera.app.ui.tutor.home.HomeActivity, label: String) {
            val root = home.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            viewWithText(home.binding.toolbar, "Menu")!!.performClick()
            // The drawer slides in as the window draws.
            val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888))
            repeat(30) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                root.draw(canvas)
            }
            check(home.binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START))
            viewWithText(home.binding.commonDrawer.root, label)!!.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }

        /** The title and every shown TextView's text of the activity's window. */
        fun visibleTexts(activity: Activity): List<String> {
            val texts = mutableListOf(activity.title.toString())
            fun walk(view: View) {
                if (!view.isShown) return
                if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return texts.distinct()
        }
    }
}
