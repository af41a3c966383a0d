package co.valmera.app.data.model.wellenia.Fixed

import android.os.Parcelable
import co.valmera.app.data.model.wellenia.CTAModel
import kotlinx.parcelize.Parcelize

/**
 * The fixed card shown above a card feed (a renewal reminder): heading, image, background colour
 * and the emblem link.
 */
@Parcelize
class FixedModel(
    var heading: String? = null,
    var imageUrl: String? = null,
    var bgColor: String? = null,
    var emblem: CTAModel? = null
) : Parcelable
