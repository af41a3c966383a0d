/*
 * data parses into a CardContentModel subclass, so the heading, items and links come from the
 * shared base.
 */
package co.valmera.app.data.model.wellenia.CarouselCardsWithText

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class CarouselCardsWithTextBaseResponseModel {
    var data: CarouselCardsWithTextModel? = null
    var newPosition: Int? = null
}
