/*
 * The nullable Int keeps an absent newPosition apart from a real move to position zero.
 */
package co.valmera.app.data.model.wellenia.ContentCarousel

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class ContentCarouselBaseResponseModel {
    var data: ContentCarouselModel? = null
    var newPosition: Int? = null
}
