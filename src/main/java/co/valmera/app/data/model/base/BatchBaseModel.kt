package co.valmera.app.data.model.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A batch as lists return it: its id, name and code, and whether the user picked it.
 */
@Parcelize
data class BatchBaseModel(
    var id: Int = 0,
    var name: String? = null,
    var batchCode: String? = null,
    var isSelected: Boolean = false
) : Parcelable
