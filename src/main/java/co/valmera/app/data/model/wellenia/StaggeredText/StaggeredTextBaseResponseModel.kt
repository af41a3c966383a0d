/*
 * Staggered text content comes through the shared heading, description and items fields.
 */
package co.valmera.app.data.model.wellenia.StaggeredText

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class StaggeredTextBaseResponseModel {
    var data: StaggeredTextModel? = null
    var newPosition: Int? = null
}
