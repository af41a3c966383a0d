/*
 * Both properties are nullable and mutable, so readers must handle an answer with neither one set.
 */
package co.valmera.app.data.model.wellenia.CarouselEvents

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class CarouselEventsBaseResponseModel {
    var data: CarouselEventsModel? = null
    var newPosition: Int? = null
}
