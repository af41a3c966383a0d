package co.valmera.app.data.model.studentprofile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Who a profile belongs to, as the profile tabs answer gives it. */
@Parcelize
data class MetaData(
    var userId: Int? = null,
    var studentId: Int? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var type: Int? = null,
    var mobile: String? = null,
    var email: String? = null,
    /** A student's 1 active, 0 inactive. */
    var isActive: Int? = null
) : Parcelable
