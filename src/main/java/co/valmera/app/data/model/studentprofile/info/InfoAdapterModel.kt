package co.valmera.app.data.model.studentprofile.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One section of the profile's info tab (basic info, parents, bank details...) and its rows. */
@Parcelize
data class InfoAdapterModel(
    var sectionId: Int = 0,
    var sectionName: String? = null,
    var sectionNameToShow: String? = null,
    var isValueEditable: Int? = null,
    var isExpended: Boolean = false,
    var subSections: ArrayList<InfoItemModel>? = null,
    var sectionFooter: SectionFooterData? = null
) : Parcelable
