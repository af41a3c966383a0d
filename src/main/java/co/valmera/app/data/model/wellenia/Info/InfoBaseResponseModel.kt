/*
 * data is typed InfoTwoModel, which adds nothing to the shared card fields.
 */
package co.valmera.app.data.model.wellenia.Info

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class InfoBaseResponseModel {
    var data: InfoTwoModel? = null
    var newPosition: Int? = null
}
