/*
 * Stats content parses into the shared base, and a missing newPosition stays null.
 */
package co.valmera.app.data.model.wellenia.StatsCard

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class StatsCardBaseResponseModel {
    var data: StatsCardModel? = null
    var newPosition: Int? = null
}
