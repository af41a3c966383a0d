/*
 * The listing's courses arrive as the base class's items list, each with its own deeplink.
 */
package co.valmera.app.data.model.wellenia.CourseListingCard

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class CourseListingCardBaseResponseModel {
    var data: CourseListingCardModel? = null
    var newPosition: Int? = null
}
