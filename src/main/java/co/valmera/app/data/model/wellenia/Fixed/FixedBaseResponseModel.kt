/*
 * Here data is the parcelable fixed card, not the shared card content.
 */
package co.valmera.app.data.model.wellenia.Fixed

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class FixedBaseResponseModel {
    var data: FixedModel? = null
    var newPosition: Int? = null
}
