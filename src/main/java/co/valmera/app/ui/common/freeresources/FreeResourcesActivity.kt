/*
 * Places a FreeTestFragment for the top folder, with a null id and filters shown, in the
 * container. When that fragment reports through Listener.onReady, the activity calls its
 * onPermissionsRevoked. currentFragment finds the fragment by container id and returns null when
 * none is there.
 */
package co.valmera.app.ui.common.freeresources

import android.os.Bundle
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.freeresources.freetest.FreeTestFragment

/**
 * The free tests and their folders, from the top folder, with the list filters shown. Opened by the
 * SCREEN_MATERIAL deeplink; takes no extras.
 */
class FreeResourcesActivity : BaseActivity(), FreeTestFragment.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_resources)
        // commitNow adds the fragment at once, so currentFragment can find it as soon as onCreate
        // returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.free_resources_container, FreeTestFragment.newInstance(null, true)).commitNow()
        }
    }

    /** The list's views are ready: its first page loads. */
    override fun onReady() {
        currentFragment()?.onPermissionsRevoked()
    }

    /** The list shown. */
    fun currentFragment(): FreeTestFragment? =
        supportFragmentManager.findFragmentById(R.id.free_resources_container) as? FreeTestFragment
}
