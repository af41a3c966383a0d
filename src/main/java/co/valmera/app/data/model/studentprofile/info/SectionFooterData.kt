package co.valmera.app.data.model.studentprofile.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The action offered under an info section's rows, e.g. "Add parent". */
@Parcelize
data class SectionFooterData(
    var text: String? = null
) : Parcelable
