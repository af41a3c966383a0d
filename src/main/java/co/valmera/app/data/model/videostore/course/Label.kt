/*
 * A mutable, Serializable label with all six fields nullable, adding header, subHeader and iconUrl
 * beyond the content Label.
 */
package co.valmera.app.data.model.videostore.course

import java.io.Serializable

/**
 * A coloured label or emblem the backend sends with a card: its texts, colours and icon.
 */
class Label : Serializable {
    var text: String? = null
    var header: String? = null
    var subHeader: String? = null
    var color: String? = null
    var bgColor: String? = null
    var iconUrl: String? = null
}
