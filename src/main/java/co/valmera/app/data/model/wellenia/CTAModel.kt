/*
 * Parcelize generates the Parcelable code, and for the nullable deeplink it hands writing and
 * reading to CallHelpModel.DeeplinkParceler instead of its default handling.
 */
package co.valmera.app.data.model.wellenia

import android.os.Parcelable
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.tabs.CallHelpModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/** A card's link or button: its label, colour and icon, and the deeplink it opens. */
@Parcelize
@TypeParceler<DeeplinkModel?, CallHelpModel.DeeplinkParceler>
/**
 * Every property is mutable and defaults to null, so an empty CTA parcels and unparcels as all
 * nulls.
 */
class CTAModel(
    var text: String? = null,
    var color: String? = null,
    var icon: String? = null,
    var deeplink: DeeplinkModel? = null,
    var creditsExhaustedPrompt: co.valmera.app.data.model.liveClasses.CreditsExhaustedPrompt? = null
) : Parcelable
