/*
 * Gson creates this through its no-argument constructor, which leaves any field missing from the
 * body null.
 */
package co.valmera.app.data.model.wellenia.CarouselFeaturedCard

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class CarouselFeaturedCardBaseResponseModel {
    var data: CarouselFeaturedCardModel? = null
    var newPosition: Int? = null
}
