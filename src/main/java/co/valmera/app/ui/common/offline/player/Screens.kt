package co.valmera.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class OnlineExoPlayerActivity : BaseActivity() {
    var presenter: di.player.OnlinePlayerPresenter<di.player.UserSession>? = null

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

/** Plays a downloaded or live-recorded video; opened with [createIntent]. */
class ExoPlayerActivity : BaseActivity() {
    companion object {
        /** Plays [data] (PARAM_VIDEO_DATA) from [source] (PARAM_SOURCE_TYPE), watermarked when [isWatermarkImg] is 1. */
        fun createIntent(context: Context, data: v4.VideoData, source: Int, isWatermarkImg: Int?): Intent =
            Intent(context, ExoPlayerActivity::class.java)
                .putExtra("PARAM_VIDEO_DATA", data)
                .putExtra("PARAM_SOURCE_TYPE", source)
                .putExtra("PARAM_IS_WATERMARK", isWatermarkImg ?: 0)
    }
}
