package co.valmera.app.data.model.liveClasses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The confirm shown before a CTA's deeplink when live-class credits are used up. */
@Parcelize
class CreditsExhaustedPrompt(
    var title: String? = null,
    var message: String? = null,
    var buttonText: String? = null
) : Parcelable
