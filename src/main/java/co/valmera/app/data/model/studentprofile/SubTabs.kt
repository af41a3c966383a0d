package co.valmera.app.data.model.studentprofile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A sub-tab of a profile tab (e.g. the performance tab's batch tests and course tests) and its filters. */
@Parcelize
data class SubTabs(
    var id: Int? = null,
    var name: String? = null,
    var nameToShow: String? = null,
    var filters: ArrayList<SubTabFilter>? = null
) : Parcelable
