package co.valmera.app.data.model.videostore.storetabs

import android.os.Parcelable
import co.valmera.app.data.model.base.NameId
import kotlinx.parcelize.Parcelize

/** One courses tab: its title, the category whose courses it lists, and its sort options, filters and categories. */
@Parcelize
data class TabModel(
    val id: Int? = null,
    val name: String? = null,
    val tabCategory: String? = null,
    val sortData: ArrayList<NameId>? = ArrayList(),
    val filters: ArrayList<NameId>? = ArrayList(),
    val categories: ArrayList<NameId>? = ArrayList()
) : Parcelable {
    /** The tab's title. */
    val tabName: String?
        get() = name
}
