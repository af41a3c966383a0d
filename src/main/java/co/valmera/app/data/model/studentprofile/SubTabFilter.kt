package co.valmera.app.data.model.studentprofile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A filter a profile tab offers, by the query key it sets (dateRange, testType, batchIdColl, courses). */
@Parcelize
data class SubTabFilter(
    var key: String? = null,
    var name: String? = null
) : Parcelable
