package co.valmera.app.ui.common.freeresources.multilevelFolderDetails

import android.app.Activity
import android.content.Intent
import co.valmera.app.ui.base.BaseActivity

/**
 * A folder of the free resources, opened from a list of them: its name, id, the page it was opened
 * from and whether the list filters show. Only named so far: the screen itself is missing.
 */
class MultilevelFolderDetailsActivity : BaseActivity() {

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
