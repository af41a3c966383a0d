/*
 * Builds a DaggerAppComponent from the running app's application component and an ActivityModule
 * around a plain AppCompatActivity. It then injects four fragments that are never attached to any
 * activity. Each fragment's viewModelFactory is null before injection and set after it, so the
 * factory comes only from the component's inject methods.
 */
package co.valmera.app

import androidx.appcompat.app.AppCompatActivity
import app.di.DaggerAppComponent
import app.di.module.ActivityModule
import co.valmera.app.ui.antmedia.ui.session.fragments.LiveSessionRoomFragment
import co.valmera.app.ui.common.liveClasses.GlobalFolderStructureFragment
import co.valmera.app.ui.tutor.grow.common.PostersFragment
import co.valmera.app.ui.tutor.grow.common.VideoTemplatesFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The live-class and grow screens get their view-model factory from the app's real component. */
@RunWith(RobolectricTestRunner::class)
class LiveGrowInjectionTest {

    @Test
    fun liveAndGrowFragmentsGetTheViewModelFactoryFromTheAppComponent() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // setup runs the activity through its lifecycle to resumed, so the module is given a live
        // activity.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val component = DaggerAppComponent.builder()
            .applicationComponent(app.getApplicationComponent())
            .activityModule(ActivityModule(activity))
            .build()

        val posters = PostersFragment.newInstance(3)
        val templates = VideoTemplatesFragment()
        val folders = GlobalFolderStructureFragment()
        val room = LiveSessionRoomFragment.createInstance()
        // Without this check, a factory set at construction would let the test pass without
        // injection.
        listOf(posters, templates, folders, room).forEach { assertNull(it.viewModelFactory) }

        component.injectPostersFragment(posters)
        component.injectVideoTemplatesFragment(templates)
        component.injectGlobalFolderStructureFragment(folders)
        component.injectLiveSessionRoomFragment(room)

        listOf(posters, templates, folders, room).forEach { assertNotNull(it.viewModelFactory) }
    }
}
