package co.valmera.app.data.model.videostore.recommendCourse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One recipient of a course recommendation: a student picked by id, shown by name.
 */
@Parcelize
data class RecommendUser(
    var id: String? = null,
    var name: String? = null
) : Parcelable
