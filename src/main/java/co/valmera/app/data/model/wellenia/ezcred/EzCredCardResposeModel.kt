/*
 * data parses into EzCredCardModel, which only inherits the shared card content fields.
 */
package co.valmera.app.data.model.wellenia.ezcred

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class EzCredCardResposeModel {
    var data: EzCredCardModel? = null
    var newPosition: Int? = null
}
