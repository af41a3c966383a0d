/*
 * Live class content uses the shared card fields, and the New answer has the same structure.
 */
package co.valmera.app.data.model.wellenia.liveClasses

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class LiveClassesMainResponseModel {
    var data: LiveClassesModel? = null
    var newPosition: Int? = null
}
