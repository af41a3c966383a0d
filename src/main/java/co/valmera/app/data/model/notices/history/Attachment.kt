package co.valmera.app.data.model.notices.history

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A file attached to a notice, homework or test: its uploaded [url], or the [localPath] and
 * [pathUri] of a file picked on the device that is not uploaded yet.
 */
@Parcelize
data class Attachment(
    var url: String = "",
    var localPath: String = "",
    var fileName: String = "",
    var pathUri: Uri? = null,
    var format: String = "",
    var id: Int? = null,
    var public_id: String = ""
) : Parcelable
