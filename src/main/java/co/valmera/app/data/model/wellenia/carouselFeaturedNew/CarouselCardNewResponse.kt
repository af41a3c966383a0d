/*
 * data is typed CarouselCardNew, so Gson fills only the shared card content fields.
 */
package co.valmera.app.data.model.wellenia.carouselFeaturedNew

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class CarouselCardNewResponse {
    var data: CarouselCardNew? = null
    var newPosition: Int? = null
}
