/*
 * Listing content arrives through the shared items list, and this model has no filter fields.
 */
package co.valmera.app.data.model.wellenia.ListingWithoutFilter

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class ListingWithoutFilterBaseResponseModel {
    var data: ListingWithoutFilterModel? = null
    var newPosition: Int? = null
}
