/*
 * Unlike the other card answers, data here is the plain text card with a heading, sub-heading and
 * emblems.
 */
package co.valmera.app.data.model.wellenia.EmptyResource

import co.valmera.app.data.model.wellenia.CardResponseModel

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class EmptyResourceBaseResponseModel {
    var data: CardResponseModel? = null
    var newPosition: Int? = null
}
