/*
 * Stats tiles arrive as the shared base items, and a missing field stays null.
 */
package co.valmera.app.data.model.wellenia.statsTilesCards

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class StatsTilesResponseModel {
    var data: StatsTilesData? = null
    var newPosition: Int? = null
}
