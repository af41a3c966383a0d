/*
 * Plays one video template. onCreate reads the template from the intent, shows its name and starts
 * its video in a VideoView when it has a non-empty URL. The named companion builds the intent that
 * carries the template together with the source and category extras.
 */
package co.valmera.app.ui.tutor.grow.videos

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import android.widget.VideoView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.grow.videos.VideoTemplate
import co.valmera.app.ui.base.BaseActivity

/**
 * Plays a marketing video template: its name and its sample video. Opened from the template list
 * with the template, the screen it came from (source) and the template's category.
 */
class GrowVideoPlayActivity : BaseActivity() {

    /** The template shown; null when the screen was opened without one. */
    var videoTemplate: VideoTemplate? = null
        /**
         * Only onCreate sets it, from the intent.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grow_video_play)
        // The safe cast turns a missing or wrongly typed extra into null, and the screen then
        // shows no name and plays nothing.
        videoTemplate = intent.getSerializableExtra(EXTRA_VIDEO_TEMPLATE) as? VideoTemplate
        findViewById<TextView>(R.id.tv_template_name).text = videoTemplate?.name
        // A null or empty URL starts no playback, and the VideoView stays empty.
        videoTemplate?.videoUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            findViewById<VideoView>(R.id.video_view).apply {
                setVideoURI(Uri.parse(url))
                start()
            }
        }
    }

    /**
     * The companion is named, so Java refers to it as GrowVideoPlayActivity.launcher rather than
     * Companion.
     */
    companion object launcher {
        const val EXTRA_VIDEO_TEMPLATE = "EXTRA_VIDEO_TEMPLATE"
        /**
         * Extra keys for the opening screen's name and the template's category; createIntent sets
         * both, and category may be null.
         */
        const val EXTRA_SOURCE = "EXTRA_SOURCE"
        const val EXTRA_CATEGORY = "EXTRA_CATEGORY"

        /** The intent that opens [videoTemplate], opened from [source], of [category]. */
        fun createIntent(context: Context, videoTemplate: VideoTemplate, source: String, category: String?): Intent =
            Intent(context, GrowVideoPlayActivity::class.java)
                .putExtra(EXTRA_VIDEO_TEMPLATE, videoTemplate)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_CATEGORY, category)
    }
}
