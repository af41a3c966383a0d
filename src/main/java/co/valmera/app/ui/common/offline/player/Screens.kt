package co.valmera.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class OnlineExoPlayerActivity : BaseActivity() {
    companion object {
        /** Plays [content] (PARAM_CONTENT) from [source] (PARAM_SOURCE_TYPE). */
        fun newIntent(context: Context, content: ContentBaseModel, source: Int): Intent =
            Intent(context, OnlineExoPlayerActivity::class.java)
                .putExtra("PARAM_CONTENT", content)
                .putExtra("PARAM_SOURCE_TYPE", source)

        /** Same as [newIntent]. */
        fun createIntent(context: Context, content: ContentBaseModel, source: Int): Intent =
            newIntent(context, content, source)
    }
}
