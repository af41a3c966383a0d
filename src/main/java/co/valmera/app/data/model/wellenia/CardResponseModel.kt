/*
 * Gson maps each field by its explicit @SerializedName key, and the two emblems share one nested
 * type that holds a label and its colour.
 */
package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

/** A card of text the server sends: heading, sub-heading, description and two labelled buttons. */
class CardResponseModel {
    /**
     * The annotation keeps the JSON key fixed even if the Kotlin property is renamed.
     */
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * emblem1 and emblem2 are independent, and either is null when the body leaves it out.
     */
    @SerializedName("emblem1")
    var emblem1: Emblem? = null

    @SerializedName("emblem2")
    var emblem2: Emblem? = null

    /** A button's label and its colour ("#RRGGBB"). */
    class Emblem {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("color")
        var color: String? = null
    }
}
