package co.valmera.app.data.model.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A person a chat window is opened with: their user id, name and picture. */
@Parcelize
data class DbParticipant(
    var userId: Int = 0,
    var name: String? = null,
    var imageUrl: String? = null
) : Parcelable
