package co.valmera.app.data.model.studentprofile.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One row of an info section: a named value (e.g. name, mobile) or a linked person (a parent). */
@Parcelize
data class InfoItemModel(
    var id: Int = 0,
    var key: String? = null,
    var subSectionName: String? = null,
    var value: String? = null,
    var value2: String? = null,
    var iconUrl: String? = null,
    var parentId: Int? = null,
    var signedUp: Int? = null,
    var isValueEditable: Int? = null,
    var showOnlyOnEdit: Int? = null
) : Parcelable
