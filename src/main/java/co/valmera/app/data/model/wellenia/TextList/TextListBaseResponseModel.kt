/*
 * Text list entries come through the base class's items, each holding a title and subTitle.
 */
package co.valmera.app.data.model.wellenia.TextList

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class TextListBaseResponseModel {
    var data: TextListModel? = null
    var newPosition: Int? = null
}
