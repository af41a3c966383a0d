package co.valmera.app.data.model.liveClasses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The note shown when the institute's live-class credits are used up, with its text colour. */
@Parcelize
class CreditsExhaustedMessage(
    var message: String? = null,
    var color: String? = null
) : Parcelable
