/*
 * Shows a FreeTestFragment for the folder id in the intent, titled with the folder's name. When
 * the fragment reports onReady, the activity calls its onPermissionsRevoked. start is the entry
 * point that packs the five values into extras and opens the screen.
 */
package co.valmera.app.ui.common.freeresources.multilevelFolderDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.freeresources.freetest.FreeTestFragment

/**
 * A folder of the free resources, opened from a list of them: its name, id, the page it was opened
 * from and whether the list filters show. The folder's own list (the free tests list of that
 * folder) fills the screen, titled with the folder's name.
 */
class MultilevelFolderDetailsActivity : BaseActivity(), FreeTestFragment.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_resources)
        // Set on every creation, since the intent survives recreation.
        title = intent.getStringExtra(PARAM_TITLE)
        // Only on a fresh start; after recreation the fragment manager restores the list.
        if (savedInstanceState == null) {
            // A missing PARAM_FILTER_VISIBLE shows the filters. A missing folder id passes null,
            // the same value FreeResourcesActivity passes for the top folder.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.free_resources_container,
                    FreeTestFragment.newInstance(intent.getStringExtra(PARAM_FOLDER_ID), intent.getBooleanExtra(PARAM_FILTER_VISIBLE, true))
                ).commitNow()
        }
    }

    /** The list's views are ready: its first page loads. */
    override fun onReady() {
        (supportFragmentManager.findFragmentById(R.id.free_resources_container) as? FreeTestFragment)?.onPermissionsRevoked()
    }

    companion object {
        const val PARAM_TITLE = "PARAM_TITLE"
        const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"
        const val PARAM_PAGE_TITLE = "PARAM_PAGE_TITLE"
        const val PARAM_SCREEN_TITLE = "PARAM_SCREEN_TITLE"
        const val PARAM_FILTER_VISIBLE = "PARAM_FILTER_VISIBLE"

        @JvmStatic
        fun start(
            activity: Activity,
            title: String?,
            folderId: String?,
            pageTitle: String?,
            screenTitle: String?,
            filterVisible: Boolean
        ) {
            // The activity is started without asking for a result, so nothing here reports back to
            // the caller.
            activity.startActivity(
                Intent(activity, MultilevelFolderDetailsActivity::class.java)
                    .putExtra(PARAM_TITLE, title)
                    .putExtra(PARAM_FOLDER_ID, folderId)
                    .putExtra(PARAM_PAGE_TITLE, pageTitle)
                    .putExtra(PARAM_SCREEN_TITLE, screenTitle)
                    .putExtra(PARAM_FILTER_VISIBLE, filterVisible)
            )
        }
    }
}
