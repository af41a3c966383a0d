/*
 * A missing data key leaves data null, so callers check it before reading the content.
 */
package co.valmera.app.data.model.wellenia.FocusContent

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class FocusContentBaseResponseModel {
    var data: FocusContentModel? = null
    var newPosition: Int? = null
}
