/*
 * Payment carousel content uses only the shared card fields, and both properties default to null.
 */
package co.valmera.app.data.model.wellenia.PaymentCarousel

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class PaymentCarouselBaseResponseModel {
    var data: PaymentCarouselCardModel? = null
    var newPosition: Int? = null
}
