/*
 * Gson fills data with the carousel's content fields, and each field stays null when its key is
 * missing.
 */
package co.valmera.app.data.model.wellenia.ActionCarousel

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class ActionCarouselBaseResponseModel {
    var data: ActionCarouselModel? = null
    var newPosition: Int? = null
}
