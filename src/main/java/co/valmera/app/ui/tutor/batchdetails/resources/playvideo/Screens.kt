/*
 * Keeps all playback and watch reporting from YTPlayerActivity and adds one injectable field.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.playvideo

import co.valmera.app.data.DataManager
import co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity

/** A course's YouTube video: the app's YouTube player under the name the course screens open (same extras). */
class PlayVideoActivity : YTPlayerActivity() {
    /**
     * Declared nullable, so it stays null unless injection sets it.
     */
    @JvmField
    var helper: DataManager? = null
}
