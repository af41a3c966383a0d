/*
 * Makes the call/help sheet Parcelable so it can travel in a Bundle or Intent. The Cta's
 * TypeParceler hands each DeeplinkModel to DeeplinkParceler, which writes a presence flag and then
 * three strings.
 */
package co.valmera.app.data.model.tabs

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * The call/help card's sheet: a title and subtitle on a background image, and up to two
 * call-to-action buttons, each opening a deeplink.
 */
@Parcelize
data class CallHelpModel(
    val title: String? = null,
    val subtitle: String? = null,
    val bgImage: String? = null,
    val cta1: Cta? = null,
    val cta2: Cta? = null
) : Parcelable {

    /** One button: its label, icon and background image, and where it leads. */
    @Parcelize
    @TypeParceler<DeeplinkModel?, DeeplinkParceler>
    data class Cta(
        val text: String? = null,
        val icon: String? = null,
        val bgImage: String? = null,
        val deeplink: DeeplinkModel? = null
    ) : Parcelable

    /** Writes a deeplink as its screen and two parameters. */
    object DeeplinkParceler : Parceler<DeeplinkModel?> {
        /**
         * Reads in the same order write uses: flag, screen, paramOne, then paramTwo. A flag of 0
         * returns null and reads nothing more, so adding a field means changing both methods
         * together.
         */
        override fun create(parcel: Parcel): DeeplinkModel? =
            if (parcel.readInt() == 0) null else DeeplinkModel().apply {
                screen = parcel.readString()
                paramOne = parcel.readString()
                paramTwo = parcel.readString()
            }

        /**
         * Writes a lone 0 for null, or else 1 and the three strings. For example, a deeplink with
         * only screen set writes 1, screen, null, null. Only these three fields cross the parcel.
         */
        override fun DeeplinkModel?.write(parcel: Parcel, flags: Int) {
            if (this == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeString(screen)
            parcel.writeString(paramOne)
            parcel.writeString(paramTwo)
        }
    }
}
