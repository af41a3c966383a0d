package co.valmera.app.data.model.student

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The sheet shown when students could not be added: heading, description, image, the contacts in error and up to two buttons. */
@Parcelize
data class StudentErrorModel(
    var type: TYPE? = null,
    var heading: String? = null,
    var description: String? = null,
    var imageUrl: String? = null,
    var errorList: ArrayList<ContactErrorModel>? = null,
    var cta1: Cta? = null,
    var cta2: Cta? = null
) : Parcelable {

    /** One button: its label, text colour, background and border colours ("#RRGGBB"). */
    @Parcelize
    data class Cta(
        var text: String? = null,
        var color: String? = null,
        var bgColor: String? = null,
        var borderColor: String? = null
    ) : Parcelable
}
